/*
 * Contract for logging in with a phone and password, with results delivered as an RxJava
 * Observable of LoginDataModel.
 */
package com.obtador.delivery.features.login.core.repository

import com.obtador.delivery.features.login.core.repository.model.LoginDataModel
import io.reactivex.Observable

interface LoginRepository {
    fun login(phone: String, password: String): Observable<LoginDataModel>
}
