/*
 * Unchecked exception; both constructor arguments may be omitted or passed as null.
 */
package com.obtador.delivery.network.config

class GetAvailableCountryCodesRemoteException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)
