/*
 * A named task and its bags; bagCount is stored apart from bags.size.
 */
package com.obtador.delivery.features.driver.bagcollection.core.model

data class TaskModel(
    val id: Int,
    val taskName: String,
    val bagCount: Int,
    val bags: List<BagModel>
)
