/*
 * Builds the tour-ended log lines by looking up string resources and, where a message or retry
 * flag is passed, filling them in with String.format under the default locale.
 */
package com.obtador.delivery.features.driver.tourended.presentation

import android.content.res.Resources
import com.obtador.delivery.features.driver.tourended.R
import com.obtador.delivery.features.driver.tourended.core.presentation.DriverTourEndedLogResources

class DriverTourEndedLogResourcesImpl(
    private val resources: Resources
) : DriverTourEndedLogResources {

    override val summarizingSuccessfully: String
        get() = resources.getString(R.string.driver_tour_summary_log_summarizing_success)

    /**
     * The Boolean isRetry is the only argument passed to the looked-up format.
     */
    override fun gettingTourSummarySuccessfully(isRetry: Boolean): String {
        return resources.getString(R.string.driver_tour_summary_log_getting_tour_summary_success)
            .format(isRetry)
    }

    override fun summarizingFailure(message: String): String {
        return resources.getString(R.string.driver_tour_summary_log_summarizing_failure)
            .format(message)
    }

    /**
     * Arguments fill the text's format specifiers in order: message first, then isRetry.
     */
    override fun gettingTourSummaryFailure(message: String, isRetry: Boolean): String {
        return resources.getString(R.string.driver_tour_summary_log_getting_tour_summary_failure)
            .format(message, isRetry)
    }
}
