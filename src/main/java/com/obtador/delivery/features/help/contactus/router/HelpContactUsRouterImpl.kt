/*
 * Shows the contact-us screen by replacing the container's current fragment with a new
 * HelpContactUsFragment and adding the transaction to the back stack under the given tag.
 */
package com.obtador.delivery.features.help.contactus.router

import androidx.fragment.app.FragmentManager
import com.obtador.delivery.features.help.contactus.view.HelpContactUsFragment

class HelpContactUsRouterImpl : HelpContactUsRouter {

    override fun invoke(fragmentManager: FragmentManager, containerId: Int, tag: String?) {
        // commitAllowingStateLoss does not throw after the host has saved its state, but the
        // change can then be lost on restore.
        fragmentManager
            .beginTransaction()
            .replace(containerId, HelpContactUsFragment())
            .addToBackStack(tag)
            .commitAllowingStateLoss()
    }

}
