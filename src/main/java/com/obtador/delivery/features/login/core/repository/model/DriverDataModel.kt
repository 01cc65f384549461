/*
 * Driver record with data-class equality; state, location and hubId are mutable, so changing them
 * also changes equals and hashCode results.
 */
package com.obtador.delivery.features.login.core.repository.model

data class DriverDataModel(
  val id: Int,
  val company: String? = null,
  var state: Boolean = false,
  val vehicle: String? = null,
  val name: String,
  val phone: String? = null,
  var location: LocationDataModel? = null,
  var hubId: String,
  val shifts: List<FutureShiftDataModel> = emptyList()
)
