/*
 * Holds a customer's first and last name and two phone numbers, and every field may be null.
 */
package com.obtador.delivery.network.retrofit.worker.models

data class CustomerJsonModel(
    val firstName : String?,
    val lastName : String?,
    val contactPhone : String?,
    val customerPhone : String?
)
