/*
 * Value holder for one country entry; equality compares all three strings.
 */
package com.obtador.delivery.features.login.core.interactor.model

data class CountryCodeModel(
    val code: String,
    val phoneCode: String,
    val unicode: String
)
