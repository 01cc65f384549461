/*
 * Unchecked exception for failed contact-us item fetches; message and cause optional.
 */
package com.obtador.delivery.features.help.contactus.core.repository

class GetContactUsItemsException(message: String? = null, cause: Throwable? = null) :
  RuntimeException(message, cause)
