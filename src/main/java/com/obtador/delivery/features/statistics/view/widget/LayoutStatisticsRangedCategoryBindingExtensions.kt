/*
 * Links the ranged-category statistics layout to its state. onDetailsClick exposes the details
 * button's clicks as an Observable. bind pushes a StatisticsRangedCategoryState into the title
 * text, the progression text and the progress bar, and turns each threshold into one bar cursor.
 */
package com.obtador.delivery.features.statistics.view.widget

import com.obtador.delivery.design.widget.progress.LinearProgressView
import com.obtador.delivery.features.statistics.core.presentation.model.StatisticsRangedCategoryState
import com.obtador.delivery.features.statistics.databinding.LayoutStatisticsRangedCategoryBinding
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

fun LayoutStatisticsRangedCategoryBinding.onDetailsClick(): Observable<Unit> {
    // Emits one Unit per click, but only while something is subscribed.
    return statisticsRangedCategoryDetailsButton.clicks()
}

fun LayoutStatisticsRangedCategoryBinding.bind(state: StatisticsRangedCategoryState) {
    statisticsRangedCategoryTitleTextView.setText(state.categoryTitle)

    statisticsRangedCategoryProgressionTextView.setText(state.displayedProgression)

    statisticsRangedCategoryProgressBar.run {
        defaultColorId = state.backgroundColorId
        primaryColorId = state.progressionColorId
        progress = state.progressValue
        // Each threshold maps to exactly one cursor, and the fields are passed by position, so
        // their order must match the Cursor constructor's parameters.
        addCursors(state.thresholds.map {
            LinearProgressView.Cursor(
                it.value, it.startValue, it.endValue, it.formattedValue, it.label, it.isLabelTextVisible,
                it.isLabelImageVisible, it.isExceeded
            )
        })
    }
}
