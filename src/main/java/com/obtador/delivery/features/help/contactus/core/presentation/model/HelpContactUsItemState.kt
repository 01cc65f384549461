/*
 * Display row pairing a position with a title; index defaults to -1.
 */
package com.obtador.delivery.features.help.contactus.core.presentation.model

data class HelpContactUsItemState(val index: Int = -1, val title: String = "")
