/*
 * Contract for requesting a password reset for a phone number, answered once through a Single.
 */
package com.obtador.delivery.features.login.core.interactor

import com.obtador.delivery.features.login.core.interactor.model.ResetPasswordResultModel
import io.reactivex.Single

interface ResetPasswordInteractor {
    operator fun invoke(phoneNumber: String): Single<ResetPasswordResultModel>
}
