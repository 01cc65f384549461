/*
 * Unchecked exception carrying no message or data; only its type tells it apart.
 */
package com.obtador.delivery.features.hubs.core.presentation.model

class InvalidSelectedHubException : RuntimeException()
