/*
 * Builds the log messages for the bag collection flow from string resources, filling each
 * template's placeholders with String.format so callers only pass flags or error text.
 */
package com.obtador.delivery.features.driver.bagcollection.presentation

import android.content.res.Resources
import com.obtador.delivery.features.driver.bagcollection.R
import com.obtador.delivery.features.driver.bagcollection.core.DriverBagCollectionLogResources

internal class DriverBagCollectionLogResourcesImpl(
    private val resources: Resources
) : DriverBagCollectionLogResources {
    override fun gettingBagsStateSuccess(
        allBagsCollected: Boolean,
        hasTasksWithoutRack: Boolean
    ): String {
        // The template is read again on every call and filled in argument order: the first flag
        // goes to the first placeholder and the second flag to the second, so swapping the
        // parameters changes the logged text.
        return resources.getString(R.string.driver_bag_collection_log_getting_bags_success)
            .format(allBagsCollected, hasTasksWithoutRack)
    }

    override fun gettingBagsStateFailure(
        error: String,
        hasLoadedBags: Boolean
    ): String {
        return resources.getString(R.string.driver_bag_collection_log_getting_bags_failure)
            .format(error, hasLoadedBags)
    }

    /**
     * As a getter, this looks the string up on each access rather than keeping a copy.
     */
    override val validatingBagsSuccess: String get() {
        return resources.getString(R.string.driver_bag_collection_log_validating_bags_success)
    }

    override fun validatingBagsFailure(error: String): String {
        return resources.getString(R.string.driver_bag_collection_log_validating_bags_failure)
            .format(error)
    }
}
