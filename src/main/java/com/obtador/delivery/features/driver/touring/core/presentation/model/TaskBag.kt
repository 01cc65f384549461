/*
 * One bag of a task, with its codes and drop-off flag.
 */
package com.obtador.delivery.features.driver.touring.core.presentation.model

data class TaskBag(val id: Int, val taskName: String, val qrCode: String, val verificationCode: String, val isDroppedOff: Boolean)
