/*
 * Turns statistics values into display text and colors by reading Android string, plural and color
 * resources on every access, so nothing is cached and each read follows the current configuration.
 * Plain messages come straight from getString. Formatted ones fetch a pattern and fill it with
 * Kotlin's String.format, which uses the default locale for numbers. Plural labels let
 * getQuantityString pick the form from the count first. formattedShiftsBookingDescription takes
 * already formatted text, such as the output of formattedShiftCount, as its second argument.
 */
package com.obtador.delivery.features.statistics.presentation

import android.content.res.Resources
import com.obtador.delivery.features.statistics.R
import com.obtador.delivery.features.statistics.core.presentation.StatisticsResources

/**
 * Both resources and theme are kept for the object's lifetime; the theme is used only to resolve
 * colors.
 */
public class StatisticsResourcesImpl(
    private val resources: Resources,
    private val theme: Resources.Theme,
) : StatisticsResources {
    override val errorMessage: String
        get() = resources.getString(R.string.statistics_text_error_message)

    override val openShiftsBookingError: String
        get() = resources.getString(R.string.statistics_text_open_shifts_booking_error_message)

    override val openShiftsBookingGetProfileError: String
        get() =
            resources.getString(
                R.string.statistics_text_open_shifts_booking_get_profile_error_message,
            )

    override val openShiftsBookingGetFormUrlError: String
        get() =
            resources.getString(
                R.string.statistics_text_open_shifts_booking_get_form_url_error_message,
            )

    override val openShiftsBookingOpenWebAppError: String
        get() =
            resources.getString(
                R.string.statistics_text_open_shifts_booking_web_app_error_message,
            )

    override fun formattedLevel(level: Int): String = resources.getString(R.string.statistics_text_header_formatted_level).format(level)

    override fun formattedReliabilityPercentage(percentage: Int): String =
        resources.getString(R.string.statistics_text_reliability_formatted_percentage).format(percentage)

    override fun formattedReliabilityDescription(percentage: Int): String =
        resources.getString(
            R.string.statistics_text_reliability_description,
        ).format(percentage)

    override fun formattedReliabilityBonusDescription(percentage: Int): String =
        resources.getString(
            R.string.statistics_text_reliability_details_raindrops_bonus,
        ).format(percentage)

    override val shiftsBookingClosedDescription: String
        get() = resources.getString(R.string.statistics_text_shifts_booking_closed)

    /**
     * The count is used twice: getQuantityString picks the plural form from it (in English, 1
     * selects the one form and 2 the other form), and format then fills that form's placeholder
     * with the same number.
     */
    override fun formattedShiftCount(shiftCount: Int): String = resources.getQuantityString(R.plurals.statistics_text_shifts_booking_shifts, shiftCount).format(shiftCount)

    /**
     * The deadline and the formatted count fill the pattern's placeholders in that order.
     */
    override fun formattedShiftsBookingDescription(
        deadline: String,
        formattedShiftCount: String,
    ): String =
        resources.getString(
            R.string.statistics_text_shifts_booking_description,
        ).format(deadline, formattedShiftCount)

    override val availabilityTitle: String
        get() = resources.getString(R.string.statistics_text_availability_title)

    override fun formattedAvailabilityBonusDescription(
        firstShiftThreshold: String,
        secondShiftThreshold: String,
    ): String =
        resources.getString(
            R.string.statistics_text_availability_details_bonus,
        ).format(firstShiftThreshold, secondShiftThreshold)

    /**
     * Unlike formattedShiftCount, the count is also passed to getQuantityString as its format
     * argument, so Android fills the placeholder in the same call.
     */
    override fun formattedAvailabilityThresholdLabel(shiftCount: Int): String =
        resources.getQuantityString(
            R.plurals.statistics_text_availability_formatted_label,
            shiftCount,
            shiftCount,
        )

    override val fidelityTitle: String
        get() = resources.getString(R.string.statistics_text_fidelity_title)

    override fun formattedFidelityBonusDescription(
        firstWeekThreshold: String,
        secondWeekThreshold: String,
    ): String =
        resources.getString(
            R.string.statistics_text_fidelity_details_bonus,
        ).format(firstWeekThreshold, secondWeekThreshold)

    override fun formattedFidelityBonusThresholdLabel(weekCount: Int): String =
        resources.getQuantityString(
            R.plurals.statistics_text_fidelity_formatted_label,
            weekCount,
            weekCount,
        )

    /**
     * Counterpart of formattedFidelityBonusThresholdLabel that uses one string pattern, so the
     * wording does not change with the week count.
     */
    override fun formattedFidelityThresholdLabel(weekCount: Int): String = resources.getString(R.string.statistics_text_fidelity_formatted_label).format(weekCount)

    override fun formattedThresholdLevel(level: Int): String = resources.getString(R.string.statistics_text_threshold_level).format(level)

    /**
     * getColor returns the resolved ARGB color value, not a resource id, using the stored theme;
     * this overload of getColor needs API level 23 or higher.
     */
    override val defaultColorId: Int
        get() = resources.getColor(R.color.gray_200, theme)

    override val availabilityColorId: Int
        get() = resources.getColor(R.color.cantine_900, theme)

    override val fidelityColorId: Int
        get() = resources.getColor(R.color.promo_900, theme)
}
