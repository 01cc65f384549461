/*
 * Turns the repository's driver company data into a success-or-failure result. The single value is
 * mapped to Success with two derived flags, then widened to the result supertype so that Failure
 * can be emitted in the same stream. Any upstream error is replaced by Failure, so subscribers
 * receive a value rather than an error signal.
 */
package com.obtador.delivery.features.help.home.interactor

import com.obtador.delivery.features.help.home.core.interactor.GetDriverCompanyInteractor
import com.obtador.delivery.features.help.home.core.interactor.model.DriverCompanyResultModel
import com.obtador.delivery.features.help.home.core.repository.GetDriverCompanyRepository
import com.obtador.delivery.features.help.home.core.repository.model.DriverCompanyDataModel
import io.reactivex.Single

class GetDriverCompanyInteractorImpl(
    private val repository: GetDriverCompanyRepository
) : GetDriverCompanyInteractor {

    override fun invoke(): Single<DriverCompanyResultModel> {
        // The cast widens Single<Success> to Single<DriverCompanyResultModel>; without it
        // onErrorReturn could not return a Failure.
        return repository()
            .map { it.toSuccess() }
            .cast(DriverCompanyResultModel::class.java)
            .onErrorReturn { DriverCompanyResultModel.Failure() }
    }

    private fun DriverCompanyDataModel.toSuccess(): DriverCompanyResultModel.Success {
        // Company match is exact and case-sensitive, so "obtador" gives isInternalDriver false.
        // previousShift counts only when isShifted is true, not null.
        return DriverCompanyResultModel.Success(
            isInternalDriver = company == COMPANY_AE || company == COMPANY_OBTADOR,
            isOnDuty = currentShift != null || previousShift?.isShifted == true
        )
    }

    companion object {
        private const val COMPANY_AE = "AE"
        private const val COMPANY_OBTADOR = "Obtador"
    }
}
