/*
 * Narrows the shared base view model to login state and actions, passing the initial state
 * straight to its constructor.
 */
package com.obtador.delivery.features.login.core.presentation

import com.obtador.delivery.features.common.presentation.BaseViewModel
import com.obtador.delivery.features.login.core.presentation.model.LoginAction
import com.obtador.delivery.features.login.core.presentation.model.LoginState

abstract class LoginViewModel(
    loginState: LoginState
) : BaseViewModel<LoginState, LoginAction>(loginState)
