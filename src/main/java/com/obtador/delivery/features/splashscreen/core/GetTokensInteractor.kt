/*
 * Invokable use case that emits token results; the out projection lets implementations narrow the
 * type.
 */
package com.obtador.delivery.features.splashscreen.core

import io.reactivex.Observable

interface GetTokensInteractor {

    operator fun invoke(): Observable<out GetTokensResultModel>

}
