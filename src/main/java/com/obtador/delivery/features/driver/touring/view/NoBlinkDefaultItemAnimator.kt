package com.obtador.delivery.features.driver.touring.view

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * Keeps the add, remove and move animations but skips the cross-fade of changed items, so a task
 * card updated every second (countdown) does not blink.
 */
internal class NoBlinkDefaultItemAnimator : DefaultItemAnimator() {
    init {
        supportsChangeAnimations = false
    }
}
