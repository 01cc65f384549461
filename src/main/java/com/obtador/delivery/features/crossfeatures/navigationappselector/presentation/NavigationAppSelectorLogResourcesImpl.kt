/*
 * Supplies the text of the error messages logged when a navigation or map app fails to open,
 * reading each string from Android resources on every access instead of caching it.
 */
package com.obtador.delivery.features.crossfeatures.navigationappselector.presentation

import android.content.res.Resources
import com.obtador.delivery.features.crossfeatures.navigationappselector.R
import com.obtador.delivery.features.crossfeatures.navigationappselector.core.presentation.NavigationAppSelectorLogResources

internal class NavigationAppSelectorLogResourcesImpl(
    private val resources: Resources
) : NavigationAppSelectorLogResources {

    override val openGoogleMapsError: String
        get() = resources.getString(R.string.navigation_app_selector_open_google_maps_error)

    override val openWazeError: String
        get() = resources.getString(R.string.navigation_app_selector_open_waze_error)

    /**
     * Logged when the generic map, the last fallback, cannot be opened.
     */
    override val openFallbackAppError: String
        get() = resources.getString(R.string.navigation_app_selector_open_fallback_map_error)
}
