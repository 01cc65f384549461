/*
 * The profile data the repository returns: name, phone number and company.
 */
package com.obtador.delivery.features.profile.core.repository.model

data class GetProfileDataModel(
    val name: String,
    val phoneNumber: String,
    val company: String
)
