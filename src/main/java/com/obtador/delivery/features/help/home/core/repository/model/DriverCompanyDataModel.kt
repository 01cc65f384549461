/*
 * Company name plus current and previous shifts, either of which may be absent.
 */
package com.obtador.delivery.features.help.home.core.repository.model

data class DriverCompanyDataModel(
    val company: String,
    val currentShift: ShiftDataModel?,
    val previousShift: ShiftDataModel?
)
