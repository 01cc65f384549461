/*
 * Logs a driver in through LoginService, stores the returned driver in DriverStorage, and only
 * then emits the login converted into data models. Service and storage failures are wrapped as
 * LoginException. Private extension functions carry the remote models into data models, filling
 * defaults for absent optional fields and parsing timestamps with one shared pattern.
 */
package com.obtador.delivery.features.login.repository

import com.obtador.delivery.features.login.core.repository.LoginException
import com.obtador.delivery.features.login.core.repository.LoginRepository
import com.obtador.delivery.features.login.core.repository.model.DriverDataModel
import com.obtador.delivery.features.login.core.repository.model.FutureShiftDataModel
import com.obtador.delivery.features.login.core.repository.model.HubDataModel
import com.obtador.delivery.features.login.core.repository.model.LocationDataModel
import com.obtador.delivery.features.login.core.repository.model.LoginDataModel
import com.obtador.delivery.network.user.model.DriverRemoteModel
import com.obtador.delivery.network.user.model.FutureShiftRemoteModel
import com.obtador.delivery.network.user.model.HubRemoteModel
import com.obtador.delivery.network.user.model.LocationPointRemoteModel
import com.obtador.delivery.network.user.model.LoginRemoteModel
import com.obtador.delivery.network.user.services.LoginService
import com.obtador.delivery.network.user.services.LoginServiceException
import com.obtador.delivery.storage.worker.DriverStorage
import com.obtador.delivery.storage.worker.models.DriverLocalModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import org.joda.time.format.DateTimeFormat

class LoginRepositoryImpl(
  private val loginService: LoginService,
  private val driverStorage: DriverStorage
) : LoginRepository {
  companion object {
    /**
     * The 'Z' is a quoted literal, not a zone, so timestamps are read as local date-times with no
     * offset applied, and a value without the three millisecond digits fails to parse.
     */
    private val parser = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
  }

  /**
   * The login is emitted only after the driver has been saved. If the result has no value or no
   * driver, the stream fails with the result's exception, or with a LoginException holding null
   * when there is none. An exception thrown while mapping inside toSingle reaches the subscriber
   * unwrapped.
   */
  override fun login(phone: String, password: String): Observable<LoginDataModel> =
    loginService.postLogin(phone, password)
      .onErrorResumeNext { throwable ->
        Single.error(throwable.toLoginException())
      }
      .flatMap { loginResult ->
        val loginRemoteModel = loginResult.getOrNull()
        // A missing login or a login without driver both end in an error
        loginRemoteModel?.driver?.let { driver ->
          driverStorage.setCurrentDriver(
            DriverLocalModel(
              id = driver.id,
              name = driver.name,
              phoneNumber = driver.phone,
              company = driver.company,
              vehicle = driver.vehicle
            )
          ).onErrorResumeNext { throwable ->
            Completable.error(throwable.toLoginException())
          }.toSingle { loginRemoteModel.toLogin() }
        } ?: Single.error(loginResult.exceptionOrNull().toLoginException())
      }
      .toObservable()

  /**
   * A missing id becomes 0.
   */
  private fun LoginRemoteModel.toLogin() =
    LoginDataModel(
      id = id ?: 0,
      token = token,
      refreshToken = refreshToken,
      driver = driver?.toDriver()
    )

  /**
   * Only a stateInt of exactly 1 gives state true; any other value gives false. A missing hubId
   * becomes an empty string and missing shifts an empty list.
   */
  private fun DriverRemoteModel.toDriver() =
    DriverDataModel(
      id = id,
      company = company,
      state = stateInt == 1,
      vehicle = vehicle,
      name = name,
      phone = phone,
      location = location?.toLocation(),
      hubId = hubId ?: "",
      shifts = shifts?.map { it.toFutureShift() } ?: emptyList()
    )

  /**
   * Coordinates are read as longitude then latitude, so a list with fewer than two entries throws
   * an index error.
   */
  private fun LocationPointRemoteModel.toLocation() =
    LocationDataModel(
      type = type ?: "",
      longitude = coordinates[0].toDouble(),
      latitude = coordinates[1].toDouble()
    )

  /**
   * Both shift bounds and the hub's createdAt go through the shared parser and throw on text that
   * does not match its pattern.
   */
  private fun FutureShiftRemoteModel.toFutureShift() =
    FutureShiftDataModel(
      startsDate = parser.parseLocalDateTime(startsAt),
      endsDate = parser.parseLocalDateTime(endsAt),
      hub = hub.toHub()
    )

  private fun HubRemoteModel.toHub() =
    HubDataModel(
      name = name,
      location = location.toLocation(),
      address = address,
      operational = operational,
      createdAt = parser.parseLocalDateTime(createdAt),
      createdOrderId = createdOrderId
    )

  /**
   * For a LoginServiceException the service's code becomes the message, so callers can match on
   * it. Any other throwable keeps its own message, and the throwable is kept as cause.
   */
  private fun Throwable?.toLoginException(): LoginException {
    val message = when (this) {
      null -> null
      is LoginServiceException -> code
      else -> this?.message
    }
    return LoginException(message, this)
  }
}
