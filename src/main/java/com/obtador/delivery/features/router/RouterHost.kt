/*
 * Contract that lets a screen hand its fragment manager and container to the router, for the main
 * stack, a bottom sheet or a child stack. It also lets the screen register a handler that is told
 * whether going back is possible.
 */
package com.obtador.delivery.features.router

import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior

interface RouterHost {

    fun build(fragmentManager: FragmentManager,
              @IdRes containerId: Int,
              tag: String? = null)

    fun buildBottomSheet(fragmentManager: FragmentManager,
                         @IdRes containerId: Int,
                         bottomSheetBehavior: BottomSheetBehavior<FrameLayout>)

    fun buildChild(
            fragmentManager: FragmentManager,
            @IdRes containerId: Int,
            tag: String? = null
    )

    fun onStackChanged(handler: (canGoBack: Boolean) -> Unit)

}
