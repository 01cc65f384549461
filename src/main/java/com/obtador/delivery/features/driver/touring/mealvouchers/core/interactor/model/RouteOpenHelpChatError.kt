/*
 * Error kinds for opening the help chat; DEFAULT is the only one.
 */
package com.obtador.delivery.features.driver.touring.mealvouchers.core.interactor.model

enum class RouteOpenHelpChatError {
  DEFAULT
}
