package com.obtador.delivery.features.driver.hubpresence.router

import androidx.fragment.app.FragmentManager

/**
 * Driver hub presence feature router.
 */
interface DriverHubPresenceRouter {

    /**
     * Start the feature.
     * @param fragmentManager The [FragmentManager] instance to start the feature with
     * @param containerId The id of the fragment container
     * @param tag The tag of the feature
     */
    operator fun invoke(fragmentManager: FragmentManager, containerId: Int, tag: String?)
}
