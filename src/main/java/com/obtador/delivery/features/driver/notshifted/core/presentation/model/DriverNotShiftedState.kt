/*
 * Screen state holding one error text, written when routing fails.
 */
package com.obtador.delivery.features.driver.notshifted.core.presentation.model

import com.obtador.delivery.features.common.presentation.State

data class DriverNotShiftedState(val error: String = "") : State
