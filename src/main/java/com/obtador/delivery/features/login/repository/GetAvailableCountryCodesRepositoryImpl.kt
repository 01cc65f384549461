/*
 * Fetches the available country codes through an injected service function and turns each remote
 * entry into a CountryCodeDataModel with the same code, phone code and unicode. The list keeps its
 * order and length, so an empty list stays empty.
 */
package com.obtador.delivery.features.login.repository

import com.obtador.delivery.features.login.core.repository.GetAvailableCountryCodesException
import com.obtador.delivery.features.login.core.repository.GetAvailableCountryCodesRepository
import com.obtador.delivery.features.login.core.repository.model.CountryCodeDataModel
import com.obtador.delivery.network.config.model.CountryCodeRemoteModel
import io.reactivex.Single

class GetAvailableCountryCodesRepositoryImpl(
  private val getAvailableCountryCodesFromService: () -> Single<List<CountryCodeRemoteModel>>
) : GetAvailableCountryCodesRepository {
  /**
   * The error handler comes after the map step, so a failure from the service or from converting
   * reaches subscribers as GetAvailableCountryCodesException, with the original message and the
   * original throwable as cause.
   */
  override fun invoke(): Single<List<CountryCodeDataModel>> =
    getAvailableCountryCodesFromService()
      .map { serviceList ->
        serviceList.map { it.toCountryCodeDataModel() }
      }
      .onErrorResumeNext { throwable ->
        Single.error(
          GetAvailableCountryCodesException(
            message = throwable.message,
            cause = throwable
          )
        )
      }

  private fun CountryCodeRemoteModel.toCountryCodeDataModel(): CountryCodeDataModel =
    CountryCodeDataModel(
      code,
      phoneCode,
      unicode
    )
}
