/*
 * Gives the text to use when loading the FAQ fails.
 */
package com.obtador.delivery.features.help.faq.core.presentation

interface HelpFaqResources {
    val getFaqError: String
}
