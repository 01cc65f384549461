/*
 * Called as repository(taskId, isStandardDeliveryCalled), it yields a Completable that signals
 * only success or failure and carries no result.
 */
package com.obtador.delivery.features.driver.touring.core.repository

import io.reactivex.Completable

interface CallStandardDeliveryRepository {
    operator fun invoke(
        taskId: Int,
        isStandardDeliveryCalled: Boolean
    ): Completable
}
