/*
 * Immutable pair of title and details text with value equality.
 */
package com.obtador.delivery.network.retrofit.faq.model

internal data class FaqJsonModel(
    val title: String,
    val details: String
) {
}
