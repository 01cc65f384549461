/*
 * Actions sent to the booked shifts view model. Because the class is sealed, a when over them can
 * cover every case.
 */
package com.obtador.delivery.features.bookedshifts.core.presentation.model

import com.obtador.delivery.features.common.presentation.Action

sealed class BookedShiftsAction : Action {

    object Init : BookedShiftsAction()

    data class SelectDay(val index: Int) : BookedShiftsAction()

}
