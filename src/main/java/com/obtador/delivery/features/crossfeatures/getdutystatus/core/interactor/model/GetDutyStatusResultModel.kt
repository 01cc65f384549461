/*
 * Result of a duty status load: a DutyStatusModel or an error kind.
 */
package com.obtador.delivery.features.crossfeatures.getdutystatus.core.interactor.model

sealed class GetDutyStatusResultModel {

    data class Success(
        val dutyStatus: DutyStatusModel
    ) : GetDutyStatusResultModel()

    data class Failure(
        val error: GetDutyStatusError
    ) : GetDutyStatusResultModel()
}
