/*
 * Supplies the scanner's user-facing texts by looking up Android string resources. Each method
 * returns one fixed string, and only the count method fills in format arguments.
 */
package com.obtador.delivery.features.crossfeatures.bagstickersscanner.presentation

import android.content.res.Resources
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.R
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.presentation.BagStickersScannerResources

/**
 * Keeps the Resources passed in at construction, and each call resolves its string against that
 * instance's current configuration.
 */
class BagStickersScannerResourcesImpl(private val resources: Resources) : BagStickersScannerResources {

    /**
     * Passes count first and size second as format arguments, so for 3 of 5 bags the format
     * receives 3 then 5 in that order.
     */
    override fun scannedBagCount(count: Int, size: Int): String =
        resources.getString(R.string.bag_stickers_count_format, count, size)

    override fun getBagScanSuccessMessage(): String =
        resources.getString(R.string.bag_stickers_message_bag_scanned)

    override fun getBagScanFailureMessage(): String =
        resources.getString(R.string.bag_stickers_message_bag_scanned_unknown)

    override fun getBagAlreadyScannedMessage(): String =
        resources.getString(R.string.bag_stickers_message_bag_already_scanned)

    override fun getBagInputCodeSuccessMessage(): String =
        resources.getString(R.string.bag_stickers_message_bag_code_input_validated)

    override fun getBagInputCodeFailureMessage(): String =
        resources.getString(R.string.bag_stickers_message_bag_code_input_unknown)

    override fun getBagCodeAlreadyInputtedMessage(): String =
        resources.getString(R.string.bag_stickers_message_bag_code_already_inputted)

    override fun getUnknownError(): String =
        resources.getString(R.string.bag_stickers_message_error_unknown)
}
