/*
 * Immutable driver record holding the id, name and phone number handed to the monitor.
 */
package com.obtador.delivery.features.splashscreen.externallibrarymonitor.core.repository

data class DriverDataModel(
    val id: Int,
    val name: String,
    val phoneNumber: String
)
