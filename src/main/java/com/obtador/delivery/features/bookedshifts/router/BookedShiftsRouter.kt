/*
 * Opens the booked-shifts screen inside a given fragment container.
 */
package com.obtador.delivery.features.bookedshifts.router

import androidx.fragment.app.FragmentManager

interface BookedShiftsRouter {

    operator fun invoke(fragmentManager: FragmentManager, containerId: Int, tag: String?)
}
