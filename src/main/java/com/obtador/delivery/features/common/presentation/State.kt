/*
 * Marker type for the state values a view model holds and emits.
 */
package com.obtador.delivery.features.common.presentation

interface State
