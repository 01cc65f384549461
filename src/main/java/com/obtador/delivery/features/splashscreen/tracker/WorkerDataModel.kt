/*
 * Worker id that TrackUserIdInteractorImpl reports to the tracker.
 */
package com.obtador.delivery.features.splashscreen.tracker

data class WorkerDataModel(val id: Int)
