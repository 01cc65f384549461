/*
 * Holds the whole driver bag-collection screen as one immutable State value: header, bag list,
 * picking time, scan and validation buttons, loading and retry flags, and error text.
 */
package com.obtador.delivery.features.driver.bagcollection.core

import androidx.annotation.DrawableRes
import com.obtador.delivery.features.common.presentation.State

/**
 * Every flag defaults to false, every text to empty and the icon resource to 0, so a bare
 * constructor gives an idle screen with nothing shown, and each update is a data class copy.
 */
data class DriverBagCollectionState(
    val isHeaderVisible: Boolean = false,
    @DrawableRes
    val headerIconRes: Int = 0,
    val headerTitle: CharSequence = "",
    val headerDescription: CharSequence = "",
    val textBagCount: CharSequence = "",
    val isBagsContainerVisible: Boolean = false,
    val bags: List<BagState> = emptyList(),
    val pickingTime: String = "",
    val isPickingTimeBold: Boolean = false,
    val isScanButtonVisible: Boolean = false,
    val isScanButtonAnimated: Boolean = false,
    val isValidationButtonVisible: Boolean = false,
    val isValidationButtonLoading: Boolean = false,
    val isValidationButtonEnabled: Boolean = false,
    val isValidationButtonAnimated: Boolean = false,
    val isValidated: Boolean = false,

    val isLoading: Boolean = false,
    val isLoadingBagsErrorVisible: Boolean = false,

    val isRetryButtonVisible: Boolean = false,
    val isRetryButtonEnabled: Boolean = false,
    val isRetryButtonLoading: Boolean = false,

    val error: String = "",
) : State
