/*
 * Keeps an access token and a refresh token in SharedPreferences and exposes saving, reading and
 * removal as RxJava streams. getTokens emits only when both values are present, and removeTokens
 * clears both keys in one edit.
 */
package com.obtador.delivery.storage.sharedpreferences.user

import android.content.SharedPreferences
import com.obtador.delivery.storage.user.TokensNotFoundException
import com.obtador.delivery.storage.user.UserTokensStorage
import com.obtador.delivery.storage.user.models.TokensLocalModel
import io.reactivex.Completable
import io.reactivex.Observable

class UserTokensStorageImpl(private val sharedPreferences: SharedPreferences) : UserTokensStorage {

    override fun setTokens(tokens: TokensLocalModel): Observable<Boolean> {
        // The commit runs immediately when setTokens is called, not on subscription. The emitted
        // Boolean is commit's success flag.
        return Observable.just(sharedPreferences.edit()
            .putString(KEY_TOKEN, tokens.token)
            .putString(KEY_REFRESH_TOKEN, tokens.refreshToken)
            .commit())
    }

    override fun getTokens(): Observable<TokensLocalModel> {
        // These values are also read eagerly at call time, so a later subscriber sees the tokens
        // as they were when getTokens was called.
        val token = sharedPreferences.getString(KEY_TOKEN, null)
        val refreshToken = sharedPreferences.getString(KEY_REFRESH_TOKEN, null)

        return if (token != null && refreshToken != null) {
            Observable.just(TokensLocalModel(token = token, refreshToken = refreshToken))
        } else {
            Observable.error(TokensNotFoundException())
        }
    }

    override fun removeTokens(): Completable {
        return Completable.fromAction {
            val editor = sharedPreferences.edit()

            editor.remove(KEY_TOKEN)
            editor.remove(KEY_REFRESH_TOKEN)

            editor.commit()
        }
    }

    /* Constants */

    companion object {
        const val KEY_TOKEN = "tokens_storage.keys.token"
        const val KEY_REFRESH_TOKEN = "tokens_storage.keys.refresh_token"
    }
}
