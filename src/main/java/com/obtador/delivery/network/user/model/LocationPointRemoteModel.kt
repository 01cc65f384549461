/*
 * Holds an optional type and a coordinate list that defaults to two zeros.
 */
package com.obtador.delivery.network.user.model

import androidx.annotation.Keep

@Keep
data class LocationPointRemoteModel(
        val type: String? = null,
        val coordinates: List<Double> = listOf(0.0, 0.0)
)
