/*
 * Singleton action event for a failed bag scan, with no properties beyond its bags collection
 * category.
 */
package com.obtador.delivery.tracker.bagcollection

import com.obtador.delivery.tracker.ActionEvent

object BagCollectionScanFailureActionEvent : ActionEvent("bag_scan_fail", "bags_collection")
