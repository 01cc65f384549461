/*
 * Unchecked exception passing an optional message and cause to RuntimeException.
 */
package com.obtador.delivery.features.driver.bagcollection.core

class GetBagCollectionException(
    message: String? = null,
    cause: Throwable? = null
) : RuntimeException(message, cause)
