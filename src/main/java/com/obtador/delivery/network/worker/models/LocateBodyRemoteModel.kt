/*
 * Coordinates for WorkerService.putLocate; longitude comes before latitude.
 */
package com.obtador.delivery.network.worker.models

data class LocateBodyRemoteModel(val longitude: Double, val latitude: Double)
