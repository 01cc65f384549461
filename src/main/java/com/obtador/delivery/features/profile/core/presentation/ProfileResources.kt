/*
 * Supplies the profile screen's text: the app version, a label formatted from a version, and error
 * messages.
 */
package com.obtador.delivery.features.profile.core.presentation

interface ProfileResources {

    val appVersion: String

    fun versionNameText(version: String): String

    val errorMessage: String
    val profileErrorMessage: String
    val logoutErrorMessage: String
}
