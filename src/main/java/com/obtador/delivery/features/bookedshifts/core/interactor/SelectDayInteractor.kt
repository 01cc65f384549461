/*
 * Declares a contract that takes a list of days and a chosen index and emits the updated day list
 * once.
 */
package com.obtador.delivery.features.bookedshifts.core.interactor

import com.obtador.delivery.features.bookedshifts.core.interactor.model.SelectDayModel
import io.reactivex.Single

interface SelectDayInteractor {
    operator fun invoke(
            days: List<SelectDayModel>,
            selectedIndex: Int
    ): Single<List<SelectDayModel>>
}
