/*
 * Value holder for one task: its state, sequence number, bag count, bags, tags and deliver-before
 * string.
 */
package com.obtador.delivery.network.retrofit.worker.models

data class TaskJsonModel(
    val id: Int,
    val state: String,
    val name: String,
    val totalBagsNumber: Int,
    val sequence: Int,
    val bags: List<BagJsonModel>,
    val tags: List<String>,
    val deliverBefore: String
)
