/*
 * Outcome of loading a profile: either the mapped profile or an error kind.
 */
package com.obtador.delivery.features.profile.core.interactor.model

sealed class GetProfileResultModel {
    data class Success(val profile: ProfileModel) : GetProfileResultModel()
    data class Failure(val error: GetProfileError) : GetProfileResultModel()
}
