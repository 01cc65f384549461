/*
 * Lists the failure reasons a statistics lookup can report to its caller.
 */
package com.obtador.delivery.features.statistics.core.interactor.model

enum class GetStatisticsError {
    DEFAULT,
    WORKER_STATS_NOT_FOUND
}
