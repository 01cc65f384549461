/*
 * Declares how the login screen is placed into a given fragment container.
 */
package com.obtador.delivery.features.login.router

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager

interface LoginRouter {

    operator fun invoke(fragmentManager: FragmentManager, @IdRes containerId: Int)

}
