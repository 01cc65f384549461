/*
 * Fetches the URL from the repository and hands it to the router to open as a web page, all inside
 * one Completable. Each stage's failure is replaced by a RouteShyftplanException naming that
 * stage, so callers can tell a lookup failure from a browser failure. Nothing runs until the
 * Completable is subscribed.
 */
package com.obtador.delivery.features.driver.notshifted.interactor

import com.obtador.delivery.features.driver.notshifted.core.interactor.RouteShyftplanInteractor
import com.obtador.delivery.features.driver.notshifted.core.interactor.model.RouteShyftplanError
import com.obtador.delivery.features.driver.notshifted.core.interactor.model.RouteShyftplanException
import com.obtador.delivery.features.driver.notshifted.core.repository.GetShyftplanUrlRepository
import com.obtador.delivery.features.router.Router

import io.reactivex.Completable
import io.reactivex.Single

class RouteShyftplanInteractorImpl(
    private val repository: GetShyftplanUrlRepository,
    private val router: Router
) : RouteShyftplanInteractor {

    override fun invoke(): Completable = repository.invoke()
        .onErrorResumeNext {
            // Any repository error, of whatever type, becomes GET_SHYFTSPLAN_URL and the original
            // exception is dropped; sitting before flatMapCompletable, it cannot catch router
            // errors.
            Single.error(
                RouteShyftplanException(
                    RouteShyftplanError.GET_SHYFTSPLAN_URL
                )
            )
        }
        .flatMapCompletable { url ->
            Completable.fromCallable { router.openWebPage(url) }
                .onErrorResumeNext {
                    // fromCallable runs openWebPage at subscription time and ignores its return
                    // value; anything it throws becomes OPEN_BROWSER_APP.
                    Completable.error(
                        RouteShyftplanException(
                            RouteShyftplanError.OPEN_BROWSER_APP
                        )
                    )
                }
        }
}
