/*
 * getNextAddress returns a Maybe, so callers must handle three outcomes: one NextAddressDataModel,
 * completion with no value, or an error.
 */
package com.obtador.delivery.features.driver.touring.core.repository

import com.obtador.delivery.features.driver.touring.core.repository.model.NextAddressDataModel
import io.reactivex.Maybe

interface GetNextAddressRepository {
    fun getNextAddress(): Maybe<NextAddressDataModel>
}
