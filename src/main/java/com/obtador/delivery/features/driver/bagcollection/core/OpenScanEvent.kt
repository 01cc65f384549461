package com.obtador.delivery.features.driver.bagcollection.core

import com.obtador.delivery.features.common.presentation.Event

/**
 * Asks the screen to open the bag stickers scanner with these bags.
 */
data class OpenScanEvent(val bagsToScan: List<BagToScan>) : Event
