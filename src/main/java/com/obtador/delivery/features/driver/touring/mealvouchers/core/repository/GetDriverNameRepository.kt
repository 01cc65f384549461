/*
 * Declares an invocable source that emits one string value or an error.
 */
package com.obtador.delivery.features.driver.touring.mealvouchers.core.repository

import io.reactivex.Single

interface GetDriverNameRepository {
    operator fun invoke(): Single<String>
}
