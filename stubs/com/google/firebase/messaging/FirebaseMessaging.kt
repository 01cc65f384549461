// Stand-in for com.google.firebase:firebase-messaging, which can't register without Firebase / Play
// services: the registration token is made on the device and kept until deleted. A run delivers a
// push by creating the app's service and calling onMessageReceived(RemoteMessage(bundle)).
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import com.google.android.gms.tasks.Task
import java.security.SecureRandom
import android.util.Base64

class FirebaseMessaging private constructor() {
    private var currentToken: String? = null

    /** This device's registration token, made on first request. */
    val token: Task<String>
        @Synchronized get() = Task.forResult(currentToken ?: newToken().also { currentToken = it })

    /** Drops the token; the next request makes a new one. */
    @Synchronized
    fun deleteToken(): Task<Void?> {
        currentToken = null
        return Task.forResult(null)
    }

    private fun newToken(): String = ByteArray(96).let {
        SecureRandom().nextBytes(it)
        Base64.encodeToString(it, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
    }

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance() = instance
    }
}

/** A push message: its data payload is the string values of [bundle]. */
class RemoteMessage(private val bundle: Bundle) {
    val data: Map<String, String>
        get() = bundle.keySet().mapNotNull { key -> bundle.getString(key)?.let { key to it } }.toMap()
}

abstract class FirebaseMessagingService : Service() {
    open fun onNewToken(token: String) {}

    open fun onMessageReceived(message: RemoteMessage) {}

    override fun onBind(intent: Intent?): IBinder? = null
}
