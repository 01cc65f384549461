/*
 * Unchecked exception whose message and cause both default to null.
 */
package com.obtador.delivery.features.router

class ChildRouterHostNotInitializedException
(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)
