package com.obtador.delivery.features.driver.locationupdate.core.repository.model

/**
 * Represents data model for send driver location.
 */
data class SendLocationDataModel(val success: Boolean)
