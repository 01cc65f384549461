/*
 * Handles Firebase Cloud Messaging events for the app. Each refreshed token is passed to Smooch
 * and saved through the token interactor on the io scheduler. Each incoming message is passed to
 * Smooch and then handled according to its "type" data field. Only "tour_ready" messages build a
 * local notification, with a different title when the "isExpress" flag is true; any other or
 * missing type is logged as a warning. Token-save subscriptions are held in a CompositeDisposable
 * that onDestroy clears, and on Android O and later the notification channel is created on demand
 * before each tour-ready notification.
 */
package com.obtador.delivery.features.pushnotifications.service

import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import com.obtador.delivery.features.common.notification.NotificationFactory
import com.obtador.delivery.features.common.notification.NotificationSound
import com.obtador.delivery.features.common.schedulers.SchedulerProvider
import com.obtador.delivery.features.pushnotifications.core.interactor.SaveMessagingTokenInteractor
import com.obtador.delivery.features.pushnotifications.core.presentation.PushNotificationsLogResources
import com.obtador.delivery.features.pushnotifications.core.presentation.PushNotificationsResources
import com.obtador.thot.core.Logger
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.smooch.core.FcmService
import io.smooch.core.Smooch
import org.koin.android.ext.android.inject

class PushNotificationsService : FirebaseMessagingService() {

    companion object {
        private const val TOUR_READY_CHANNEL_ID =
            "com.obtador.delivery.services.PUSH_NOTIFICATIONS_TOUR_READY_CHANNEL"
        /**
         * Serves both as the id given to notify and as the request code given to the factory, so a
         * new tour-ready notification replaces the one already shown instead of adding another.
         */
        private const val TOUR_READY_NOTIFICATION_ID = 8383804

        private const val DATA_KEY_TYPE = "type"
        private const val TYPE_TOUR_READY = "tour_ready"
        private const val DATA_KEY_EXPRESS = "isExpress"

        private const val THOT_NOTIFICATION_DATA = "notification_data"
    }

    // region Dependencies

    private val notificationFactory: NotificationFactory by inject()
    private val schedulerProvider: SchedulerProvider by inject()

    private val saveMessagingTokenInteractor: SaveMessagingTokenInteractor by inject()

    private val notificationResources: PushNotificationsResources by inject()
    private val logResources: PushNotificationsLogResources by inject()
    private val thot: Logger by inject()

    // endregion

    private val compositeDisposable by lazy { CompositeDisposable() }
    private val notificationManager: NotificationManager by lazy {
        // The !! makes a missing system service throw on the first notify, whereas the channel
        // helper below returns quietly in the same case.
        getSystemService(NotificationManager::class.java)!!
    }

    // region Service

    override fun onDestroy() {
        // Clearing before super disposes any token save still running, so its error logging cannot
        // run after the service is destroyed.
        compositeDisposable.clear()
        super.onDestroy()
    }

    // endregion

    // region FirebaseMessagingService

    /**
     * Token refresh
     */
    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        // Smooch receives the token synchronously before the backend save starts, so Smooch is
        // updated even if that save fails.
        Smooch.setFirebaseCloudMessagingToken(newToken)
        // A null error message is logged as "unknown", and onErrorComplete then swallows the error
        // so the bare subscribe() has no unhandled error path.
        saveMessagingTokenInteractor(newToken)
            .subscribeOn(schedulerProvider.io())
            .doOnError { error ->
                thot.error(
                    logResources.saveMessagingTokenError(
                        error.message ?: "unknown"
                    )
                )
            }
            .onErrorComplete()
            .subscribe()
            .addTo(compositeDisposable)
    }

    /**
     * When new message arrive from FCM server
     */
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        // Every message reaches Smooch first, whatever its type, before the app's own dispatch
        // below.
        FcmService.triggerSmoochNotification(message.data, this)
        // A missing "type" key yields null and falls into the else branch like any unknown value,
        // which logs the whole data map as a string.
        when (message.data[DATA_KEY_TYPE]) {
            TYPE_TOUR_READY -> createTourReadyNotification(message)
            else -> thot.warning(
                logResources.invalidNotification,
                hashMapOf(THOT_NOTIFICATION_DATA to message.data.toString())
            )
        }
    }

    // endregion

    // region Notifications

    /**
     * Fire user notification when their tour is ready
     */
    private fun createTourReadyNotification(message: RemoteMessage) {
        thot.info(logResources.tourReadyNotificationReceived)
        // make sure notification channel is created
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from API 26, and on those versions a notification posted to a
            // channel that does not exist is not shown.
            createTourNotificationChannel()
        }

        val notification = notificationFactory.create(
            context = this,
            title = when (isExpress(message)) {
                true -> notificationResources.notificationTitleExpress
                false -> notificationResources.notificationTitle
            },
            text = notificationResources.notificationDescription,
            channelId = TOUR_READY_CHANNEL_ID,
            requestCode = TOUR_READY_NOTIFICATION_ID,
            isAutoCancel = true,
            isOngoing = false,
            style = NotificationCompat.BigTextStyle(),
            sound = NotificationSound.TOUR_READY
        )
        notificationManager.notify(TOUR_READY_NOTIFICATION_ID, notification)
    }

    /**
     * Lets the API 26 channel calls compile; the only caller checks SDK_INT before calling this
     * method.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun createTourNotificationChannel() {
        // silently ignore if notification manager is not available
        val notificationManager = getSystemService(NotificationManager::class.java) ?: return

        // we don't create the channel if it already exists
        if (notificationManager.getNotificationChannel(TOUR_READY_CHANNEL_ID) != null) {
            // An existing channel is left as it is, so the factory builds a channel only on the
            // first tour-ready notification, or after the channel has been deleted.
            return
        }

        val channel = notificationFactory.createChannel(
            id = TOUR_READY_CHANNEL_ID,
            name = notificationResources.notificationChannelName,
            description = notificationResources.notificationChannelDescription,
            importance = NotificationManager.IMPORTANCE_DEFAULT,
            sound = NotificationSound.TOUR_READY
        )
        notificationManager.createNotificationChannel(channel)
    }

    // endregion

    // region Data

    /**
     * Check if notification data contains flag for being an express
     */
    private fun isExpress(message: RemoteMessage) =
        message.data.getOrDefault(DATA_KEY_EXPRESS, "false").toBoolean()

    // endregion
}
