/*
 * Supplies display text and icon identifiers for the bag-collection header, picking time and bag
 * count, with default and express variants.
 */
package com.obtador.delivery.features.driver.bagcollection.core

import java.time.LocalDateTime

interface DriverBagCollectionResources {
    fun headerDescriptionExpress(dateTime: LocalDateTime): CharSequence
    fun pickingTime(minutes: Int, seconds: Int): String
    fun bagCountText(count: Int): CharSequence
    val iconDefault: Int
    val iconExpress: Int
    val headerTitleDefault: CharSequence
    val headerTitleExpress: CharSequence
    val headerDescriptionDefault: String
}
