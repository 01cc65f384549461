/*
 * Singleton action event for the tour start button, with no properties beyond its bags collection
 * category.
 */
package com.obtador.delivery.tracker.bagcollection

import com.obtador.delivery.tracker.ActionEvent

object BagCollectionStartTourActionEvent : ActionEvent("tour_start_button", "bags_collection")
