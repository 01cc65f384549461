/*
 * Turns a fixed list of navigation provider states into RecyclerView rows and merges every row's
 * clicks into one stream of String values. Each view holder is bound with the same PublishSubject,
 * so a click from any row comes out of onClick(). A PublishSubject replays nothing, so a
 * subscriber only sees clicks made after it attaches.
 */
package com.obtador.delivery.features.crossfeatures.navigationappselector.view

import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obtador.delivery.features.crossfeatures.navigationappselector.core.presentation.model.NavigationAppProviderState
import com.obtador.delivery.features.crossfeatures.navigationappselector.databinding.ItemNavigationAppProviderBinding
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The list is only read by index and never replaced, so new data needs a new adapter, which is
 * what the fragment builds on each state change.
 */
class NavigationAppAdapter(
    private val items: List<NavigationAppProviderState>,
    private val packageManager: PackageManager,
) : RecyclerView.Adapter<NavigationAppProviderViewHolder>() {
    // region Fields and declaration
    private val clickSubject: PublishSubject<String> = PublishSubject.create()
    // endregion

    // region Overridden methods
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): NavigationAppProviderViewHolder = NavigationAppProviderViewHolder(
        ItemNavigationAppProviderBinding.inflate(LayoutInflater.from(parent.context)),
        packageManager
    )

    override fun onBindViewHolder(
        holder: NavigationAppProviderViewHolder,
        position: Int,
    ) = holder.bind(
        items[position],
        clickSubject
    )

    override fun getItemCount(): Int = items.size
    // endregion

    // region Public methods
    fun onClick(): Observable<String> = clickSubject
    // endregion
}
