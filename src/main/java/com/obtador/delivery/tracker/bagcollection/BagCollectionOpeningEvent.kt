/*
 * Singleton screen event for opening the bags collection screen, with no properties beyond the
 * category.
 */
package com.obtador.delivery.tracker.bagcollection

import com.obtador.delivery.tracker.ScreenEvent

object BagCollectionOpeningEvent : ScreenEvent("bags_collection_screen_opening", "bags_collection")
