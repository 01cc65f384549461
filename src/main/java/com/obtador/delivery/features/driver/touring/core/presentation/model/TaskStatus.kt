/*
 * Pairs a task id with whether that task is active.
 */
package com.obtador.delivery.features.driver.touring.core.presentation.model

data class TaskStatus(val id: Int, val isActive: Boolean)
