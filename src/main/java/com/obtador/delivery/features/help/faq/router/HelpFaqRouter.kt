/*
 * Opens the FAQ screen inside a container of a fragment manager.
 */
package com.obtador.delivery.features.help.faq.router

import androidx.fragment.app.FragmentManager

interface HelpFaqRouter {

    operator fun invoke(fragmentManager: FragmentManager, containerId: Int, tag: String?)

}
