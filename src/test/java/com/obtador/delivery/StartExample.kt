package com.obtador.delivery

import android.graphics.Bitmap
import android.graphics.Canvas
import com.obtador.delivery.AppHost.texts
import com.obtador.delivery.AppHost.waitUntil
import android.os.Looper
import android.widget.Spinner
import android.widget.TextView
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start example (README): the phone's part and no more. Installs the device stand-ins, starts the
 * stand-in server, launches HomeActivity as the launcher does, prints the texts on screen and saves a
 * screenshot to target/start-screen.png. Run: mvn -B test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartExample {
    @Test
    fun start() {
        AppHost.prepare()
        val activity = AppHost.launch().get()
        val root = activity.window.decorView
        // The country codes arrive from a background thread: wait until the spinner shows the selected one.
        waitUntil { (activity.findViewById<Spinner>(R.id.loginPhoneSpinner)?.selectedView as? TextView)?.text?.isNotEmpty() == true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // let the screen's animations end
        println("On screen: " + texts(root).joinToString(" | "))
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/start-screen.png")
        AppHost.finish()
    }
}
