/*
 * Fetches the hub list through a Retrofit-generated client for the relative path depots and
 * converts each JSON hub into a HubRemoteModel. Errors never end the stream: they are turned into
 * a Result.failure value. HTTP errors become a HubServiceException carrying an optional API error
 * code read from the response body. Other throwables pass through unchanged.
 */
package com.obtador.delivery.network.retrofit.hub

import com.obtador.delivery.network.common.ApiError
import com.obtador.delivery.network.hubs.HubService
import com.obtador.delivery.network.hubs.HubServiceException
import com.obtador.delivery.network.hubs.model.HubRemoteModel
import com.obtador.delivery.network.hubs.model.LocationPointRemoteModel
import com.obtador.delivery.network.retrofit.hub.model.HubJsonModel
import com.obtador.delivery.network.retrofit.hub.model.LocationPointJsonModel
import io.reactivex.Single
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.http.GET

internal class HubServiceImpl(private val retrofit: Retrofit) : HubService {

    /**
     * Built on first use, so the Retrofit instance is not touched until getHubs is first called.
     */
    private val client: HubClient by lazy {
        this.retrofit.create(HubClient::class.java)
    }

    /**
     * Success and failure both arrive through onSuccess, so subscribers must check the Result
     * rather than rely on onError.
     */
    override fun getHubs(): Single<Result<List<HubRemoteModel>>> = client.getHubs()
        .map { Result.success(it.map { hubJson -> hubJson.toHubRemoteModel() }) }
        .onErrorReturn { Result.failure(handleError(it)) }

    /**
     * Returns the original throwable for anything that is not an HttpException, such as a
     * connection failure.
     */
    private fun handleError(throwable: Throwable): Throwable {
        return if (throwable is HttpException) {
            val errorBody = throwable.response()?.errorBody()
            if (errorBody != null) {
                // An empty error body carries no API error code
                val code = errorBody.takeIf { it.contentLength() > 0 }
                    ?.source()?.let { ApiError.fromSource(it)?.code }
                // The code stays null when the body is empty or ApiError.fromSource yields null.
                HubServiceException(code, throwable)
            } else HubServiceException(cause = throwable)
        } else throwable
    }

    /**
     * A null location stays null; a present one is copied field by field.
     */
    private fun HubJsonModel.toHubRemoteModel(): HubRemoteModel {
        return HubRemoteModel(
            id,
            name,
            address,
            location?.toLocationRemoteModel()
        )
    }

    private fun LocationPointJsonModel.toLocationRemoteModel(): LocationPointRemoteModel {
        return LocationPointRemoteModel(type, coordinates)
    }

    /**
     * Only used through the lazily created client above.
     */
    private interface HubClient {

        @GET("depots")
        fun getHubs(): Single<List<HubJsonModel>>
    }

}
