/*
 * Pairs a raw state string with an integer threshold named in seconds.
 */
package com.obtador.delivery.features.driver.state.core.repository

data class StateDataModel(val state: String, val thresholdInSecond: Int)
