/*
 * Logs in through the repository with phone and password and maps each emitted response to Success
 * holding its id. An error ends the stream with one Failure carrying the error message, so
 * subscribers never receive onError.
 */
package com.obtador.delivery.features.login.interactor

import com.obtador.delivery.features.login.core.interactor.LoginInteractor
import com.obtador.delivery.features.login.core.interactor.LoginResultModel
import com.obtador.delivery.features.login.core.repository.LoginRepository
import io.reactivex.Observable

class LoginInteractorImpl(
    private val repository: LoginRepository
) : LoginInteractor {

    override fun invoke(phone: String, password: String): Observable<LoginResultModel> = repository.login(phone, password)
        .map { LoginResultModel.Success(it.id) }
        .cast(LoginResultModel::class.java)
        .onErrorReturn { LoginResultModel.Failure(it.message) }
}
