/*
 * Abstract splash screen view model whose base starts from a default state with all flags false.
 */
package com.obtador.delivery.features.splashscreen.core

import com.obtador.delivery.features.common.presentation.BaseViewModel

abstract class SplashscreenViewModel : BaseViewModel<SplashscreenState, SplashscreenAction>(SplashscreenState())
