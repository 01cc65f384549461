/*
 * Result of an FAQ load: either the loaded entries or an error reason.
 */
package com.obtador.delivery.features.help.faq.core.interactor.model

sealed class GetFaqResultModel {
    data class Success(val items: List<FaqModel>) : GetFaqResultModel()
    data class Failure(val error: GetFaqError) : GetFaqResultModel()
}
