/*
 * Actions the screen sends to its view model; OpenBookShifts is the only one.
 */
package com.obtador.delivery.features.driver.notshifted.core.presentation.model

import com.obtador.delivery.features.common.presentation.Action

sealed class DriverNotShiftedAction : Action {
    object OpenBookShifts : DriverNotShiftedAction()
}
