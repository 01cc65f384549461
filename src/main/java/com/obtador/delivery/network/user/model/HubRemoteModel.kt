/*
 * Describes a hub by name, location, address and operational flag; createdAt defaults to null and
 * createdOrderId to 0.
 */
package com.obtador.delivery.network.user.model

import androidx.annotation.Keep

@Keep
data class HubRemoteModel(
        var name: String,
        var location: LocationPointRemoteModel,
        var address: String,
        var operational: Boolean,
        var createdAt: String? = null,
        var createdOrderId: Int = 0
)
