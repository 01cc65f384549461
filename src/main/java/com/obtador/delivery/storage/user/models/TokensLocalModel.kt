/*
 * Data class pairing two token strings; equality and hashing compare both.
 */
package com.obtador.delivery.storage.user.models

data class TokensLocalModel (
        val token: String,
        val refreshToken: String
)
