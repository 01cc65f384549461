/*
 * Contract for resetting a password by phone number; the Completable signals only completion or an
 * error.
 */
package com.obtador.delivery.features.login.core.repository

import io.reactivex.Completable

interface ResetPasswordRepository {
    operator fun invoke(phoneNumber: String): Completable
}
