/*
 * Adapts reactive token storage to a plain blocking session API. Each method waits on the storage
 * stream's first result, so callers get ordinary values on the calling thread.
 */
package com.obtador.delivery.network.session

import com.obtador.delivery.network.common.SessionInterceptor
import com.obtador.delivery.storage.user.TokensNotFoundException
import com.obtador.delivery.storage.user.UserTokensStorage
import com.obtador.delivery.storage.user.models.TokensLocalModel

class SessionInterceptorImpl(
    private val userTokensStorage: UserTokensStorage
) : SessionInterceptor {

    override fun saveTokens(token: String, refreshToken: String): Boolean {
        // Blocks until storage emits once and returns that emitted flag.
        return userTokensStorage.setTokens(TokensLocalModel(token, refreshToken)).blockingFirst()
    }

    override fun getToken(): String? {
        return try {
            userTokensStorage.getTokens().blockingFirst().token
        } catch (e: TokensNotFoundException) {
            // Only a missing-tokens error becomes null; any other error still propagates to the
            // caller.
            null
        }
    }

    override fun getRefreshToken(): String? {
        return try {
            userTokensStorage.getTokens().blockingFirst().refreshToken
        } catch (e: TokensNotFoundException) {
            null
        }
    }

    override fun clearTokens(): Boolean {
        return userTokensStorage.removeTokens().blockingGet() == null
    }

}
