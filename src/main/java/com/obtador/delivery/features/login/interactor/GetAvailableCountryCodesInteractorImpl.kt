/*
 * Loads the available country codes from the repository and reports the outcome as a result model
 * instead of an error signal. A success becomes Success with each item converted. Any error
 * becomes Failure with a Default error holding the exception message.
 */
package com.obtador.delivery.features.login.interactor

import com.obtador.delivery.features.login.core.interactor.GetAvailableCountryCodesInteractor
import com.obtador.delivery.features.login.core.interactor.model.CountryCodeModel
import com.obtador.delivery.features.login.core.interactor.model.GetAvailableCountryCodesErrorModel
import com.obtador.delivery.features.login.core.interactor.model.GetAvailableCountryCodesResultModel
import com.obtador.delivery.features.login.core.repository.GetAvailableCountryCodesRepository
import com.obtador.delivery.features.login.core.repository.model.CountryCodeDataModel
import io.reactivex.Single

class GetAvailableCountryCodesInteractorImpl(
    private val repository: GetAvailableCountryCodesRepository
) : GetAvailableCountryCodesInteractor {

    /**
     * cast widens Success to the base result type so onErrorReturn can emit a Failure in the same
     * Single. An empty repository list still gives Success with an empty list.
     */
    override fun invoke(): Single<GetAvailableCountryCodesResultModel> {
        return repository.invoke()
            .map { list -> GetAvailableCountryCodesResultModel.Success(list.map { it.toCountryCodeModel() }) }
            .cast(GetAvailableCountryCodesResultModel::class.java)
            .onErrorReturn {
                GetAvailableCountryCodesResultModel.Failure(
                    GetAvailableCountryCodesErrorModel.Default(it.message)
                )
            }
    }

    /**
     * Arguments are passed by position, so their order must match the CountryCodeModel
     * constructor.
     */
    private fun CountryCodeDataModel.toCountryCodeModel() = CountryCodeModel(code, phoneCode, unicode)
}
