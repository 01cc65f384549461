/*
 * Tells Koin how to build the NavigationAppSelector view model, whose lifetime follows the
 * requesting Android component rather than lasting the whole app.
 */
package com.obtador.delivery.di.features.crossfeatures

import com.obtador.delivery.features.crossfeatures.navigationappselector.core.interactor.IsAppInstalledInteractorImpl
import com.obtador.delivery.features.crossfeatures.navigationappselector.core.presentation.NavigationAppSelectorViewModel
import com.obtador.delivery.features.crossfeatures.navigationappselector.presentation.NavigationAppSelectorLogResourcesImpl
import com.obtador.delivery.features.crossfeatures.navigationappselector.presentation.NavigationAppSelectorResourcesImpl
import com.obtador.delivery.features.crossfeatures.navigationappselector.presentation.NavigationAppSelectorViewModelImpl
import org.koin.android.ext.koin.androidContext
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module

val navigationAppSelectorInjectionModule = module {
	viewModel<NavigationAppSelectorViewModel> {
		// Each new view model gets its own interactor, built from the package manager, and its own
		// two resource helpers, built from the app resources. The router and thot come from other
		// modules, which startup must load or resolution throws.
		NavigationAppSelectorViewModelImpl(
			IsAppInstalledInteractorImpl(androidContext().packageManager),
			NavigationAppSelectorResourcesImpl(androidContext().resources),
			NavigationAppSelectorLogResourcesImpl(androidContext().resources),
			router = get(),
			thot = get()
		)
	}
}
