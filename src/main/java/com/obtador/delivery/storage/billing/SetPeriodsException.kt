/*
 * Unchecked exception taking an optional message and cause, each defaulting to null.
 */
package com.obtador.delivery.storage.billing

class SetPeriodsException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)
