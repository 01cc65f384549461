/*
 * Abstract base for the statistics screen's view model, binding BaseViewModel to StatisticsState
 * and StatisticsAction; subclasses supply the behaviour and the initial state.
 */
package com.obtador.delivery.features.statistics.core.presentation

import com.obtador.delivery.features.common.presentation.BaseViewModel
import com.obtador.delivery.features.statistics.core.presentation.model.StatisticsAction
import com.obtador.delivery.features.statistics.core.presentation.model.StatisticsState

abstract class StatisticsViewModel(initialState: StatisticsState) :
    BaseViewModel<StatisticsState, StatisticsAction>(initialState)
