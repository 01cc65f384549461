/*
 * Contract for putting the profile screen into a given container of a fragment manager.
 */
package com.obtador.delivery.features.profile.router

import androidx.fragment.app.FragmentManager

interface ProfileRouter {

    operator fun invoke(fragmentManager: FragmentManager, containerId: Int, tag: String?)
}
