/*
 * Display fields for one hub; the defaults give an empty placeholder with id -1.
 */
package com.obtador.delivery.features.hubs.core.presentation.model

data class HubState(
    val id: Int = -1,
    val shortName: String = "",
    val name: String = "",
    val address: String = ""
)
