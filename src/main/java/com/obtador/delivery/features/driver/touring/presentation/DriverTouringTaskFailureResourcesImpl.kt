package com.obtador.delivery.features.driver.touring.presentation

import android.content.res.Resources
import com.obtador.delivery.features.driver.touring.R
import com.obtador.delivery.features.driver.touring.core.presentation.DriverTouringTaskFailureResources

/**
 * The reasons come from a string array whose first entry is the "choose a reason" prompt.
 */
internal class DriverTouringTaskFailureResourcesImpl(private val resources: Resources) :
    DriverTouringTaskFailureResources {

    override val failureReasons: List<String>
        get() = resources.getStringArray(R.array.driver_touring_task_failure_reasons).toList()

    override val failTaskError: String get() = resources.getString(R.string.driver_touring_text_fail_task_error)

    override val invalidReasonError: String
        get() = resources.getString(R.string.driver_touring_text_invalid_reason_error)
}
