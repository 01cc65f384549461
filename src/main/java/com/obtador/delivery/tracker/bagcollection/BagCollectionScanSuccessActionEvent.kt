/*
 * Action event for a successful bag scan, built per scan so it can carry the scanned bag id and
 * task name.
 */
package com.obtador.delivery.tracker.bagcollection

import com.obtador.delivery.tracker.ActionEvent

data class BagCollectionScanSuccessActionEvent(
    private val scannedBagId: String,
    private val taskName: String
) : ActionEvent(
    "bag_scan_success",
    "bags_collection",
    hashMapOf("scanned_bag_id" to scannedBagId, "task_name" to taskName)
)
