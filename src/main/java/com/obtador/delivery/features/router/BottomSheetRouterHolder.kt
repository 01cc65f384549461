/*
 * Groups the fragment manager, container id and behavior that drive a bottom sheet.
 */
package com.obtador.delivery.features.router

import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior

data class BottomSheetRouterHolder(
        val fragmentManager: FragmentManager,
        @IdRes val containerId: Int = 0,
        val bottomSheetBehavior: BottomSheetBehavior<FrameLayout>
) {

    /**
     * True only in STATE_EXPANDED, so dragging, settling or collapsed states all count as not
     * opened.
     */
    val isOpened: Boolean
            get() = bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED

}
