/*
 * Fetches a worker's state from the state/worker/{workerId} endpoint and returns it as a stream of
 * Result values rather than a stream that errors. A lazily built Retrofit client makes the call,
 * and the JSON model is mapped to the remote model. Any failure goes through handleError, which
 * wraps HTTP errors in StateServiceException carrying the server's error code when one can be
 * read.
 */
package com.obtador.delivery.network.retrofit.state

import com.obtador.delivery.network.common.ApiError
import com.obtador.delivery.network.retrofit.state.models.StateWorkerJsonModel
import com.obtador.delivery.network.state.StateService
import com.obtador.delivery.network.state.StateServiceException
import com.obtador.delivery.network.state.models.StateWorkerRemoteModel
import io.reactivex.Observable
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Path

class StateServiceImpl(
    private val retrofit: Retrofit
) : StateService {

    /**
     * Built on first use and reused afterwards; Retrofit creates the proxy from the private
     * StateClient interface.
     */
    private val client: StateClient by lazy {
        retrofit.create(StateClient::class.java)
    }

    /**
     * onErrorReturn sits after map, so a network error or an exception thrown while mapping
     * becomes a Result.failure emission, and the Observable then completes instead of erroring.
     */
    override fun getStateWorker(workerId: Int): Observable<Result<StateWorkerRemoteModel>> =
        client.getStateWorker(workerId)
            .map { Result.success(it.toStateWorkerRemoteModel()) }
            .onErrorReturn { Result.failure(handleError(it)) }


    private fun handleError(throwable: Throwable): Throwable =
        if (throwable is HttpException) {
            // A code is read only when there is a response with a body of positive length; a
            // missing body, zero length or unknown length (-1) falls to the null-code exception
            // below.
            throwable.response()
                ?.errorBody()
                ?.takeIf { it.contentLength() > 0L }
                ?.let {
                    // The code is taken from the top-level ApiError; if parsing yields null, the
                    // exception still gets a null code.
                    val code = ApiError.fromSource(it.source())?.code
                    StateServiceException(code, throwable)
                } ?: StateServiceException(null, throwable)
        } else {
            // Any throwable other than HttpException is returned unchanged.
            throwable
        }

    private interface StateClient {
        @GET("state/worker/{workerId}")
        fun getStateWorker(@Path("workerId")workerId: Int) : Observable<StateWorkerJsonModel>
    }
}
