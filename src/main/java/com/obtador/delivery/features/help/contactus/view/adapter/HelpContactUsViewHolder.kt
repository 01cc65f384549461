/*
 * Binds one contact-us row. It sets the row's title and sends each tap on the whole row, as the
 * item's index, into the subject the adapter passes in.
 */
package com.obtador.delivery.features.help.contactus.view.adapter

import androidx.recyclerview.widget.RecyclerView
import com.obtador.delivery.features.help.contactus.core.presentation.model.HelpContactUsItemState
import com.obtador.delivery.features.help.databinding.ItemHelpContactUsBinding
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

internal class HelpContactUsViewHolder(
    private val binding: ItemHelpContactUsBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(state: HelpContactUsItemState, clickSubject: PublishSubject<Int>) {
        binding.helpContactUsItemTitle.setText(state.title)
        binding.root.apply {
            // throttleFirst keeps the first tap and drops the rest for 500 ms, so a quick double
            // tap yields one index.
            clicks().throttleFirst(THROTTLE_DELAY_LIMIT, TimeUnit.MILLISECONDS)
                .map { state.index }
                .subscribe(clickSubject)
        }
    }

    companion object {
        private const val THROTTLE_DELAY_LIMIT = 500L
    }
}
