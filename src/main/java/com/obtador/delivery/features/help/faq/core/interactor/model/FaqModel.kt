/*
 * One FAQ entry, pairing a title with its details text.
 */
package com.obtador.delivery.features.help.faq.core.interactor.model

data class FaqModel(
    val title: String,
    val details: String
)
