/*
 * Lets an activity declare its view binding by delegation, wrapping the given bind function in
 * ActivityViewBindingPropertyDelegate.
 */
@file:JvmName("ActivityViewBindingPropertyDelegateKt")

package com.obtador.delivery.features.common.presentation.delegate

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

inline fun <reified VB : ViewBinding> AppCompatActivity.viewBinding(noinline bind: (View) -> VB) =
    ActivityViewBindingPropertyDelegate(bind)
