/*
 * Holds the immutable snapshot of everything the driver touring screen shows, and implements the
 * shared State type so common presentation code can handle it. Every property has a default, so a
 * no-argument instance serves as a blank starting screen. Changes are made by building a new
 * instance, normally through the data class copy, rather than by mutating fields.
 */
package com.obtador.delivery.features.driver.touring.core.presentation.model

import com.obtador.delivery.design.widget.canteen.CanteenCardState
import com.obtador.delivery.design.widget.task.TaskCardState
import com.obtador.delivery.features.common.presentation.State

/**
 * Related flags are independent booleans, such as the retry button's visible, loading and enabled
 * flags. This allows any combination, for example a button that is visible but disabled. Nothing
 * in this class keeps them consistent, so each copy that changes one must set its partners too.
 */
internal data class DriverTouringState(
    val title: String = "",
    val isMapVisible: Boolean = false,
    val isAddressChipVisible: Boolean = false,
    val isAddressLoaded: Boolean = false,
    val address: String = "",
    val clientMarker: ClientMarker = ClientMarker(),
    val taskCardStates: List<TaskCardState> = emptyList(),
    val isBottomSheetVisible: Boolean = false,
    val isBottomSheetCollapsed: Boolean = false,
    val isNavigationButtonVisible: Boolean = false,
    val isVehicleBicycle: Boolean = false,
    val taskBags: Map<Int, List<TaskBag>> = emptyMap(),
    val isLoading: Boolean = false,
    val isCanteen: Boolean = false,
    val isCanteenVisible: Boolean = false,
    val isCanteenDeliverTaskConfirmationRequired: Boolean = false,
    val canteenCardState: CanteenCardState = CanteenCardState(),
    val isLateWarningVisible: Boolean = false,
    val lateWarningAsHtml: String = "",
    val isLoadingErrorVisible: Boolean = false,
    val loadingErrorMessage: String = "",
    val isRetryLoadingButtonVisible: Boolean = false,
    val isRetryLoadingButtonLoading: Boolean = false,
    val isRetryLoadingButtonEnabled: Boolean = false,
    val error: String = "",
    // Written only by the unreferenced reducers in touring/presentation; no view reads them.
    val shouldOpenScanner: Boolean = false,
    val shouldReloadNextAddress: Boolean = false,
    val shouldFinishOnClose: Boolean = false,
    val shouldSwitchDisponibilityOffline: Boolean = false
) : State
