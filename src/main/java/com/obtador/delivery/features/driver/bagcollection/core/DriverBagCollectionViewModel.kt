package com.obtador.delivery.features.driver.bagcollection.core

import com.obtador.delivery.features.common.presentation.BaseViewModel

/**
 * Starts from DriverBagCollectionState(), a blank screen; subclasses handle the actions.
 */
abstract class DriverBagCollectionViewModel :
    BaseViewModel<DriverBagCollectionState, DriverBagCollectionAction>(DriverBagCollectionState())
