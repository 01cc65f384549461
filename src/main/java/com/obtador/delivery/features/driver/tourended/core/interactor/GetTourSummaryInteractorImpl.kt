/*
 * Loads the ended tour's summary from the repository and maps its data models into interactor
 * models: the address, with an optional location, and the delivery counts. Any error from the
 * repository becomes a Failure holding the throwable, so the Single emits a result instead of
 * failing.
 */
package com.obtador.delivery.features.driver.tourended.core.interactor

import com.obtador.delivery.features.driver.tourended.core.interactor.model.AddressModel
import com.obtador.delivery.features.driver.tourended.core.interactor.model.GetTourSummaryResultModel
import com.obtador.delivery.features.crossfeatures.getdutystatus.core.interactor.model.LocationModel
import com.obtador.delivery.features.driver.tourended.core.interactor.model.SummaryModel
import com.obtador.delivery.features.driver.tourended.core.interactor.model.TourSummaryModel
import com.obtador.delivery.features.driver.tourended.core.repository.GetTourSummaryRepository
import com.obtador.delivery.features.driver.tourended.core.repository.model.AddressDataModel
import com.obtador.delivery.features.driver.tourended.core.repository.model.GetTourSummaryDataModel
import com.obtador.delivery.features.driver.tourended.core.repository.model.LocationDataModel
import com.obtador.delivery.features.driver.tourended.core.repository.model.SummaryDataModel
import io.reactivex.Single

internal class GetTourSummaryInteractorImpl(private val repository: GetTourSummaryRepository) :
    GetTourSummaryInteractor {

    override fun invoke(): Single<GetTourSummaryResultModel> {
        return repository.invoke()
            .map<GetTourSummaryResultModel> { GetTourSummaryResultModel.Success(it.toTourSummaryModel()) }
            .onErrorReturn { GetTourSummaryResultModel.Failure(throwable = it) }
    }

    /**
     * Address and summary are mapped without null checks.
     */
    private fun GetTourSummaryDataModel.toTourSummaryModel() = TourSummaryModel(
        address = address.toAddressModel(),
        summary = summary.toSummaryModel()
    )

    /**
     * A missing location stays null.
     */
    private fun AddressDataModel.toAddressModel() = AddressModel(
        name = name,
        street = street,
        zipCode = zipCode,
        city = city,
        location = location?.toLocationModel()
    )

    /**
     * Builds the LocationModel from the getdutystatus feature, so both features share one location
     * type.
     */
    private fun LocationDataModel.toLocationModel() = LocationModel(
        latitude = latitude,
        longitude = longitude
    )

    /**
     * The three counts are copied unchanged.
     */
    private fun SummaryDataModel.toSummaryModel() = SummaryModel(
        addressesDelivered = addressesDelivered,
        ordersDelivered = ordersDelivered,
        ordersFailed = ordersFailed,
        mealVouchersToReturn = mealVouchersToReturnInCents.toDouble() / 100
    )

}
