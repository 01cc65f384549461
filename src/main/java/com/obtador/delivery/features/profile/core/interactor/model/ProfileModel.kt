/*
 * Profile returned by the interactor; isInternal is derived from matching the company field.
 */
package com.obtador.delivery.features.profile.core.interactor.model

data class ProfileModel(
    val name: String,
    val phoneNumber: String,
    val isInternal: Boolean
)
