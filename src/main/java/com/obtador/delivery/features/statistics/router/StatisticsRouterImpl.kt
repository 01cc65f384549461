/*
 * Puts a new StatisticsFragment into the given container in place of its current content, and
 * records the change on the back stack under the given tag.
 */
package com.obtador.delivery.features.statistics.router

import androidx.fragment.app.FragmentManager
import com.obtador.delivery.features.statistics.view.StatisticsFragment

class StatisticsRouterImpl : StatisticsRouter {
    override fun invoke(fragmentManager: FragmentManager, containerId: Int, tag: String?) {
        // Commits even if the host state is already saved, so this transaction may be lost on
        // restore.
        fragmentManager.beginTransaction()
                .replace(containerId, StatisticsFragment())
                .addToBackStack(tag)
                .commitAllowingStateLoss()
    }
}
