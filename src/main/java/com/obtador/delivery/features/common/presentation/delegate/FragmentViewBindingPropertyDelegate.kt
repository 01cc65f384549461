package com.obtador.delivery.features.common.presentation.delegate

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * [ViewBinding] property delegate to initialize, cache and clear view bindings for Fragments.
 *
 * The [bind] function is used to create [viewBinding] from the fragment's view.
 * The [fragment] is kept to register an observer to a fragment's view life cycle and become aware of when
 * [Fragment.onDestroyView] is called. We do that to clear our cached [ViewBinding] reference to avoid leaking views
 * in the back stack of the application.
 *
 * Take a look at the [FragmentLifecycleObserver] below for more details.
 */
class FragmentViewBindingPropertyDelegate<VB : ViewBinding>(
    private val fragment: Fragment,
    private val bind: (View) -> VB
) : ReadOnlyProperty<Fragment, VB>, LifecycleObserver {

    /**
     * Registered at construction so the view-lifecycle watch starts with the fragment's onCreate.
     */
    init {
        fragment.lifecycle.addObserver(FragmentLifecycleObserver())
    }

    private var viewBinding: VB? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): VB {
        val existing = viewBinding
        return if (existing != null) existing
        else {
            // requireView throws if read before the view exists or after onDestroyView has cleared
            // the cache.
            val newViewBinding = bind(thisRef.requireView())
            viewBinding = newViewBinding
            newViewBinding
        }
    }
    /**
     * This lifecycle observer on a fragment lifecycle to clear the [ViewBinding] reference if
     * a fragment ever gets destroyed.
     */
    private inner class FragmentLifecycleObserver : DefaultLifecycleObserver {
        /**
         * The observer for the fragment's view lifecycle owner. We register it to know when the fragment's view
         * is destroyed.
         */
        val observer = Observer<LifecycleOwner?> { viewLifecycleOwner ->
            viewLifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                // Fires on the view's destruction, meaning onDestroyView; dropping the cached
                // binding makes the next view get a fresh binding rather than one holding the old
                // views.
                override fun onDestroy(owner: LifecycleOwner) {
                    viewLifecycleOwner.lifecycle.removeObserver(this)
                    viewBinding = null
                }
            })
        }
        /**
         * Watch the view's lifecycle of a fragment. The idea is that this observer gets registered when
         * the fragment gets created, and unregistered when the fragment gets destroyed. It notifies when the observer
         * will be added (onCreate method) or removed (onDestroy method).
         */
        override fun onCreate(owner: LifecycleOwner) {
            // observeForever takes no owner, so it must be paired with the removeObserver in
            // onDestroy or the LiveData keeps this observer and the delegate alive.
            fragment.viewLifecycleOwnerLiveData.observeForever(observer)
        }

        /**
         * Order matters: stop watching view lifecycles, detach from the fragment lifecycle, then
         * drop the binding, so no reference outlives the fragment.
         */
        override fun onDestroy(owner: LifecycleOwner) {
            fragment.viewLifecycleOwnerLiveData.removeObserver(observer)
            fragment.lifecycle.removeObserver(this)
            viewBinding = null
        }
    }
}
