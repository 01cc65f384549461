/*
 * One shift with its Joda LocalDateTime start and end, plus the hub it belongs to.
 */
package com.obtador.delivery.features.login.core.repository.model

import org.joda.time.LocalDateTime

data class FutureShiftDataModel(
  val startsDate: LocalDateTime,
  val endsDate: LocalDateTime,
  val hub: HubDataModel
)
