/*
 * Fetches the FAQ list over HTTP through a Retrofit-generated client and converts each JSON item
 * into a FaqRemoteModel, emitting the result as one RxJava Single.
 */
package com.obtador.delivery.network.retrofit.faq

import com.obtador.delivery.network.faq.FaqService
import com.obtador.delivery.network.faq.FaqServiceException
import com.obtador.delivery.network.faq.model.FaqRemoteModel
import com.obtador.delivery.network.retrofit.faq.model.FaqJsonModel
import io.reactivex.Single
import retrofit2.Retrofit
import retrofit2.http.GET

internal class FaqServiceImpl(private val retrofit: Retrofit) : FaqService {

    /**
     * Retrofit builds the client on first access, which happens the first time getFaq runs.
     */
    private val client: FaqClient by lazy { retrofit.create(FaqClient::class.java) }

    override fun getFaq(): Single<List<FaqRemoteModel>> {

        return client
            .getFaq()
            .map { it.map { item -> item.toFaqRemoteModel() } }
            .onErrorResumeNext { Single.error(FaqServiceException(it.message, it)) }
    }

    private fun FaqJsonModel.toFaqRemoteModel() = FaqRemoteModel(title = title, details = details)

    interface FaqClient {

        @GET("faq")
        fun getFaq(): Single<List<FaqJsonModel>>
    }
}
