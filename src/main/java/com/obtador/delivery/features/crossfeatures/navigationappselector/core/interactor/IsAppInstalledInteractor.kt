/*
 * Declares an asynchronous check of whether a package is installed on the device.
 */
package com.obtador.delivery.features.crossfeatures.navigationappselector.core.interactor

import io.reactivex.Single

interface IsAppInstalledInteractor {
  operator fun invoke(packageName: String): Single<Boolean>
}
