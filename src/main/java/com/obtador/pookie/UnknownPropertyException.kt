package com.obtador.pookie

/**
 * Occurs when [Pookie.removeCustomProperty] is called for
 * a property that has not been set.
 *
 * @param key the name of the property that does not exist
 */
data class UnknownPropertyException(val key: String) : RuntimeException()
