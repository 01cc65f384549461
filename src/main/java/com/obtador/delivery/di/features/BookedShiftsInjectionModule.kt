/*
 * Registers with Koin how to build the booked shifts view model. A repository made from the
 * container's service and clock feeds the shifts interactor. The view model also gets a
 * day-selection interactor, resources from the Android context, and the container's scheduler
 * provider and locale.
 */
package com.obtador.delivery.di.features

import com.obtador.delivery.features.bookedshifts.core.presentation.BookedShiftsViewModel
import com.obtador.delivery.features.bookedshifts.interactor.GetBookedShiftsInteractorImpl
import com.obtador.delivery.features.bookedshifts.interactor.SelectDayInteractorImpl
import com.obtador.delivery.features.bookedshifts.presentation.BookedShiftsResourcesImpl
import com.obtador.delivery.features.bookedshifts.presentation.BookedShiftsViewModelImpl
import com.obtador.delivery.features.bookedshifts.repository.GetBookedShiftsRepositoryImpl

import org.koin.android.ext.koin.androidContext
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module

val bookedShiftsInjectionModule = module {
    viewModel<BookedShiftsViewModel> {
        val repository = GetBookedShiftsRepositoryImpl(
            service = get(),
            clock = get()
        )

        val getBookedShiftsInteractor = GetBookedShiftsInteractorImpl(
            repository = repository
        )

        // It takes no dependencies, so a fresh one is made for each view model instance instead of
        // being resolved from the container.
        val selectDayInteractor = SelectDayInteractorImpl()

        BookedShiftsViewModelImpl(
            getBookedShiftsInteractor = getBookedShiftsInteractor,
            selectDayInteractor = selectDayInteractor,
            resources = BookedShiftsResourcesImpl(androidContext().resources),
            schedulerProvider = get(),
            locale = get()
        )
    }
}
