/*
 * Contract for opening the contact-us screen inside a given container.
 */
package com.obtador.delivery.features.help.contactus.router

import androidx.fragment.app.FragmentManager

interface HelpContactUsRouter {
    operator fun invoke(fragmentManager: FragmentManager, containerId: Int, tag: String?)
}
