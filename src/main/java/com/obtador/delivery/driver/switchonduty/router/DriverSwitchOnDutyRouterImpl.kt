/*
 * Replaces the container's current fragment with a new DriverSwitchOnDutyFragment.
 */
package com.obtador.delivery.driver.switchonduty.router

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import com.obtador.delivery.driver.switchonduty.view.DriverSwitchOnDutyFragment

class DriverSwitchOnDutyRouterImpl : DriverSwitchOnDutyRouter {

    override fun invoke(fragmentManager: FragmentManager, containerId: Int, tag: String?) {
        // allowStateLoss lets the commit run after the state has been saved, though the change may
        // then be lost on restore.
        fragmentManager.commit(allowStateLoss = true) {
            replace(
                containerId,
                DriverSwitchOnDutyFragment(),
                tag
            )
        }
    }
}
