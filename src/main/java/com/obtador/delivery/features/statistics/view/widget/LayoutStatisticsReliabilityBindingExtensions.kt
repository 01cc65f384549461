/*
 * Links the reliability statistics layout to its state. onDetailsClick exposes the details
 * button's clicks as an Observable. bind fills in a percentage text, three raindrop icons, an HTML
 * description and a progress bar with two progress values. Thresholds become bar cursors field by
 * field, just as in the ranged-category binding.
 */
package com.obtador.delivery.features.statistics.view.widget

import androidx.core.text.HtmlCompat
import com.obtador.delivery.design.widget.progress.LinearProgressView
import com.obtador.delivery.features.statistics.core.presentation.model.StatisticsReliabilityState
import com.obtador.delivery.features.statistics.databinding.LayoutStatisticsReliabilityBinding
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

fun LayoutStatisticsReliabilityBinding.onDetailsClick(): Observable<Unit> {
    return statisticsReliabilityDetailsButton.clicks()
}

fun LayoutStatisticsReliabilityBinding.bind(state: StatisticsReliabilityState) {
    statisticsReliabilityProgressionTextView.setText(state.progressionPercentage)
    // Each of the three raindrops takes its own flag, so any combination of them can be activated.
    statisticsReliabilityFirstRaindropImageView.setActivated(state.isFirstRainDropActivated)
    statisticsReliabilitySecondRaindropImageView.setActivated(state.isSecondRainDropActivated)
    statisticsReliabilityThirdRaindropImageView.setActivated(state.isThirdRainDropActivated)
    // The description is parsed as HTML in legacy mode, which separates block elements such as
    // paragraphs with blank lines.
    statisticsReliabilityDescriptionTextView.setText(
        HtmlCompat.fromHtml(
            state.descriptionAsHtml,
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    )

    statisticsReliabilityProgressBar.run {
        // Primary and secondary progress come from two separate state values.
        progress = state.progressFirstValue
        secondaryProgress = state.progressSecondValue
        addCursors(state.thresholds.map {
            LinearProgressView.Cursor(
                it.value, it.startValue, it.endValue, it.formattedValue, it.label, it.isLabelTextVisible,
                it.isLabelImageVisible, it.isExceeded
            )
        })
    }
}
