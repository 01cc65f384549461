/*
 * There is only one error value, so a failure carries no cause.
 */
package com.obtador.delivery.features.help.contactus.interactor.model

internal enum class GetWorkerIdError {
    DEFAULT,
}
