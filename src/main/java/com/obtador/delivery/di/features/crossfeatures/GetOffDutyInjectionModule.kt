/*
 * Registers a Koin singleton for the off-duty interactor, wrapping a repository whose driver
 * storage and worker service Koin resolves by parameter type.
 */
package com.obtador.delivery.di.features.crossfeatures

import com.obtador.delivery.features.crossfeatures.getoffduty.core.interactor.GetOffDutyInteractor
import com.obtador.delivery.features.crossfeatures.getoffduty.core.interactor.GetOffDutyInteractorImpl
import com.obtador.delivery.features.crossfeatures.getoffduty.repository.GetOffDutyRepositoryImpl
import org.koin.dsl.module

val getOffDutyInjectionModule = module {

    single<GetOffDutyInteractor> {
        val getOffDutyRepository = GetOffDutyRepositoryImpl(
            driverStorage = get(),
            workerService = get()
        )

        // The repository is not registered itself, so only this interactor holds it.
        GetOffDutyInteractorImpl(getOffDutyRepository)
    }

}
