/*
 * Singleton action event for closing the scan view, with no properties beyond its bags collection
 * category.
 */
package com.obtador.delivery.tracker.bagcollection

import com.obtador.delivery.tracker.ActionEvent

object BagCollectionScanCloseActionEvent : ActionEvent("scan_view_closing", "bags_collection")
