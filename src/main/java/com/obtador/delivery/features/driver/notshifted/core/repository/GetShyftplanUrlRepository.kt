/*
 * Supplies a URL string as a Single, which the routing interactor opens.
 */
package com.obtador.delivery.features.driver.notshifted.core.repository

import io.reactivex.Single

interface GetShyftplanUrlRepository {
    operator fun invoke(): Single<String>
}
