/*
 * Reads the stored user tokens and repackages the access and refresh tokens as the splash screen's
 * own data model.
 */
package com.obtador.delivery.features.splashscreen.repository

import com.obtador.delivery.features.splashscreen.core.GetTokensDataModel
import com.obtador.delivery.features.splashscreen.core.GetTokensException
import com.obtador.delivery.features.splashscreen.core.GetTokensRepository
import com.obtador.delivery.storage.user.UserTokensStorage

import io.reactivex.Observable

class GetTokensRepositoryImpl(
    private val userTokensStorage: UserTokensStorage
) : GetTokensRepository {

    /**
     * Any error, from storage or the mapping, is replaced by a GetTokensException with a fixed
     * message, so the original cause is dropped.
     */
    override fun getTokens(): Observable<GetTokensDataModel> = userTokensStorage
        .getTokens()
        .map { tokens ->
            GetTokensDataModel(
                token = tokens.token,
                refreshToken = tokens.refreshToken
            )
        }
        .onErrorResumeNext(
            Observable.error(
                GetTokensException(message = "tokens not found")
            )
        )
}
