/*
 * Opens a navigation app selector toward a hub's coordinates, using bicycle or car mode based on
 * the stored driver's vehicle. Each driver the storage stream emits triggers one router call. The
 * result completes only when that stream completes. Any failure, whether from storage or the
 * router, is rethrown as a RouteToHubException with a coarse error code.
 */
package com.obtador.delivery.features.driver.hubpresence.core

import com.obtador.delivery.features.driver.hubpresence.core.model.RouteToHubError
import com.obtador.delivery.features.driver.hubpresence.core.model.RouteToHubException
import com.obtador.delivery.features.router.NavigationMode
import com.obtador.delivery.features.router.RouteOpeningException
import com.obtador.delivery.features.router.Router
import com.obtador.delivery.storage.worker.models.DriverLocalModel
import io.reactivex.Completable
import io.reactivex.Observable

class RouteToHubNavigationInteractorImpl(
  private val router: Router,
  private val getCurrentDriverFromStorage: () -> Observable<DriverLocalModel>
) : RouteToHubNavigationInteractor {

  override fun invoke(
    latitude: Double,
    longitude: Double
  ): Completable = getCurrentDriverFromStorage.invoke()
    .flatMapCompletable { driver ->
      Completable.fromCallable {
        this.router.openNavigationAppSelector(
          latitude = latitude,
          longitude = longitude,
          mode = driver.vehicle.toNavigationMode()
        )
      }
    }
    .onErrorResumeNext { error ->
      Completable.error(
        RouteToHubException(
          error = when (error) {
            is RouteOpeningException -> RouteToHubError.OPEN_NAVIGATION_ERROR
            else -> RouteToHubError.DEFAULT
          }
        )
      )
    }

  /**
   * This is an exact, case-sensitive match: "cargobike" gives BICYCLE, while "Bicycle" or
   * "scooter" fall back to CAR.
   */
  private fun String.toNavigationMode(): NavigationMode =
    if (this in VEHICLES_TWO_WHEELS) NavigationMode.BICYCLE else NavigationMode.CAR

  companion object {
    private val VEHICLES_TWO_WHEELS = listOf("bicycle", "cargobike")
  }
}
