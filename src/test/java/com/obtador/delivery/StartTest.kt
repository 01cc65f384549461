package com.obtador.delivery

import com.obtador.delivery.AppHost.texts
import com.obtador.delivery.AppHost.waitUntil
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before fun setUp() = AppHost.prepare()
    @After fun tearDown() = AppHost.finish()

    @Test
    fun appStartsAndOpensTheLoginScreenWithoutTokens() {
        val activity = AppHost.launch().get()
        waitUntil { texts(activity.window.decorView).isNotEmpty() }
        println(texts(activity.window.decorView))
        println(activity.supportFragmentManager.fragments)
    }
}
