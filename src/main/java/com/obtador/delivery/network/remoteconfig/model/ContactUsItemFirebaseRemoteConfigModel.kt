package com.obtador.delivery.network.remoteconfig.model

/**
 * Model mapping for a contact us item element from the firebase remote config
 */
data class ContactUsItemFirebaseRemoteConfigModel(
        val title: String,
        val action: String,
        val to: String?,
        val subject: String?,
        val url: String?
)
