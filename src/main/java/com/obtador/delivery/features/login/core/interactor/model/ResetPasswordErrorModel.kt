package com.obtador.delivery.features.login.core.interactor.model

/** Available errors for the reset password interactor */
enum class ResetPasswordErrorModel {
    DEFAULT,
    /**
     * LoginResources offers a separate rate-limit message besides the generic reset one.
     */
    RATE_LIMIT_ERROR
}
