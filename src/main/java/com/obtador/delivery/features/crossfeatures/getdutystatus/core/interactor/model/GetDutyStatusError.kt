/*
 * The only failure kind of a duty status load, used for any error.
 */
package com.obtador.delivery.features.crossfeatures.getdutystatus.core.interactor.model

enum class GetDutyStatusError {
    DEFAULT
}
