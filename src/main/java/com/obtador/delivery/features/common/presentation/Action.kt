/*
 * Marker type for the user actions a view model's handle receives.
 */
package com.obtador.delivery.features.common.presentation

interface Action
