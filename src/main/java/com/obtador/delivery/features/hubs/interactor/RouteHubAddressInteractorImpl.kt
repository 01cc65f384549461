/*
 * Opens a hub address in a map through the router after URL-encoding it. Any failure is re-emitted
 * as a RouteOpenMapException, whose error separates a RouteOpeningException from every other
 * throwable.
 */
package com.obtador.delivery.features.hubs.interactor

import com.obtador.delivery.features.hubs.core.interactor.RouteOpenHubAddressInteractor
import com.obtador.delivery.features.hubs.core.interactor.model.RouteOpenMapError
import com.obtador.delivery.features.hubs.core.interactor.model.RouteOpenMapException
import com.obtador.delivery.features.router.RouteOpeningException
import com.obtador.delivery.features.router.Router
import io.reactivex.Completable
import java.net.URLEncoder

internal class RouteHubAddressInteractorImpl(
    private val router: Router
) : RouteOpenHubAddressInteractor {

    companion object {
        private const val ENCODING = "utf-8"
    }

    override fun invoke(address: String): Completable =
        Completable.fromCallable {
            // fromCallable defers this call until subscription. URLEncoder applies form encoding,
            // so "1 Main St" is passed as "1+Main+St".
            router.openMap(URLEncoder.encode(address, ENCODING))
        }.onErrorResumeNext {
            // The original throwable is not attached to the new exception; only the chosen error
            // code reaches the subscriber.
            Completable.error(
                RouteOpenMapException(
                    error = when (it) {
                        is RouteOpeningException -> RouteOpenMapError.OPEN_MAP_APP
                        else -> RouteOpenMapError.DEFAULT
                    }
                )
            )
        }
}
