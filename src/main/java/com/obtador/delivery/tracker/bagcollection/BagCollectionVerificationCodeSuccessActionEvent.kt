/*
 * Action event for a verification code success, built per occurrence so it can carry the scanned
 * bag id, the task name and the code itself.
 */
package com.obtador.delivery.tracker.bagcollection

import com.obtador.delivery.tracker.ActionEvent

data class BagCollectionVerificationCodeSuccessActionEvent(
    private val scannedBagId: String,
    private val taskName: String,
    private val verificationCode: String
) : ActionEvent(
    "random_3_letters_success",
    "bags_collection",
    hashMapOf(
        "scanned_bag_id" to scannedBagId,
        "task_name" to taskName,
        "verification_code" to verificationCode
    )
)
