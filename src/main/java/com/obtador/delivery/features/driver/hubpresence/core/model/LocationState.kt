/*
 * Pairs a latitude with a longitude, and both default to -1.0.
 */
package com.obtador.delivery.features.driver.hubpresence.core.model

data class LocationState(val latitude: Double = -1.toDouble(), val longitude: Double = -1.toDouble())
