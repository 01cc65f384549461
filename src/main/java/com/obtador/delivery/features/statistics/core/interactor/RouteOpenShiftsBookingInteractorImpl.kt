/*
 * Fetches the shift booking details, fills the worker id and phone number into the booking URL
 * template, and asks the router to open the result as a web page. Any failure along the way is
 * rewrapped as a RouteOpenShiftsBookingException. Its error code names the failing step, so
 * callers only need to handle that one exception type.
 */
package com.obtador.delivery.features.statistics.core.interactor

import com.obtador.delivery.features.router.RouteOpeningException
import com.obtador.delivery.features.router.Router
import com.obtador.delivery.features.statistics.core.interactor.model.RouteOpenShiftsBookingError
import com.obtador.delivery.features.statistics.core.interactor.model.RouteOpenShiftsBookingException
import com.obtador.delivery.features.statistics.core.repository.GetShiftBookingInfosRepository
import com.obtador.delivery.features.statistics.core.repository.GetShiftsBookingGetFormUrlException
import com.obtador.delivery.features.statistics.core.repository.GetShiftsBookingGetProfileException

import io.reactivex.Completable

/**
 * Default implementation of [RouteOpenShiftsBookingInteractor]
 */
class RouteOpenShiftsBookingInteractorImpl(
    private val getShiftBookingInfosRepository: GetShiftBookingInfosRepository,
    private val router: Router
) : RouteOpenShiftsBookingInteractor {

    companion object {
        /**
         * Placeholders are matched case-insensitively, every occurrence is replaced, and a
         * template without them passes through unchanged.
         */
        private const val WORKER_ID_FORMAT = "{worker_id}"
        private const val WORKER_PHONE_NUMBER_FORMAT = "{worker_phone_number}"
    }

    override fun invoke(): Completable {
        // Nothing runs until subscription, and fromCallable defers openWebPage so that anything it
        // throws becomes an error signal that the mapping below classifies. For example, a
        // template ending in ?id={WORKER_ID} with driverId 42 becomes ?id=42.
        return getShiftBookingInfosRepository()
            .map { infos ->
                infos.shiftsBookingUrl
                    .replace(WORKER_ID_FORMAT, infos.driverId.toString(), ignoreCase = true)
                    .replace(WORKER_PHONE_NUMBER_FORMAT, infos.driverPhoneNumber, ignoreCase = true)
            }
            .flatMapCompletable { formattedUrl ->
                Completable.fromCallable { router.openWebPage(formattedUrl) }
            }
            .onErrorResumeNext { throwable ->
                Completable.error(
                    RouteOpenShiftsBookingException(
                        error = when (throwable) {
                            is RouteOpeningException -> RouteOpenShiftsBookingError.OPEN_WEB_APP
                            is GetShiftsBookingGetFormUrlException -> RouteOpenShiftsBookingError.GET_FORM_URL
                            is GetShiftsBookingGetProfileException -> RouteOpenShiftsBookingError.GET_PROFILE
                            else -> RouteOpenShiftsBookingError.DEFAULT
                        }
                    )
                )
            }
    }
}
