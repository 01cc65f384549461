/*
 * Failure causes for fetching the upcoming shift, carried by GetUpcomingShiftResultModel.Failure.
 */
package com.obtador.delivery.features.driver.upcomingshift.core.interactor.model

enum class GetUpcomingShiftError {
    DEFAULT,
    EMPTY_SHIFT,
    EMPTY_ADDRESS,
    INCORRECT_PRE_START_TIME
}
