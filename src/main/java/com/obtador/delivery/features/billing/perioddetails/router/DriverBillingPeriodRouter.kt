/*
 * Navigates to a billing period's details and is invoked like a function with container,
 * back-stack tag, year and period.
 */
package com.obtador.delivery.features.billing.perioddetails.router

import androidx.fragment.app.FragmentManager

interface DriverBillingPeriodRouter {

    operator fun invoke(
        fragmentManager: FragmentManager,
        containerId: Int,
        tag: String?,
        year: Int,
        period: Int
    )
}
