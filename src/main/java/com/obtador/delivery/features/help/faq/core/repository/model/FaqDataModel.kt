/*
 * Raw FAQ entry from the repository: a title and its details text.
 */
package com.obtador.delivery.features.help.faq.core.repository.model

data class FaqDataModel(
    val title: String,
    val details: String
)
