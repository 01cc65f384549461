/*
 * Keeps a foreground service alive that receives fused location fixes and passes each one to
 * SendLocationInteractor. The intent's action name picks the path: START registers updates once
 * and asks to be restarted, while any other action, or no intent, removes updates and stops the
 * service. Each send gets its own disposable container inside compositeDisposable and removes it
 * when done, so onDestroy can cancel any sends still running.
 */
package com.obtador.delivery.features.driver.locationupdate.service

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.obtador.delivery.R
import com.obtador.delivery.features.common.notification.NotificationFactory
import com.obtador.delivery.features.common.schedulers.SchedulerProvider
import com.obtador.delivery.features.driver.locationupdate.core.interactor.SendLocationInteractor
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import org.koin.android.ext.android.inject

/**
 * Foreground service sending the driver's location to the server while on duty. START begins the
 * fused location updates, STOP ends them and stops the service.
 */
@SuppressLint("MissingPermission")
class LocationUpdaterService : Service() {

    /**
     * Matched against intent.action by name, so a starter must set the action to
     * Action.START.name.
     */
    enum class Action { START, STOP }

    private val sendLocationInteractor by inject<SendLocationInteractor>()
    private val notificationFactory by inject<NotificationFactory>()
    private val schedulerProvider by inject<SchedulerProvider>()

    /**
     * Holds one container per send still running.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Non-null only while updates are registered; this is the guard against registering twice.
     */
    private var fusedLocationProviderClient: FusedLocationProviderClient? = null

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult?) {
            // Only the newest location of a delivered batch is sent.
            locationResult?.lastLocation?.let { location ->
                val send = CompositeDisposable().apply { addTo(compositeDisposable) }
                // The empty error handler drops a failed send with no retry. doFinally uses
                // delete, which removes the container without disposing it, so finished sends do
                // not pile up.
                sendLocationInteractor(location.latitude, location.longitude)
                    .subscribeOn(schedulerProvider.io())
                    .doFinally { compositeDisposable.delete(send) }
                    .subscribe({}, {})
                    .addTo(send)
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Started with startForegroundService, so it must go to the foreground even to stop.
        startForeground()
        // Covers a null intent too, which takes the stop path.
        return if (intent?.action == Action.START.name) {
            requestLocationUpdates()
            // START_STICKY asks the system to recreate the service if it is killed.
            START_STICKY
        } else {
            removeLocationUpdates()
            // true also removes the ongoing notification.
            stopForeground(true)
            stopSelf()
            START_NOT_STICKY
        }
    }

    override fun onDestroy() {
        removeLocationUpdates()
        // clear disposes any sends still running.
        compositeDisposable.clear()
        super.onDestroy()
    }

    private fun requestLocationUpdates() {
        // A repeated START while updates are already running does nothing.
        if (fusedLocationProviderClient != null) return
        val locationRequest = LocationRequest.create().apply {
            // High accuracy, every 10 s, but fixes may come as often as every 5 s.
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            interval = REQUEST_LOCATION_INTERVAL
            fastestInterval = REQUEST_LOCATION_FASTEST_INTERVAL
        }
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this).apply {
            // Callbacks arrive on the main looper, and each send is moved to the io scheduler.
            requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
        }
    }

    private fun removeLocationUpdates() {
        fusedLocationProviderClient?.removeLocationUpdates(locationCallback)
        // Cleared so a later START can register again. Calling this when nothing is registered
        // does nothing.
        fusedLocationProviderClient = null
    }

    private fun startForeground() {
        // Notification channels exist only from API 26. Creating an existing channel again with
        // the same values has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                notificationFactory.createChannel(
                    id = CHANNEL_ID,
                    name = getString(R.string.location_updater_notification_channel_name),
                    description = getString(R.string.location_updater_notification_channel_description),
                    importance = NotificationManager.IMPORTANCE_LOW
                )
            )
        }
        // NOTIFICATION_ID is used as both the notification id and its request code.
        startForeground(
            NOTIFICATION_ID,
            notificationFactory.create(
                context = this,
                title = getString(R.string.location_updater_notification_title),
                text = getString(R.string.location_updater_notification_text),
                channelId = CHANNEL_ID,
                requestCode = NOTIFICATION_ID,
                isAutoCancel = false,
                isOngoing = true
            )
        )
    }

    private companion object {
        const val CHANNEL_ID = "com.obtador.delivery.services.LOCATION_UPDATER_CHANNEL"
        const val NOTIFICATION_ID = 4521

        /**
         * Milliseconds.
         */
        const val REQUEST_LOCATION_INTERVAL = 10000L
        /**
         * Milliseconds.
         */
        const val REQUEST_LOCATION_FASTEST_INTERVAL = 5000L
    }
}
