/*
 * Opens the statistics screen inside a given fragment container when invoked.
 */
package com.obtador.delivery.features.statistics.router

import androidx.fragment.app.FragmentManager

interface StatisticsRouter {
    operator fun invoke(fragmentManager: FragmentManager, containerId: Int, tag: String?)
}
