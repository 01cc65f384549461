/*
 * Lets a fragment declare its view binding by delegation, passing itself and the bind function to
 * FragmentViewBindingPropertyDelegate.
 */
@file:JvmName("FragmentViewBindingPropertyDelegateKt")

package com.obtador.delivery.features.common.presentation.delegate

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

inline fun <reified VB : ViewBinding> Fragment.viewBinding(noinline bind: (View) -> VB) =
    FragmentViewBindingPropertyDelegate(this, bind)
