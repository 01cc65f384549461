/*
 * Fetches the delivery standard phone number, then asks the router to open a call with it. A
 * failure from either step is rewrapped as RouteCallDeliveryStandardException. Its error code
 * tells the caller why: the phone lookup failed, no app could open the call, or DEFAULT for
 * anything else. The original throwable is kept as the cause.
 */
package com.obtador.delivery.features.help.home.interactor

import com.obtador.delivery.features.help.home.core.interactor.RouteCallDeliveryStandardInteractor
import com.obtador.delivery.features.help.home.core.interactor.model.RouteCallDeliveryStandardError
import com.obtador.delivery.features.help.home.core.interactor.model.RouteCallDeliveryStandardException
import com.obtador.delivery.features.help.home.core.repository.GetDeliveryStandardPhoneNumberException
import com.obtador.delivery.features.help.home.core.repository.GetDeliveryStandardPhoneRepository
import com.obtador.delivery.features.router.RouteOpeningException
import com.obtador.delivery.features.router.Router
import io.reactivex.Completable

class RouteCallDeliveryStandardInteractorImpl(
    private val repository: GetDeliveryStandardPhoneRepository,
    private val router: Router
) : RouteCallDeliveryStandardInteractor {

    override fun invoke(): Completable {
        return repository()
            .flatMapCompletable {
                // fromCallable defers openCall until subscription and turns anything it throws
                // into an error signal for onErrorResumeNext; the call's return value is
                // discarded.
                Completable.fromCallable { router.openCall(phoneNumber = it) }
            }
            .onErrorResumeNext {
                // For example, a RouteOpeningException from openCall becomes PHONE_APP_NOT_FOUND,
                // while a repository error of any other type becomes DEFAULT.
                Completable.error(
                    RouteCallDeliveryStandardException(
                        when (it) {
                            is GetDeliveryStandardPhoneNumberException ->
                                RouteCallDeliveryStandardError.GET_PHONE_NUMBER
                            is RouteOpeningException ->
                                RouteCallDeliveryStandardError.PHONE_APP_NOT_FOUND
                            else ->
                                RouteCallDeliveryStandardError.DEFAULT
                        },
                        it
                    )
                )
            }
    }
}
