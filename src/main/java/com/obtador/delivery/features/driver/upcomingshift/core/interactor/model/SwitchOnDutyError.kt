/*
 * Failure causes for switching on duty, carried by SwitchOnDutyResultModel.Failure.
 */
package com.obtador.delivery.features.driver.upcomingshift.core.interactor.model

enum class SwitchOnDutyError {
    WRONG_HUB, DEFAULT
}
