package com.obtador.delivery.network.faq

import com.obtador.delivery.network.faq.model.FaqRemoteModel
import io.reactivex.Single

/**
 * Service used for communication with FAQ API.
 */
interface FaqService {

    /**
     * Get list of FAQ items (containing title and details).
     */
    fun getFaq(): Single<List<FaqRemoteModel>>
}
