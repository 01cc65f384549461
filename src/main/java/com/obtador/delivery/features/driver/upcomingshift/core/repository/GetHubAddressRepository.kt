/*
 * Contract for getting the hub address: invoking the repository returns a Single that emits one
 * AddressDataModel or an error.
 */
package com.obtador.delivery.features.driver.upcomingshift.core.repository

import com.obtador.delivery.features.driver.upcomingshift.core.repository.model.AddressDataModel
import io.reactivex.Single

interface GetHubAddressRepository {

    operator fun invoke(): Single<AddressDataModel>
}
