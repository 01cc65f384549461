/*
 * Contract for showing the help screen in a given fragment container.
 */
package com.obtador.delivery.features.help.home.router

import androidx.fragment.app.FragmentManager

interface HelpHomeRouter {

    operator fun invoke(fragmentManager: FragmentManager, containerId: Int)
}
