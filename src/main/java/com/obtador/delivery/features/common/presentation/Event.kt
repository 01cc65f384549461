/*
 * Marker type for one-off messages a view model posts to its view.
 */
package com.obtador.delivery.features.common.presentation

interface Event
