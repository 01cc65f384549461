/*
 * Describes a driver by id, company, vehicle, name and phone, with a mutable state that defaults
 * to 0.
 */
package com.obtador.delivery.network.user.model

import androidx.annotation.Keep

/**
 * location, hubId and shifts default to null, so readers must null-check them.
 */
@Keep
data class DriverRemoteModel(
        val id: Int,
        val company: String,
        var stateInt: Int = 0,
        val vehicle: String,
        val name: String,
        val phone: String,
        var location: LocationPointRemoteModel? = null,
        var hubId: String? = null,
        val shifts: List<FutureShiftRemoteModel>? = null
)
