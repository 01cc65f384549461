/*
 * Contract for building notifications and, on Android O and later, the channels they post to. Both
 * calls take an optional sound and a vibration switch, which default to no sound and vibration
 * off.
 */
package com.obtador.delivery.features.common.notification

import android.app.Notification
import android.app.NotificationChannel
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

interface NotificationFactory {

    fun create(
        context: Context,
        title: String,
        text: String,
        channelId: String,
        requestCode: Int,
        isAutoCancel: Boolean,
        isOngoing: Boolean,
        style: NotificationCompat.Style? = null,
        sound: NotificationSound? = null,
        enableVibration: Boolean = false
    ): Notification

    /**
     * Notification channels exist only from API 26, so callers must check the SDK level before
     * calling this.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun createChannel(
        id: String,
        name: String,
        description: String,
        importance: Int,
        sound: NotificationSound? = null,
        enableVibration: Boolean = false
    ): NotificationChannel

}
