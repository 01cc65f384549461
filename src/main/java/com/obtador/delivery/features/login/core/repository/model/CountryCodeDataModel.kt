/*
 * Value holder for one country entry, holding its code, phone code and unicode string.
 */
package com.obtador.delivery.features.login.core.repository.model

data class CountryCodeDataModel(
    val code: String,
    val phoneCode: String,
    val unicode: String
)
