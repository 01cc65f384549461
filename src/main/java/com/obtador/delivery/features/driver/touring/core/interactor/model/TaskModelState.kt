/*
 * Possible task states; ordinal() and compareTo follow the declaration order below.
 */
package com.obtador.delivery.features.driver.touring.core.interactor.model

enum class TaskModelState {
    TOURING, CANCELLED, FAILED, DONE, READY
}
