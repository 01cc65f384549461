/*
 * Registers the bag sticker scanner's view model with Koin. Its QR and verification-code checks,
 * the collected and dropped-off save steps with their repositories, four tracking interactors and
 * a resources wrapper are all built inline each time the view model is created. None of them are
 * shared between view model instances; only the values passed in through get() come from other
 * definitions.
 */
package com.obtador.delivery.di.features.crossfeatures

import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.interactor.CheckBagStickerQrCodeInteractorImpl
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.interactor.CheckBagStickerVerificationCodeInteractorImpl
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.interactor.SaveBagStickersCollectedInteractorImpl
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.interactor.SaveBagStickersDroppedOffInteractorImpl
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.presentation.BagStickersScannerViewModel
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.presentation.BagStickersScannerResourcesImpl
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.presentation.BagStickersScannerViewModelImpl
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.repository.SaveBagStickersCollectedRepositoryImpl
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.repository.SaveBagStickersDroppedOffRepositoryImpl
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.tracker.TrackScanFailureInteractorImpl
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.tracker.TrackScanSuccessInteractorImpl
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.tracker.TrackVerificationCodeFailureInteractorImpl
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.tracker.TrackVerificationCodeSuccessInteractorImpl
import org.koin.android.ext.koin.androidContext
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module

val bagStickersScannerInjectionModule = module {

    // Declared through viewModel and bound to the BagStickersScannerViewModel interface, so
    // screens request the interface and Koin ties each instance to its owner's lifecycle instead
    // of keeping one for the whole app.
    viewModel<BagStickersScannerViewModel> {
        // Argument order must match the constructor. Koin fills each bare get() from the parameter
        // type at that position, and resources come from the application context rather than an
        // activity.
        BagStickersScannerViewModelImpl(
            CheckBagStickerQrCodeInteractorImpl(),
            CheckBagStickerVerificationCodeInteractorImpl(),
            SaveBagStickersCollectedInteractorImpl(SaveBagStickersCollectedRepositoryImpl(get())),
            SaveBagStickersDroppedOffInteractorImpl(SaveBagStickersDroppedOffRepositoryImpl(get())),
            TrackScanSuccessInteractorImpl(get()),
            TrackScanFailureInteractorImpl(get()),
            TrackVerificationCodeSuccessInteractorImpl(get()),
            TrackVerificationCodeFailureInteractorImpl(get()),
            BagStickersScannerResourcesImpl(androidContext().resources),
            get()
        )
    }
}
