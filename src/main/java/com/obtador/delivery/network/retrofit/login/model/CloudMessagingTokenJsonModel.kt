/*
 * Holds a token string and an os field that defaults to a fixed label.
 */
package com.obtador.delivery.network.retrofit.login.model

data class CloudMessagingTokenJsonModel(
    val token: String,
    val os: String = "Android-Coursiers"
)
