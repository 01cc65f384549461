/*
 * Maps each repository token pair to Success and widens it with cast, so that onErrorReturn can
 * emit a Failure, which ends the stream.
 */
package com.obtador.delivery.features.splashscreen.core

import io.reactivex.Observable

class GetTokensInteractorImpl(private val repository: GetTokensRepository) : GetTokensInteractor {

    override fun invoke(): Observable<GetTokensResultModel> =
        repository.getTokens().map {
            GetTokensResultModel.Success(it.token, it.refreshToken)
        }.cast(
            GetTokensResultModel::class.java
        ).onErrorReturn {
            // A null error message becomes an empty string.
            GetTokensResultModel.Failure(it.message ?: "")
        }

}
