/*
 * Renders one navigation app entry in a RecyclerView row and turns row taps into the item's id on
 * a shared subject. bind shows the name and loads the icon from PackageManager, treating item.icon
 * as a package name. It then subscribes the row's throttled clicks to the subject.
 */
package com.obtador.delivery.features.crossfeatures.navigationappselector.view

import android.content.pm.PackageManager
import androidx.recyclerview.widget.RecyclerView
import com.obtador.delivery.features.crossfeatures.navigationappselector.core.presentation.model.NavigationAppProviderState
import com.obtador.delivery.features.crossfeatures.navigationappselector.databinding.ItemNavigationAppProviderBinding
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class NavigationAppProviderViewHolder(
    private val binding: ItemNavigationAppProviderBinding,
    private val packageManager: PackageManager,
): RecyclerView.ViewHolder(binding.root) {

    fun bind(
        item: NavigationAppProviderState,
        clickSubject: PublishSubject<String>,
    ) {
        binding.itemNavigationAppProviderTextView.text = item.name
        if(item.icon.isNotEmpty()) {
            try {
                binding.itemNavigationAppProviderImageView.setImageDrawable(
                    packageManager.getApplicationIcon(item.icon),
                )
            } catch (e: PackageManager.NameNotFoundException) {
                // When the package is not installed or unknown, the image is cleared so bind still
                // completes.
                binding.itemNavigationAppProviderImageView.setImageDrawable(null)
            }
        }

        // throttleFirst lets the first tap through and drops further taps for the next 500 ms.
        binding.root.clicks()
            .throttleFirst(THROTTLE_DELAY_LIMIT, TimeUnit.MILLISECONDS)
            .map { item.id }
            .subscribe(clickSubject)
    }

    companion object {
        private const val THROTTLE_DELAY_LIMIT = 500L
    }
}
