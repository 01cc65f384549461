/*
 * Holds a single flag saying whether the off-duty request succeeded.
 */
package com.obtador.delivery.features.crossfeatures.getoffduty.core.repository.model

data class GetOffDutyDataModel(
        val success: Boolean
)
