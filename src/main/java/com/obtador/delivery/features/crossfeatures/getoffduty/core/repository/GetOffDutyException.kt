/*
 * Unchecked exception for off-duty failures; its message and cause are both optional.
 */
package com.obtador.delivery.features.crossfeatures.getoffduty.core.repository

class GetOffDutyException(message: String? = null, cause: Throwable? = null) :
  RuntimeException(message, cause)
