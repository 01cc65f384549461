/*
 * Collects a code typed one letter per field and hands it to subscribers. onCreate inflates the
 * layout, asks for the soft keyboard and ties confirm clicks to update and then dismiss. update
 * joins the three fields in order and pushes the result through a PublishSubject that
 * getInputtedVerificationCode exposes. A PublishSubject replays nothing, so callers must subscribe
 * before confirm is clicked. The click subscription is cleared when the window detaches.
 */
package com.obtador.delivery.features.crossfeatures.bagstickersscanner.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager

import com.obtador.delivery.features.crossfeatures.bagstickersscanner.databinding.LayoutDialogStickersVerificationCodeBinding
import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * Lets the driver type the 3-letter code of a bag sticker, one letter per field.
 */
class BagStickersVerificationCodeDialog(context: Context) : Dialog(context) {

  private lateinit var binding: LayoutDialogStickersVerificationCodeBinding
  private val compositeDisposable = CompositeDisposable()
  private val inputtedCodeSubject: Subject<String> = PublishSubject.create()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = LayoutDialogStickersVerificationCodeBinding.inflate(layoutInflater)
    setContentView(binding.root)

    window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

    // Emit the three letters joined, then close.
    binding.verificationCodeConfirmButton.clicks().subscribe {
      update()
      dismiss()
    }.addTo(compositeDisposable)
  }

  override fun onDetachedFromWindow() {
    compositeDisposable.clear()
    super.onDetachedFromWindow()
  }

  private fun update() {
    with(binding) {
      // Joins the fields in order with no separator: "A","B","C" gives "ABC"; an empty field just
      // shortens it, so "A","","C" gives "AC".
      inputtedCodeSubject.onNext(
        listOf(
          verificationCodeCharacterFirstEditText,
          verificationCodeCharacterSecondEditText,
          verificationCodeCharacterThirdEditText
        ).joinToString("") { it.text.toString() }
      )
    }
  }

  fun getInputtedVerificationCode(): Observable<String> =
    inputtedCodeSubject
}
