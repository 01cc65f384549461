/*
 * Texts used when logging push notification events, including a token-saving failure with its
 * reason.
 */
package com.obtador.delivery.features.pushnotifications.core.presentation

interface PushNotificationsLogResources {

    val tourReadyNotificationReceived: String

    val invalidNotification: String

    fun saveMessagingTokenError(reason: String): String
}
