/*
 * Outcome of a periodic picking time request: a duration split into minutes and seconds, or an
 * error.
 */
package com.obtador.delivery.features.driver.bagcollection.core.model

sealed class GetPeriodicPickingTimeResultModel {
    data class Success(val minutes: Int, val seconds: Int) : GetPeriodicPickingTimeResultModel()
    /**
     * Called with no argument, it wraps a Default error whose message is null.
     */
    data class Failure(val error: GetPeriodicPickingTimeErrorModel = GetPeriodicPickingTimeErrorModel.Default()) :
        GetPeriodicPickingTimeResultModel()
}
