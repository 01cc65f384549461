/*
 * Dialog that asks for a hub verification code. When the confirm button is clicked, it publishes
 * the typed text to subscribers of getInputtedVerificationCode and then closes. The click
 * subscription is kept in a CompositeDisposable, which is cleared when the window detaches.
 */
package com.obtador.delivery.features.crossfeatures.hubcodescanner.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager

import com.obtador.delivery.features.crossfeatures.hubcodescanner.databinding.LayoutDialogHubVerificationCodeBinding
import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class HubVerificationCodeDialog(context: Context) : Dialog(context) {

  private lateinit var binding: LayoutDialogHubVerificationCodeBinding
  private val compositeDisposable = CompositeDisposable()
  /**
   * A PublishSubject replays nothing, so callers must subscribe before the user confirms or they
   * miss the code.
   */
  private val inputtedCodeSubject: Subject<String> = PublishSubject.create()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = LayoutDialogHubVerificationCodeBinding.inflate(layoutInflater)
    setContentView(binding.root)

    window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

    binding.hubVerificationCodeConfirmButton.clicks().subscribe {
      // The text is published before dismiss, so subscribers receive it before the dialog closes.
      update()
      dismiss()
    }.addTo(compositeDisposable)
  }

  override fun onDetachedFromWindow() {
    compositeDisposable.clear()
    super.onDetachedFromWindow()
  }

  private fun update() {
    inputtedCodeSubject.onNext(binding.hubVerificationCodeEditText.text.toString())
  }

  fun getInputtedVerificationCode(): Observable<String> =
    inputtedCodeSubject
}
