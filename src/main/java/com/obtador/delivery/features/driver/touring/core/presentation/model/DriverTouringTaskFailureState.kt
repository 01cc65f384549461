/*
 * Immutable task-failure screen state; its defaults give a disabled, idle send button and no
 * loaded reasons.
 */
package com.obtador.delivery.features.driver.touring.core.presentation.model

import com.obtador.delivery.features.common.presentation.State

data class DriverTouringTaskFailureState(
    val isSendButtonEnable: Boolean = false,
    val isSendButtonLoading: Boolean = false,
    val reasons: List<String> = listOf(),
    val error: String = ""
) : State
