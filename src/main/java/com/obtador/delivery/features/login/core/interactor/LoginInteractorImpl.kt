/*
 * Wraps the repository login in LoginResultModel values.
 */
package com.obtador.delivery.features.login.core.interactor

import com.obtador.delivery.features.login.core.repository.LoginRepository
import io.reactivex.Observable

class LoginInteractorImpl(private val repository: LoginRepository) : LoginInteractor {

    /**
     * Each result becomes Success with its id, and an error is replaced by a single Failure with
     * the throwable's message, so no onError reaches subscribers.
     */
    override fun invoke(phone: String, password: String): Observable<LoginResultModel> =
        repository.login(phone, password)
            .map { result -> LoginResultModel.Success(result.id) }
            .cast(LoginResultModel::class.java)
            .onErrorReturn { throwable ->
                LoginResultModel.Failure(throwable.message)
            }
}
