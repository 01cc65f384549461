/*
 * Immutable pair of non-null title and details strings, compared by value.
 */
package com.obtador.delivery.network.faq.model

data class FaqRemoteModel(val title: String, val details: String)
