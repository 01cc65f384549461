/*
 * Tracks whether any internet-capable network is up. subscribe seeds the state from the active
 * network and registers the callback; the callback then keeps a set of available networks and
 * pushes true or false into a subject. observe hands out that subject without repeated values.
 * dispose unregisters the callback, so subscribe must come first, or the platform's
 * IllegalArgumentException comes back as BadUnregisteringException.
 */
package com.obtador.delivery.features.crossfeatures.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.Collections

/**
 * Sits on ConnectivityManager network callbacks; the last known connectivity is replayed to new
 * observers.
 */
class ConnectivityMonitorImpl(context: Context) : ConnectivityMonitor {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val connectivitySubject = BehaviorSubject.create<Boolean>()

    /**
     * Kept per network, so losing one of two networks does not report offline.
     */
    private val availableNetworks = Collections.synchronizedSet(mutableSetOf<Network>())

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            availableNetworks.add(network)
            connectivitySubject.onNext(true)
        }

        override fun onLost(network: Network) {
            availableNetworks.remove(network)
            // With Wi-Fi and mobile both available, losing Wi-Fi leaves mobile in the set, so true
            // is emitted again.
            connectivitySubject.onNext(availableNetworks.isNotEmpty())
        }
    }

    /**
     * The seed value reads the deprecated activeNetworkInfo.
     */
    @Suppress("DEPRECATION")
    override fun subscribe() {
        // Cleared first so networks from an earlier subscription do not linger.
        availableNetworks.clear()
        connectivityManager.activeNetwork?.let { availableNetworks.add(it) }
        connectivitySubject.onNext(connectivityManager.activeNetworkInfo?.isConnected == true)
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        connectivityManager.registerNetworkCallback(request, networkCallback)
    }

    /**
     * onAvailable for a second network emits true again; distinctUntilChanged drops that repeat.
     */
    override fun observe(): Observable<Boolean> = connectivitySubject.distinctUntilChanged()

    override fun dispose() {
        try {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (exception: IllegalArgumentException) {
            // The platform exception is kept as the cause.
            throw BadUnregisteringException(exception.message, exception)
        }
    }
}
