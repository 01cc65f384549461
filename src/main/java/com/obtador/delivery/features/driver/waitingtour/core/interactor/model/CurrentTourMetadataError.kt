/*
 * Error kinds for loading tour metadata; Default carries an optional message.
 */
package com.obtador.delivery.features.driver.waitingtour.core.interactor.model

sealed class CurrentTourMetadataError {
    data class Default(val message: String?) : CurrentTourMetadataError()
}
