/*
 * Singleton action event for the bag scan button, with no properties beyond its bags collection
 * category.
 */
package com.obtador.delivery.tracker.bagcollection

import com.obtador.delivery.tracker.ActionEvent

object BagCollectionScanActionEvent : ActionEvent("bags_scan_button", "bags_collection")
