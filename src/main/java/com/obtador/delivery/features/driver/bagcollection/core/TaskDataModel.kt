package com.obtador.delivery.features.driver.bagcollection.core

import java.time.LocalDateTime

/**
 * One task of the bag collection; deliverBefore is the server time (UTC) as written.
 */
data class TaskDataModel(
    val id: Int,
    val name: String,
    val totalBagsNumber: Int,
    val bags: List<BagDataModel>,
    val tags: List<String>,
    val deliverBefore: LocalDateTime,
)
