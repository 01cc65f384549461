/*
 * Immutable driver record of an integer id and four strings, compared by value.
 */
package com.obtador.delivery.storage.worker.models

data class DriverLocalModel (
        val id: Int,
        val name: String,
        val phoneNumber: String,
        val company: String,
        val vehicle: String
)
