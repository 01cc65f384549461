/*
 * Provides the display names for the navigation app choices and the error text shown when no map
 * can be opened, each resolved from Android string resources on every read.
 */
package com.obtador.delivery.features.crossfeatures.navigationappselector.presentation

import android.content.res.Resources
import com.obtador.delivery.features.crossfeatures.navigationappselector.R
import com.obtador.delivery.features.crossfeatures.navigationappselector.core.presentation.NavigationAppSelectorResources

internal class NavigationAppSelectorResourcesImpl(
    private val resources: Resources
) : NavigationAppSelectorResources {

    override val wazeAppName: String
        get() = resources.getString(R.string.navigation_app_selector_waze)

    override val googleMapsAppName: String
        get() = resources.getString(R.string.navigation_app_selector_google_maps)

    /**
     * Name of the fallback entry, which is appended to every provider list the view model builds.
     */
    override val fallbackProviderMapName: String
        get() = resources.getString(R.string.navigation_app_selector_fallback)

    override val openMapAppError: String
        get() = resources.getString(R.string.navigation_app_selector_open_map_error)
}
