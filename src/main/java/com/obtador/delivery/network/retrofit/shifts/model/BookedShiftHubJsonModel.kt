package com.obtador.delivery.network.retrofit.shifts.model

/**
 * The depot of a booked shift; only its name is read.
 */
data class BookedShiftHubJsonModel(
    val name: String
)
