/*
 * Host-side location permission handling: checking, requesting on behalf of a fragment with a
 * rationale, and warning, plus a shared request code constant.
 */
package com.obtador.delivery.features.common.presentation

import androidx.fragment.app.Fragment

interface PermissionOwner {

    fun isLocationPermissionsGranted(): Boolean

    fun requestLocationPermissions(fragment: Fragment, rationaleMessage: String)

    fun displayLocationPermissionWarning(message: String)

    companion object {

        const val LOCATION_PERMISSION_REQUEST_CODE = 14567

    }

}
