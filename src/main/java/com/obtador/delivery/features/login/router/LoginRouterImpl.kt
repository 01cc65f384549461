/*
 * Shows LoginFragment in the container after clearing the whole fragment back stack.
 */
package com.obtador.delivery.features.login.router

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager

import com.obtador.delivery.features.login.view.LoginFragment

internal class LoginRouterImpl : LoginRouter {

    override operator fun invoke(fragmentManager: FragmentManager, @IdRes containerId: Int) {
        // A null name with the inclusive flag pops every back-stack entry, so Back cannot return
        // to earlier screens.
        fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        fragmentManager.beginTransaction()
            .replace(containerId, LoginFragment())
            .commitAllowingStateLoss()
    }

}
