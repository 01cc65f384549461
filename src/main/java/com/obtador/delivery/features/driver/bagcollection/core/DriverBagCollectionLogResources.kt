/*
 * Supplies log message text for the outcomes of loading bag state and validating bags, shaped by
 * the details each outcome carries.
 */
package com.obtador.delivery.features.driver.bagcollection.core

interface DriverBagCollectionLogResources {

    fun gettingBagsStateSuccess(allBagsCollected: Boolean, hasTasksWithoutRack: Boolean): String

    fun gettingBagsStateFailure(error: String, hasLoadedBags: Boolean): String

    fun validatingBagsFailure(error: String): String

    val validatingBagsSuccess: String
}
