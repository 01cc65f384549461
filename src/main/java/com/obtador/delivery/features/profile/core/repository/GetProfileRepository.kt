/*
 * Loads the profile as an RxJava Single that emits one GetProfileDataModel; callers invoke the
 * repository like a function.
 */
package com.obtador.delivery.features.profile.core.repository

import com.obtador.delivery.features.profile.core.repository.model.GetProfileDataModel
import io.reactivex.Single

interface GetProfileRepository {

    operator fun invoke(): Single<GetProfileDataModel>
}
