/*
 * Toggles isExpanded on the day at selectedIndex and returns a new list with every other day
 * unchanged. The work runs lazily on each subscription.
 */
package com.obtador.delivery.features.bookedshifts.interactor

import com.obtador.delivery.features.bookedshifts.core.interactor.SelectDayInteractor
import com.obtador.delivery.features.bookedshifts.core.interactor.model.SelectDayModel
import io.reactivex.Single

class SelectDayInteractorImpl() : SelectDayInteractor {

    override operator fun invoke(
            days: List<SelectDayModel>,
            selectedIndex: Int
    ): Single<List<SelectDayModel>> {
        return Single.fromCallable {
            days.mapIndexed { index, day ->
                if (selectedIndex == index && day.isExpandable) {
                    day.copy(
                            isExpanded = day.isExpanded.not()
                    )
                } else {
                    day
                }
            }
        }
    }
}
