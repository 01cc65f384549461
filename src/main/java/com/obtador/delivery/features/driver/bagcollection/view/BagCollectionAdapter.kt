/*
 * Shows BagRow items in a RecyclerView and sends checkbox clicks from every row onto one stream.
 * Each view holder is bound with the same PublishSubject, and the adapter exposes that subject to
 * callers as an Observable of BagRowChecked events.
 */
package com.obtador.delivery.features.driver.bagcollection.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.obtador.delivery.features.driver.bagcollection.databinding.LayoutItemBagInfoBinding
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class BagCollectionAdapter : ListAdapter<BagRow, BagRowViewHolder>(diffUtil) {

    companion object {
        /**
         * Both checks use full data-class equality, so any changed field makes DiffUtil treat the
         * row as removed and re-added rather than updated in place.
         */
        private val diffUtil = object : DiffUtil.ItemCallback<BagRow>() {
            override fun areItemsTheSame(oldItem: BagRow, newItem: BagRow): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: BagRow, newItem: BagRow): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * The adapter owns this subject, and every bound row pushes into it.
     */
    private val bagRowCheckedSubject: PublishSubject<BagRowChecked> = PublishSubject.create()

    init {
        // With stable ids on, getItemId must return the same id for the same row across list
        // updates.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BagRowViewHolder {
        val binding =
            LayoutItemBagInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BagRowViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BagRowViewHolder, position: Int) {
        holder.bind(getItem(position), bagRowCheckedSubject)
    }

    override fun getItemId(position: Int): Long {
        // The id comes from the data-class hashCode over all BagRow fields, so toggling isChecked
        // gives the row a new id.
        return getItem(position).hashCode().toLong()
    }

    fun getBagRowCheckedChanges(): Observable<BagRowChecked> {
        // Returned as an Observable so callers can subscribe but cannot emit events themselves.
        return bagRowCheckedSubject
    }
}
