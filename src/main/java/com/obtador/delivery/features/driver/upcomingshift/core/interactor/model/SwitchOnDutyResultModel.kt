/*
 * Outcome of switching on duty: a data-free Success, or a Failure with its cause.
 */
package com.obtador.delivery.features.driver.upcomingshift.core.interactor.model

sealed class SwitchOnDutyResultModel {

    /**
     * As an object, every Success is the same instance.
     */
    object Success : SwitchOnDutyResultModel()

    data class Failure(
        val error: SwitchOnDutyError
    ) : SwitchOnDutyResultModel()
}
