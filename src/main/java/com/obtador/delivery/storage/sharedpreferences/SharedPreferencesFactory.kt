/*
 * Builds SharedPreferences whose keys and values are encrypted with the Jetpack Security library,
 * protected by a master key of the AES256_GCM scheme.
 */
package com.obtador.delivery.storage.sharedpreferences

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

class SharedPreferencesFactory(private val context: Context) {

    fun create(filename: String): SharedPreferences {
        // Each filename gets its own preference file; keys use deterministic AES256_SIV so they
        // can still be looked up by name.
        return EncryptedSharedPreferences.create(
            context,
            filename,
            MasterKey.Builder(context)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }
}
