/*
 * Contract for opening a help chat about an order, passing the expected and validated amounts as
 * text.
 */
package com.obtador.delivery.features.driver.touring.mealvouchers.core.interactor

import io.reactivex.Completable

interface RouteHelpChatInteractor {

  operator fun invoke(
      orderName: String,
      expectedAmount: String,
      validatedAmount: String
  ): Completable
}
