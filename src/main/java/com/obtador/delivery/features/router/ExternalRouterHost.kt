/*
 * Contract for a host that is set up from an Android Context through build.
 */
package com.obtador.delivery.features.router

import android.content.Context

interface ExternalRouterHost {

    fun build(context: Context)

}
