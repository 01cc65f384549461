/*
 * Supplies the user-facing messages the bag scanner shows after a scan, code entry, duplicate or
 * error. scannedBagCount formats a scanned count against the total size.
 */
package com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.presentation

interface BagStickersScannerResources {
    fun getBagCodeAlreadyInputtedMessage(): String
    fun getUnknownError(): String
    fun getBagScanSuccessMessage(): String
    fun getBagInputCodeSuccessMessage(): String
    fun getBagInputCodeFailureMessage(): String
    fun getBagScanFailureMessage(): String
    fun getBagAlreadyScannedMessage(): String
    fun scannedBagCount(count: Int, size: Int): String
}
