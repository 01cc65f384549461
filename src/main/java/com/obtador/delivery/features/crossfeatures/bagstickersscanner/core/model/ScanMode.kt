/*
 * Tells the scanning actions whether bags are being collected or dropped off.
 */
package com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.model

enum class ScanMode {
    COLLECT,
    DROP_OFF
}
