/*
 * Describes one delivery task with its bags, deadline and tags.
 */
package com.obtador.delivery.network.worker.models

/**
 * totalBagsNumber is a separate field; nothing here keeps it equal to bags.size.
 */
data class TaskRemoteModel(
    val id: Int,
    val taskName: String,
    val totalBagsNumber: Int,
    val bags: List<BagRemoteModel>,
    val deliverBefore: String,
    val tags: List<String>,
)
