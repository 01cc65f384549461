/*
 * Builds notifications whose tap opens one fixed activity, plus channels for them. Each
 * NotificationSound value maps to a raw-resource URI inside the given package. create wraps an
 * Intent for that activity in an immutable PendingIntent and ORs default flags: default sound only
 * when no custom sound is passed, lights always, and vibration only when enabled. createChannel
 * gives the channel the same sound URI with notification audio usage.
 */
package com.obtador.delivery.features.common.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import com.obtador.delivery.features.common.R

/**
 * clazz is the activity opened on tap, iconResId is the small icon, and packageName becomes the
 * authority of the sound URIs.
 */
class NotificationFactoryImpl(
    private val clazz: Class<*>,
    @DrawableRes private val iconResId: Int,
    private val packageName: String
) : NotificationFactory {

    override fun create(
        context: Context,
        title: String,
        text: String,
        channelId: String,
        requestCode: Int,
        isAutoCancel: Boolean,
        isOngoing: Boolean,
        style: NotificationCompat.Style?,
        sound: NotificationSound?,
        enableVibration: Boolean
    ): Notification {
        val intent = Intent(context, clazz)
        // PendingIntents with the same requestCode and an equal intent resolve to the same
        // PendingIntent, so requestCode keeps them apart.
        val pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE)
        return NotificationCompat
            .Builder(context, channelId)
            .setContentTitle(title)
            .setContentText(text)
            .setTicker(text)
            .setDefaults(
                getSoundFlag(sound) or
                        Notification.DEFAULT_LIGHTS or
                        getVibrationFlag(enableVibration)
            )
            .setSound(sound?.let { getSoundUri(it) }, AudioManager.STREAM_NOTIFICATION)
            .setSmallIcon(iconResId)
            .setAutoCancel(isAutoCancel)
            .setOngoing(isOngoing)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setStyle(style ?: NotificationCompat.BigTextStyle())
            .setContentIntent(pendingIntent)
            .build()
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun createChannel(
        id: String,
        name: String,
        description: String,
        importance: Int,
        sound: NotificationSound?,
        enableVibration: Boolean
    ): NotificationChannel =
        NotificationChannel(id, name, importance).apply {
            this.description = description
            // Sound is set only for a custom sound; otherwise the channel keeps its default sound.
            sound?.apply {
                setSound(getSoundUri(this), AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build())
            }
            enableVibration(enableVibration)
        }

    private fun getSoundUri(sound: NotificationSound) =
        when (sound) {
            NotificationSound.TOUR_READY -> {
                Uri.parse(
                    String.format(
                        SOUND_FILE_PATH_FORMAT,
                        ContentResolver.SCHEME_ANDROID_RESOURCE,
                        packageName,
                        R.raw.tour_ready_sound
                    )
                )
            }
        }

    private fun getSoundFlag(sound: NotificationSound?) =
        when (sound) {
            null -> Notification.DEFAULT_SOUND
            else -> 0
        }

    private fun getVibrationFlag(enableVibration: Boolean) =
        when {
            enableVibration -> Notification.DEFAULT_VIBRATE
            else -> 0
        }

    companion object {

        private const val SOUND_FILE_PATH_FORMAT = "%s://%s/%s"

    }

}
