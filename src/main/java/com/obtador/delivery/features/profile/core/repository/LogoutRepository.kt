/*
 * Performs logout as an RxJava Completable; callers invoke it like a function.
 */
package com.obtador.delivery.features.profile.core.repository

import io.reactivex.Completable

interface LogoutRepository {

    operator fun invoke(): Completable
}
