// Stand-in for com.google.android.gms:play-services-base (GoogleApiAvailability, ConnectionResult):
// the Play services parts the app uses are the stand-ins of this build, so they are always there.
package com.google.android.gms.common

import android.app.Dialog
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import android.content.Context

class ConnectionResult private constructor() {
    companion object {
        const val SUCCESS = 0
        const val SERVICE_VERSION_UPDATE_REQUIRED = 2
    }
}

class GoogleApiAvailability private constructor() {

    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS

    /** A dialog telling the user what to do about [errorCode]; null for SUCCESS. */
    fun getErrorDialog(fragment: Fragment, errorCode: Int, requestCode: Int): Dialog? {
        if (errorCode == ConnectionResult.SUCCESS) return null
        val message = if (errorCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED)
            "This app won't run unless you update Google Play services."
        else "Google Play services is not available (error $errorCode)."
        return AlertDialog.Builder(fragment.requireContext()).setMessage(message)
            .setPositiveButton(android.R.string.ok, null).create()
    }

    companion object {
        private val instance = GoogleApiAvailability()

        @JvmStatic
        fun getInstance(): GoogleApiAvailability = instance
    }
}
