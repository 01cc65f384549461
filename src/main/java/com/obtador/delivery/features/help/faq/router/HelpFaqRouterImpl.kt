/*
 * Replaces whatever fragment is in the container with a new FAQ fragment and records the swap on
 * the back stack under the given tag.
 */
package com.obtador.delivery.features.help.faq.router

import androidx.fragment.app.FragmentManager

import com.obtador.delivery.features.help.faq.view.HelpFaqFragment

class HelpFaqRouterImpl : HelpFaqRouter {

    override fun invoke(fragmentManager: FragmentManager, containerId: Int, tag: String?) {
        fragmentManager
            .beginTransaction()
            .replace(containerId, HelpFaqFragment())
            .addToBackStack(tag)
            .commitAllowingStateLoss()
    }

}
