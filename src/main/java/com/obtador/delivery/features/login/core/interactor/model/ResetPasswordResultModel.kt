package com.obtador.delivery.features.login.core.interactor.model

/** Model for the result of the reset password */
sealed class ResetPasswordResultModel {
    /**
     * Success carries no data, so one shared instance serves every result.
     */
    object Success : ResetPasswordResultModel()
    data class Failure(val error: ResetPasswordErrorModel) : ResetPasswordResultModel()
}
