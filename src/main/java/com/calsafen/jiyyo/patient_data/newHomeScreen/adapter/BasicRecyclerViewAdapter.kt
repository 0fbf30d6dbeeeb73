package com.calsafen.jiyyo.patient_data.newHomeScreen.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter for one item layout: each row is inflated from [layoutRes] and filled by
 * [operation] with the row's view, its item and its position. A tap on a row calls
 * [onItemClick] with the position, the row view and the item.
 */
class BasicRecyclerViewAdapter<T>(
    private val layoutRes: Int,
    private val operation: (view: View, item: T, position: Int) -> Unit
) : RecyclerView.Adapter<BasicRecyclerViewAdapter.ViewHolder>() {

    private val items = ArrayList<T>()

    @set:JvmName("assignOnItemClick")
    var onItemClick: ((position: Int, view: View, item: T) -> Unit)? = null

    fun setOnItemClick(listener: (position: Int, view: View, item: T) -> Unit) {
        onItemClick = listener
    }

    /** Appends [newItems] to the list. */
    fun addItems(newItems: List<T>) {
        val start = items.size
        items.addAll(newItems)
        notifyItemRangeInserted(start, newItems.size)
    }

    /** Redraws the row that shows [item]. */
    fun updateItem(item: T) {
        val position = items.indexOf(item)
        if (position >= 0) {
            notifyItemChanged(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(parent.inflate(layoutRes))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        operation(holder.itemView, item, position)
        holder.itemView.setOnClickListener { view ->
            val current = holder.adapterPosition
            if (current != RecyclerView.NO_POSITION) {
                onItemClick?.invoke(current, view, items[current])
            }
        }
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
