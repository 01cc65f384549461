/*
 * Splash screen actions; Log is the only one, a singleton object.
 */
package com.obtador.delivery.features.splashscreen.core

import com.obtador.delivery.features.common.presentation.Action

sealed class SplashscreenAction : Action {

    object Log : SplashscreenAction()


}
