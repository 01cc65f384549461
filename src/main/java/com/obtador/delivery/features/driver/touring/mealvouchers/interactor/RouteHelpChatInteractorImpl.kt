/*
 * Opens a help chat whose first message is built from the driver name plus the given order name
 * and amounts. invoke fetches the driver name first, then formats initialMessageFormat with it and
 * calls the router inside a Completable, so routing happens only after the name arrives. Any
 * failure in the lookup, the formatting or the routing is rewrapped as a RouteHelpChatException
 * with the DEFAULT error and the original cause.
 */
package com.obtador.delivery.features.driver.touring.mealvouchers.interactor

import com.obtador.delivery.features.driver.touring.mealvouchers.core.interactor.RouteHelpChatInteractor
import com.obtador.delivery.features.driver.touring.mealvouchers.core.interactor.model.RouteHelpChatException
import com.obtador.delivery.features.driver.touring.mealvouchers.core.interactor.model.RouteOpenHelpChatError
import com.obtador.delivery.features.driver.touring.mealvouchers.core.repository.GetDriverNameRepository
import com.obtador.delivery.features.router.Router

import io.reactivex.Completable

class RouteHelpChatInteractorImpl(
    private val getDriverNameRepository: GetDriverNameRepository,
    private val router: Router,
    private val initialMessageFormat: String,
) : RouteHelpChatInteractor {

    override fun invoke(
        orderName: String,
        expectedAmount: String,
        validatedAmount: String,
    ): Completable =
        getDriverNameRepository()
            .flatMapCompletable { driverName ->
                Completable.fromCallable {
                    router.openHelpChat(
                        initialMessage = initialMessageFormat.format(
                            driverName,
                            orderName,
                            validatedAmount,
                            expectedAmount,
                        ),
                    )
                }
            }.onErrorResumeNext { error ->
                Completable.error(
                    RouteHelpChatException(
                        error = RouteOpenHelpChatError.DEFAULT,
                        cause = error,
                    ),
                )
            }
}
