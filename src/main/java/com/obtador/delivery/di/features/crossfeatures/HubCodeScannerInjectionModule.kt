/*
 * Declares how Koin builds the hub code scanner view model. A QR code verification chain, running
 * from the service through the repository to the interactor, is assembled alongside four tracking
 * interactors. These cover success and failure for both scanning and code checks. All of them go
 * to a single view model together with a scheduler provider, and nothing here is shared with other
 * modules except what Koin resolves.
 */
package com.obtador.delivery.di.features.crossfeatures

import com.obtador.delivery.features.crossfeatures.hubcodescanner.core.interactor.VerifyQrCodeInteractorImpl
import com.obtador.delivery.features.crossfeatures.hubcodescanner.core.presentation.HubCodeScannerViewModel
import com.obtador.delivery.features.crossfeatures.hubcodescanner.presentation.HubCodeScannerViewModelImpl
import com.obtador.delivery.features.crossfeatures.hubcodescanner.repository.VerifyQrCodeRepositoryImpl
import com.obtador.delivery.features.crossfeatures.hubcodescanner.tracker.TrackCodeFailureInteractorImpl
import com.obtador.delivery.features.crossfeatures.hubcodescanner.tracker.TrackCodeSuccessInteractorImpl
import com.obtador.delivery.features.crossfeatures.hubcodescanner.tracker.TrackScanFailureInteractorImpl
import com.obtador.delivery.features.crossfeatures.hubcodescanner.tracker.TrackScanSuccessInteractorImpl
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module

val hubCodeScannerInjectionModule = module {

    // The viewModel definition builds a fresh repository and set of interactors for each view
    // model owner rather than sharing one graph.
    viewModel<HubCodeScannerViewModel> {
        val verifyQrCodeRepository = VerifyQrCodeRepositoryImpl(
            qrCodeService = get()
        )
        val verifyQrCodeInteractor = VerifyQrCodeInteractorImpl(verifyQrCodeRepository)
        // All four trackers resolve the same tracker type, so whether they share an instance
        // depends on how that type is registered.
        val trackScanSuccessInteractor = TrackScanSuccessInteractorImpl(tracker = get())
        val trackScanFailureInteractor = TrackScanFailureInteractorImpl(tracker = get())
        val trackCodeSuccessInteractor = TrackCodeSuccessInteractorImpl(tracker = get())
        val trackCodeFailureInteractor = TrackCodeFailureInteractorImpl(tracker = get())

        // Named arguments bind each tracking interactor to its parameter by name, so the order
        // listed here does not matter.
        HubCodeScannerViewModelImpl(
            verifyQrCodeInteractor = verifyQrCodeInteractor,
            trackCodeSuccessInteractor = trackCodeSuccessInteractor,
            trackCodeFailureInteractor = trackCodeFailureInteractor,
            trackScanSuccessInteractor = trackScanSuccessInteractor,
            trackScanFailureInteractor = trackScanFailureInteractor,
            schedulerProvider = get()
        )
    }

}
