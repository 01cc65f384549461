/*
 * Error kinds for a failed state fetch; only DEFAULT exists.
 */
package com.obtador.delivery.features.driver.state.core.interactor.model

enum class StateError { DEFAULT }
