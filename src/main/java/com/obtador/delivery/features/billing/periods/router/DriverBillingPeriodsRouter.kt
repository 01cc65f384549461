/*
 * Contract for showing the billing periods screen in a given fragment container.
 */
package com.obtador.delivery.features.billing.periods.router

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager

internal interface DriverBillingPeriodsRouter {
    operator fun invoke(fragmentManager: FragmentManager, @IdRes containerId: Int, tag: String?)
}
