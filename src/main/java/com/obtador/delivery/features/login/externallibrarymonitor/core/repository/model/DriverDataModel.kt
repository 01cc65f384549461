/*
 * Immutable driver record pairing an integer id with name and phone number.
 */
package com.obtador.delivery.features.login.externallibrarymonitor.core.repository.model

data class DriverDataModel(
    val id: Int,
    val name: String,
    val phoneNumber: String
)
