/*
 * Asks LoginService to reset the password for a phone number and passes completion straight
 * through. Any failure is turned into a ResetPasswordException.
 */
package com.obtador.delivery.features.login.repository

import com.obtador.delivery.features.login.core.repository.ResetPasswordException
import com.obtador.delivery.features.login.core.repository.ResetPasswordRepository
import com.obtador.delivery.network.user.services.LoginService
import com.obtador.delivery.network.user.services.LoginServiceException
import io.reactivex.Completable

class ResetPasswordRepositoryImpl(private val service: LoginService) : ResetPasswordRepository {
  override fun invoke(phoneNumber: String): Completable =
    service.resetPassword(phoneNumber)
      .onErrorResumeNext { throwable ->
        Completable.error(throwable.toResetPasswordException())
      }

  /**
   * For a LoginServiceException the message is its code rather than its text. Other throwables
   * keep their message, and the original throwable is kept as cause.
   */
  private fun Throwable?.toResetPasswordException(): ResetPasswordException {
    val message = when (this) {
      null -> null
      is LoginServiceException -> code
      else -> this?.message
    }
    return ResetPasswordException(message, this)
  }
}
