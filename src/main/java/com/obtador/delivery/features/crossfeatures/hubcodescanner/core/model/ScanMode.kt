/*
 * Lists the two modes a hub QR code check can run under.
 */
package com.obtador.delivery.features.crossfeatures.hubcodescanner.core.model

enum class ScanMode {
    ON_DUTY,
    HUB_LOCATION
}
