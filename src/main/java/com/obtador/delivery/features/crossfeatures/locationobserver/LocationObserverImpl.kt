/*
 * Turns fused location provider callbacks into an Rx stream gated by location permission.
 * checkPermissionOrRequestLocation stores both messages, then either starts updates or asks the
 * PermissionOwner for permission. onRequestPermissionsResult later starts updates or shows the
 * warning. Periodic callbacks and the one-off last known location both pass through updateLocation
 * into one PublishSubject, and unregister stops the callbacks.
 */
package com.obtador.delivery.features.crossfeatures.locationobserver

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.fragment.app.Fragment
import com.obtador.delivery.features.common.presentation.PermissionOwner
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Lint's permission check is silenced because setUpLocation runs only after PermissionOwner
 * reports the permission granted or a grant result arrives.
 */
@SuppressLint("MissingPermission")
class LocationObserverImpl(private val context: Context) : LocationCallback(), LocationObserver {
    /**
     * A PublishSubject does not replay, so subscribers only see fixes emitted after they
     * subscribe.
     */
    private val locationSubject: PublishSubject<Location> = PublishSubject.create()

    private lateinit var rationaleMessage: String
    /**
     * Set by checkPermissionOrRequestLocation, which must therefore run before
     * onRequestPermissionsResult reads it.
     */
    private lateinit var warningMessage: String
    private var fusedLocationProviderClient: FusedLocationProviderClient? = null

    override fun onLocationResult(locationResult: LocationResult?) {
        locationResult?.lastLocation?.also {
            updateLocation(it)
        }
    }

    override fun checkPermissionOrRequestLocation(
        fragment: Fragment,
        permissionOwner: PermissionOwner,
        permissionWarningMessage: String,
        permissionRationaleMessage: String
    ) {
        warningMessage = permissionWarningMessage
        rationaleMessage = permissionRationaleMessage

        if (permissionOwner.isLocationPermissionsGranted()) {
            setUpLocation()
        } else {
            permissionOwner.requestLocationPermissions(fragment, rationaleMessage)
        }
    }

    override fun onRequestPermissionsResult(
        permissionOwner: PermissionOwner,
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ): Boolean {
        // Any other request code, or an empty grantResults array where firstOrNull gives null,
        // counts as denial; only the first grant result is checked.
        if (requestCode != REQUEST_CODE_PERMISSIONS_LOCATION ||
            grantResults.firstOrNull() != PackageManager.PERMISSION_GRANTED
        ) {
            permissionOwner.displayLocationPermissionWarning(warningMessage)
        } else {
            setUpLocation()
        }

        return true
    }

    override fun getLocationChanges(): Observable<Location> {
        return locationSubject
    }

    override fun unregister() {
        fusedLocationProviderClient?.removeLocationUpdates(this)
        // Nulling the client makes a second unregister a no-op.
        fusedLocationProviderClient = null
    }

    private fun updateLocation(location: Location) {
        locationSubject.onNext(location)
    }

    private fun setUpLocation() {
        val locationRequest = LocationRequest.create().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            // Intervals are in milliseconds: updates are requested every 10 s but accepted as
            // often as every 5 s.
            interval = REQUEST_LOCATION_INTERVAL
            fastestInterval = REQUEST_LOCATION_FASTEST_INTERVAL
        }
        fusedLocationProviderClient = LocationServices
            .getFusedLocationProviderClient(context)
            .apply {
                requestLocationUpdates(locationRequest, this@LocationObserverImpl, null /* Looper */)
                // A null last location, meaning no fix yet, is skipped; otherwise it is emitted at
                // once, before the first periodic update.
                lastLocation.addOnSuccessListener {
                    it?.also { location ->
                        updateLocation(location)
                    }
                }
            }
    }

    companion object {
        private const val REQUEST_LOCATION_INTERVAL = 10000L
        private const val REQUEST_LOCATION_FASTEST_INTERVAL = 5000L
        private const val REQUEST_CODE_PERMISSIONS_LOCATION = 14567
    }

}
