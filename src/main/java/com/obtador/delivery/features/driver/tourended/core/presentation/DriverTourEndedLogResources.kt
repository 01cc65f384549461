/*
 * Supplies log text for tour summary outcomes; failure variants embed an error message, and
 * summary variants take the retry flag.
 */
package com.obtador.delivery.features.driver.tourended.core.presentation

interface DriverTourEndedLogResources {

    val summarizingSuccessfully : String

    fun gettingTourSummarySuccessfully(isRetry : Boolean) : String

    fun summarizingFailure(message : String) : String

    fun gettingTourSummaryFailure(message : String, isRetry : Boolean) : String
}
