package com.obtador.delivery.driver

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.view.SurfaceView
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.vision.CameraSource
import com.obtador.delivery.AppHost
import com.obtador.delivery.AppHost.waitUntil
import com.obtador.delivery.R
import com.obtador.delivery.features.driver.touring.view.adapter.TasksAdapter
import com.obtador.delivery.features.home.HomeActivity
import com.obtador.delivery.stubserver.StubServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The driver's steps shared by the bag collection and tour tests. */
internal object TourSteps {
    const val PHONE = "+33600000001"

    /** The stand-in server puts the seeded driver in [state]; the driver allows camera and location and logs in. */
    fun start(state: String): HomeActivity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
        StubServer.forceState(PHONE, state)
        return AppHost.launchLoggedIn()
    }

    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()

    /** In the open sticker scanner, the camera sees each code until the scanner takes it (it drops repeats within 1 s). */
    fun scan(vararg codes: String) {
        waitUntil { dialog()?.findViewById<View>(R.id.bagStickersScannerView) != null }
        val surface = dialog()!!.requireViewById<SurfaceView>(R.id.barcodeScannerSurfaceView)
        shadowOf(surface).fakeSurfaceHolder.callbacks.forEach { it.surfaceCreated(surface.holder) }
        val count = dialog()!!.requireViewById<TextView>(R.id.bagStickersSubtitleTextView)
        for (code in codes) {
            val before = count.text.toString()
            waitUntil { CameraSource.scan(code); count.text.toString() != before }
        }
    }

    /** In the open sticker scanner, types a sticker's 3-letter code. */
    fun type(code: String) {
        val scanner = dialog()!!
        scanner.requireViewById<View>(R.id.bagStickersVerificationCodeButton).performClick()
        waitUntil { dialog() !== scanner }
        listOf(R.id.verificationCodeCharacterFirstEditText, R.id.verificationCodeCharacterSecondEditText, R.id.verificationCodeCharacterThirdEditText)
            .forEachIndexed { i, id -> dialog()!!.requireViewById<EditText>(id).setText(code.substring(i, i + 1)) }
        dialog()!!.requireViewById<View>(R.id.verificationCodeConfirmButton).performClick()
    }

    /** Closes the "all scanned" dialog, which saves the scan and closes the scanner. */
    fun finishScan() {
        waitUntil { dialog()?.findViewById<View>(R.id.scanFinishedCloseButton) != null }
        dialog()!!.requireViewById<View>(R.id.scanFinishedCloseButton).performClick()
    }

    fun confirm() {
        waitUntil { (dialog() as? AlertDialog)?.isShowing == true }
        (dialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** The task card of [taskName], the list scrolled to it. */
    fun card(activity: Activity, taskName: String): View? {
        val list = activity.findViewById<RecyclerView>(R.id.driverTouringRecyclerView) ?: return null
        (list.adapter as TasksAdapter).currentList.indexOfFirst { it.taskName == taskName }.takeIf { it >= 0 }?.let { list.scrollToPosition(it) }
        return list.children.firstOrNull { it.findViewById<TextView>(R.id.taskCardTaskNameTextView)?.text == taskName }
    }

    /** Taps [buttonId] on the card of [taskName] once it is shown and enabled. */
    fun tap(activity: Activity, taskName: String, buttonId: Int) {
        val button = { card(activity, taskName)?.findViewById<View>(buttonId) }
        waitUntil { button()?.let { it.isShown && it.isEnabled } == true }
        button()!!.performClick()
    }

    /** First address (CMD-48211): the two bags dropped off by scanning, then delivered with confirmation. */
    fun deliverFirstAddress(activity: Activity) {
        tap(activity, "CMD-48211", R.id.taskCardScanButton)
        scan("OBT-BAG-48211-1", "OBT-BAG-48211-2")
        finishScan()
        tap(activity, "CMD-48211", R.id.taskCardValidateButton)
        confirm()
        waitUntil { card(activity, "CMD-48220") != null }
    }
}
