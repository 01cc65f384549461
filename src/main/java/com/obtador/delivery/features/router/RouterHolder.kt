/*
 * Pairs a fragment manager with its container id and optional tag, and exposes the manager's back
 * stack.
 */
package com.obtador.delivery.features.router

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager

data class RouterHolder(
        val fragmentManager: FragmentManager,
        @IdRes val containerId: Int = 0,
        val tag: String? = null
) {

    /**
     * True when the back stack holds at least one entry.
     */
    val hasEntry: Boolean
        get() = fragmentManager.backStackEntryCount > 0

    fun popEntry() {
        // Pops synchronously, so the stack is already updated when this returns.
        fragmentManager.popBackStackImmediate()
    }

}
