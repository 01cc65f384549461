/*
 * Bottom bar entries that a NavigationOwner can select.
 */
package com.obtador.delivery.features.common.presentation

enum class BottomBarOption {

    TOUR,

    HELP

}
