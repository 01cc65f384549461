/*
 * Mutable hub record that nests a LocationDataModel and stores its creation time as a Joda-Time
 * LocalDateTime.
 */
package com.obtador.delivery.features.login.core.repository.model

import org.joda.time.LocalDateTime

data class HubDataModel(
    var name: String,
    var location: LocationDataModel,
    var address: String,
    var operational: Boolean,
    var createdAt: LocalDateTime,
    var createdOrderId: Int
)
