/*
 * Contract for fetching the available country codes, delivered as one RxJava Single emission of
 * the whole list.
 */
package com.obtador.delivery.features.login.core.repository

import com.obtador.delivery.features.login.core.repository.model.CountryCodeDataModel
import io.reactivex.Single

interface GetAvailableCountryCodesRepository {
    operator fun invoke(): Single<List<CountryCodeDataModel>>
}
