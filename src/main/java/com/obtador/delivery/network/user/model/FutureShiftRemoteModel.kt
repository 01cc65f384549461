/*
 * Pairs a shift's start and end strings with its hub.
 */
package com.obtador.delivery.network.user.model

import androidx.annotation.Keep

@Keep
data class FutureShiftRemoteModel (
        val startsAt: String,
        val endsAt: String,
        val hub: HubRemoteModel
)
