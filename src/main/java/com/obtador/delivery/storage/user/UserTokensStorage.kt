/*
 * Declares token storage over RxJava: saving emits Boolean values through an Observable, reading
 * emits token models, and removal only completes.
 */
package com.obtador.delivery.storage.user

import com.obtador.delivery.storage.user.models.TokensLocalModel
import io.reactivex.Completable
import io.reactivex.Observable

interface UserTokensStorage {

    fun setTokens (tokens: TokensLocalModel): Observable<Boolean>

    fun getTokens (): Observable<TokensLocalModel>

    fun removeTokens (): Completable
}
