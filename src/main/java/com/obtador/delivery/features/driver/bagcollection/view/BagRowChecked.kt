/*
 * Holds the event a row emits when its checkbox is clicked.
 */
package com.obtador.delivery.features.driver.bagcollection.view

data class BagRowChecked(
    val bagPosition: Int,
    val taskName: String,
    val isChecked: Boolean
)
