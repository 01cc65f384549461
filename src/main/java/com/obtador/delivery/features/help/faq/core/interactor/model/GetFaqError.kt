/*
 * Reasons an FAQ load can fail; DEFAULT is the only one.
 */
package com.obtador.delivery.features.help.faq.core.interactor.model

enum class GetFaqError { DEFAULT }
