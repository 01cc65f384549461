/*
 * A latitude and longitude pair; both default to -1.0 when omitted.
 */
package com.obtador.delivery.features.driver.waitingtour.core.presentation.model

data class HubLocationState(val latitude: Double = -1.0, val longitude: Double = -1.0)
