/*
 * Holds what the profile screen shows. Every field has a default, so ProfileState() gives empty
 * text, hidden statistics and billing buttons, and no loading.
 */
package com.obtador.delivery.features.profile.core.presentation.model

import com.obtador.delivery.features.common.presentation.State

data class ProfileState(
    val fullName: String = "",
    val phoneNumber: String = "",
    val isStatisticsButtonVisible: Boolean = false,
    val isBillingButtonVisible: Boolean = false,
    val appVersionName: String = "",
    val isLoading: Boolean = false,
    val error: String = ""
) : State
