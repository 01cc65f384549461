/*
 * Single entry point returning a Completable; the implementation below opens the Shyftplan page.
 */
package com.obtador.delivery.features.driver.notshifted.core.interactor

import io.reactivex.Completable

interface RouteShyftplanInteractor {
    operator fun invoke(): Completable
}
