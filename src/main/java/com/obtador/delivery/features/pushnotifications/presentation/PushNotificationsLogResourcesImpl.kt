/*
 * Supplies the push notification log texts from Android string resources. It reads each one on
 * demand instead of caching it.
 */
package com.obtador.delivery.features.pushnotifications.presentation

import android.content.res.Resources
import com.obtador.delivery.features.pushnotifications.R
import com.obtador.delivery.features.pushnotifications.core.presentation.PushNotificationsLogResources

internal class PushNotificationsLogResourcesImpl(private val resources: Resources) : PushNotificationsLogResources {

    /**
     * A getter reads the resource on every access, so the text follows the current resources.
     */
    override val tourReadyNotificationReceived: String
        get() = resources.getString(R.string.tour_ready_notification_received)

    override val invalidNotification: String
        get() = resources.getString(R.string.invalid_notification)

    /**
     * The reason is inserted into the format string using the default locale. For example, a
     * pattern "Saving failed: %s" with reason "timeout" gives "Saving failed: timeout".
     */
    override fun saveMessagingTokenError(reason: String): String =
        String.format(resources.getString(R.string.save_new_messaging_token_error), reason)
}
