/*
 * Driver states; the interactor parses repository strings into these by exact constant name.
 */
package com.obtador.delivery.features.driver.state.core.interactor.model

enum class StateModel {
    NOT_SHIFTED,
    SHIFTED_NOT_ON_DUTY,
    ON_DUTY_NOT_ASSIGNABLE,
    UPCOMING_SHIFT,
    BAG_COLLECTION,
    WAITING_FOR_TOUR,
    TOURING,
    TOUR_ENDED,
    RETURN_HUB
}
