/*
 * Reasons a driver-company lookup can fail; DEFAULT is the only one and Failure's default.
 */
package com.obtador.delivery.features.help.home.core.interactor.model

enum class DriverCompanyError {
    DEFAULT
}
