/*
 * Single-field model holding the phone number for a password reset.
 */
package com.obtador.delivery.network.retrofit.login.model

data class ResetPasswordJsonModel(
    val phone: String
)
