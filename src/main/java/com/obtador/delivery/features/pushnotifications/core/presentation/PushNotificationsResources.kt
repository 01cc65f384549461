/*
 * Texts for the push notification channel and for the notification's title and description, with a
 * separate express title.
 */
package com.obtador.delivery.features.pushnotifications.core.presentation

interface PushNotificationsResources {

    val notificationChannelName: String

    val notificationChannelDescription: String

    val notificationTitleExpress: String

    val notificationTitle: String

    val notificationDescription: String
}
