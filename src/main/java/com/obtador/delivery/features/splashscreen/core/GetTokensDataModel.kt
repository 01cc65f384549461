/*
 * Token pair as the repository returns it, before it is mapped to a result.
 */
package com.obtador.delivery.features.splashscreen.core

data class GetTokensDataModel(

    val token: String,

    val refreshToken: String

)
