/*
 * Collects the cross-feature Koin modules into one list used at startup.
 */
package com.obtador.delivery.di.features.crossfeatures

object CrossFeaturesInjection {
    /**
     * Koin's plus on modules yields a List<Module>, and a module left out here is never loaded
     * through this list.
     */
    val modules = getOffDutyInjectionModule +
            getDutyStatusInjectionModule +
            locationObserverInjectionModule +
            locationUpdaterInjectionModule +
            bagStickersScannerInjectionModule +
            hubCodeScannerInjectionModule +
            connectivityMonitorInjectionModule +
            navigationAppSelectorInjectionModule
}
