/*
 * Describes a source of device locations tied to the runtime location permission flow: callers
 * start it from a fragment, forward permission results to it, subscribe to the location stream and
 * unregister when done.
 */
package com.obtador.delivery.features.crossfeatures.locationobserver

import android.location.Location
import androidx.fragment.app.Fragment
import com.obtador.delivery.features.common.presentation.PermissionOwner
import io.reactivex.Observable

interface LocationObserver {
    fun checkPermissionOrRequestLocation(
        fragment: Fragment,
        permissionOwner: PermissionOwner,
        permissionWarningMessage: String,
        permissionRationaleMessage: String
    )

    fun getLocationChanges(): Observable<Location>

    fun onRequestPermissionsResult(
        permissionOwner: PermissionOwner,
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ): Boolean

    fun unregister()
}
