/*
 * The outcome of fetching the driver id is either the numeric id or an error.
 */
package com.obtador.delivery.features.help.contactus.interactor.model

internal sealed class GetDriverIdResultModel {

    data class Success(val id: Int) : GetDriverIdResultModel()

    data class Failure(val error: GetWorkerIdError) : GetDriverIdResultModel()
}
