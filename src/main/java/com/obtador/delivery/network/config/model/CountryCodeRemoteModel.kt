/*
 * Immutable record of three non-null strings, compared by value as a data class.
 */
package com.obtador.delivery.network.config.model

data class CountryCodeRemoteModel(
    val code: String,
    val phoneCode: String,
    val unicode: String
)
