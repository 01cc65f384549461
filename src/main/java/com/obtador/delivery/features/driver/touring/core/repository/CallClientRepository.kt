/*
 * Called with operator syntax as repository(taskId, flag), it returns a Completable that only
 * completes or errors and emits no value.
 */
package com.obtador.delivery.features.driver.touring.core.repository

import io.reactivex.Completable

interface CallClientRepository {
    operator fun invoke(
        taskId: Int,
        isClientCalled: Boolean
    ): Completable
}
