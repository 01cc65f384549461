/*
 * Immutable snapshot of what one canteen card shows; defaults leave the text empty and every
 * control hidden or disabled.
 */
package com.obtador.delivery.design.widget.canteen

data class CanteenCardState(
    val name: String = "",
    val note: String = "",
    val isNoteVisible: Boolean = false,
    val isNoteExpandCollapseVisible: Boolean = false,
    val isScanButtonEnabled: Boolean = false,
    val expandCollapseNoteImageRes: Int = 0
)
