/*
 * Turns a raw Double amount into display text.
 */
package com.obtador.delivery.features.driver.tourended.core.presentation

interface DriverTourEndedResources {
    fun formattedAmount(amount : Double) : String
}
