package com.obtador.delivery.network.remoteconfig.model

/**
 * Model mapping for a country code element from the firebase remote config
 */
data class CountryCodeFirebaseRemoteConfigModel(
        val code: String,
        val phoneCode: String,
        val unicode: String
)
