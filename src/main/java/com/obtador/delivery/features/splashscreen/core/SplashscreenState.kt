/*
 * Immutable splash screen view state; every flag starts false, and updates are made with copy.
 */
package com.obtador.delivery.features.splashscreen.core

import com.obtador.delivery.features.common.presentation.State

data class SplashscreenState(

        val isShowHome: Boolean = false,

        val isShowLogin: Boolean = false,

        val isLoading: Boolean = false

) : State
