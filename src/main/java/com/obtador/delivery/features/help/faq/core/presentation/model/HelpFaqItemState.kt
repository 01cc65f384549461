/*
 * One displayed FAQ entry, made of a title and its details text.
 */
package com.obtador.delivery.features.help.faq.core.presentation.model

data class HelpFaqItemState(
    val title: String,
    val details: String
)
