/*
 * Contract for recording analytics, with one method each for the user id, action events and screen
 * events.
 */
package com.obtador.delivery.tracker

interface Tracker {
    fun setUserId(userId: String)
    fun trackAction(actionEvent: ActionEvent)
    fun trackScreen(screenEvent: ScreenEvent)
}
