/*
 * Outcome of a state fetch: either a parsed state with its threshold in milliseconds, or an error.
 */
package com.obtador.delivery.features.driver.state.core.interactor.model

sealed class StateResultModel {
    data class Success(val state: StateModel, val thresholdInMillis: Long) : StateResultModel()
    data class Failure(val error: StateError = StateError.DEFAULT) : StateResultModel()
}
