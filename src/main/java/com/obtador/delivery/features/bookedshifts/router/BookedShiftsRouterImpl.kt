/*
 * Replaces the container's fragment with a new BookedShiftsFragment and records that swap on the
 * back stack under tag.
 */
package com.obtador.delivery.features.bookedshifts.router

import androidx.fragment.app.FragmentManager
import com.obtador.delivery.features.bookedshifts.view.BookedShiftsFragment

class BookedShiftsRouterImpl : BookedShiftsRouter {

    override fun invoke(
        fragmentManager: FragmentManager,
        containerId: Int,
        tag: String?
    ) {
        // Allowing state loss lets this commit run even after the host's state has been saved.
        fragmentManager.beginTransaction()
            .replace(containerId, BookedShiftsFragment())
            .addToBackStack(tag)
            .commitAllowingStateLoss()
    }
}
