/*
 * Source of token pairs, as an Observable stream for the interactor to map.
 */
package com.obtador.delivery.features.splashscreen.core

import io.reactivex.Observable

interface GetTokensRepository {

    fun getTokens(): Observable<GetTokensDataModel>

}
