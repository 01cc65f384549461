/*
 * Requests a password reset for a phone number and reports the outcome as a result model instead
 * of an error. The repository's Completable becomes Success when it completes, and any error
 * becomes Failure classified by its message.
 */
package com.obtador.delivery.features.login.interactor

import com.obtador.delivery.features.login.core.interactor.ResetPasswordInteractor
import com.obtador.delivery.features.login.core.interactor.model.ResetPasswordErrorModel
import com.obtador.delivery.features.login.core.interactor.model.ResetPasswordResultModel
import com.obtador.delivery.features.login.core.repository.ResetPasswordRepository
import io.reactivex.Single

class ResetPasswordInteractorImpl(
    private val repository: ResetPasswordRepository
) : ResetPasswordInteractor {

    companion object {
        /**
         * Compared for exact equality with the exception message. Any other text, or a null
         * message, maps to DEFAULT.
         */
        private const val RATE_LIMIT_ERROR = "RATE_LIMIT_ERROR"
    }

    /**
     * cast lets onErrorReturn emit Failure in a Single first typed by toSingle as Success.
     */
    override fun invoke(phoneNumber: String): Single<ResetPasswordResultModel> = repository.invoke(phoneNumber)
        .toSingle { ResetPasswordResultModel.Success }
        .cast(ResetPasswordResultModel::class.java)
        .onErrorReturn { ResetPasswordResultModel.Failure(it.toResetPasswordErrorModel()) }

    private fun Throwable.toResetPasswordErrorModel(): ResetPasswordErrorModel = when {
        message == RATE_LIMIT_ERROR ->
            ResetPasswordErrorModel.RATE_LIMIT_ERROR
        else -> ResetPasswordErrorModel.DEFAULT
    }
}
