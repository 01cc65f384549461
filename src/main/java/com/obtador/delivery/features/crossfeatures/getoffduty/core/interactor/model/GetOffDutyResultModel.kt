/*
 * Outcome of going off duty: success, or failure with an optional message.
 */
package com.obtador.delivery.features.crossfeatures.getoffduty.core.interactor.model

sealed class GetOffDutyResultModel {
    object Success : GetOffDutyResultModel()
    data class Failure(val message: String? = null): GetOffDutyResultModel()
}
