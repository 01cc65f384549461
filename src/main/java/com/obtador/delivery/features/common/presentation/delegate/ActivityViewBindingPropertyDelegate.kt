/*
 * Lazily builds an activity's view binding from the first child of the android.R.id.content frame
 * and caches it in the delegate, so every later read returns the same instance.
 */
package com.obtador.delivery.features.common.presentation.delegate

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ActivityViewBindingPropertyDelegate<VB : ViewBinding>(private val bind: (View) -> VB) :
    ReadOnlyProperty<AppCompatActivity, VB> {

    private var viewBinding: VB? = null

    override fun getValue(thisRef: AppCompatActivity, property: KProperty<*>): VB {
        val existing = viewBinding
        return if (existing != null) existing
        else {
            // Reading this before a layout is set leaves no child view to bind.
            val newViewBinding = bind(
                thisRef.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
            )
            viewBinding = newViewBinding
            newViewBinding
        }
    }
}
