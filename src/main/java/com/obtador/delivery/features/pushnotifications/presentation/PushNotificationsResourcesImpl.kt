/*
 * Supplies the push notification channel texts and the notification title and description from
 * Android string resources. There is a separate title for express notifications.
 */
package com.obtador.delivery.features.pushnotifications.presentation

import android.content.res.Resources
import com.obtador.delivery.features.pushnotifications.R
import com.obtador.delivery.features.pushnotifications.core.presentation.PushNotificationsResources

internal class PushNotificationsResourcesImpl(private val resources: Resources) : PushNotificationsResources {

    /**
     * Each getter calls getString on every access and caches nothing, so values reflect the
     * Resources instance passed in, including its locale.
     */
    override val notificationChannelName: String
        get() = resources.getString(R.string.tour_ready_push_notification_channel_name)

    override val notificationChannelDescription: String
        get() = resources.getString(R.string.tour_ready_push_notification_channel_description)

    override val notificationTitleExpress: String
        get() = resources.getString(R.string.tour_ready_push_notification_title_express)

    override val notificationTitle: String
        get() = resources.getString(R.string.tour_ready_push_notification_title)

    override val notificationDescription: String
        get() = resources.getString(R.string.tour_ready_push_notification_description)
}
