/*
 * Contract for logging in with a phone and password, emitting LoginResultModel values.
 */
package com.obtador.delivery.features.login.core.interactor

import io.reactivex.Observable

interface LoginInteractor {
    operator fun invoke(phone: String, password: String): Observable<out LoginResultModel>
}
