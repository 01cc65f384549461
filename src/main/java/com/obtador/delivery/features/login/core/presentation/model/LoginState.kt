/*
 * Immutable snapshot of the login screen that implements the shared State type. Every field has a
 * default, so LoginState() starts with login disabled and reset-password enabled.
 */
package com.obtador.delivery.features.login.core.presentation.model

import com.obtador.delivery.features.common.presentation.State

data class LoginState(
        val isLoggedIn: Boolean = false,
        val isLoginLoading: Boolean = false,
        val isLoginEnabled: Boolean = false,
        val isResetPasswordLoading: Boolean = false,
        val isResetPasswordEnabled: Boolean = true,
        val formattedCountryCodes: List<String> = emptyList(),
        val countryCodes: List<String> = emptyList(),
        val message: String = "",
        val error: String = ""
) : State
