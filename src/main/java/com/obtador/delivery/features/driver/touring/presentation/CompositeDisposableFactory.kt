/*
 * Returns a new empty RxJava CompositeDisposable on every call.
 */
package com.obtador.delivery.features.driver.touring.presentation

import io.reactivex.disposables.CompositeDisposable

private object CompositeDisposableFactory : () -> CompositeDisposable {

    override fun invoke() = CompositeDisposable()
}
