/*
 * Implements Tracker by forwarding the user id and each action or screen event unchanged to the
 * Pookie client.
 */
package com.obtador.delivery.tracker

import com.obtador.pookie.Pookie

class PookieTracker(private val pookie: Pookie) : Tracker {
    override fun setUserId(userId: String) = pookie.setUserId(userId)
    override fun trackAction(actionEvent: ActionEvent) = pookie.track(actionEvent)
    override fun trackScreen(screenEvent: ScreenEvent) = pookie.track(screenEvent)
}
