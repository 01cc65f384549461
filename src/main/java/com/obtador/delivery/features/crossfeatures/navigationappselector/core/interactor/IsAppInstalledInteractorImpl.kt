/*
 * Reports whether a package is installed by asking PackageManager for its info inside a Single,
 * turning any failure into false.
 */
package com.obtador.delivery.features.crossfeatures.navigationappselector.core.interactor

import android.content.pm.PackageManager

import io.reactivex.Single

class IsAppInstalledInteractorImpl(
    private val packageManager: PackageManager
) : IsAppInstalledInteractor {

  override fun invoke(packageName: String): Single<Boolean> {
    return Single.fromCallable {
      // The returned info is unused; the call only matters because it throws when the package is
      // absent.
      packageManager.getPackageInfo(packageName, 0)
      true
    }.onErrorReturnItem(false)
  }
}
