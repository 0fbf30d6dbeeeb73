package com.calsafen.jiyyo.care_provider.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.calsafen.jiyyo.binding.ItemHeaderBindingBase
import com.calsafen.jiyyo.care_provider.pojo_class.OpdManageRefferalModel
import com.jiyyo.lyfe.R

class ReffralCommonAdapter(var mContext: Context, var mItemsList: List<OpdManageRefferalModel>, var mClickListener: OnRecylerItemListner) :
    RecyclerView.Adapter<com.calsafen.jiyyo.care_provider.adapter.ReffralCommonAdapter.MyViewHolder>() {
    override fun getItemCount(): Int {
        return mItemsList.size
    }

    /**
     * Single selection. Every item is cleared, then only the one at position is marked. Position
     * must be a valid index.
     */
    fun selected(position: Int) {
        for (i in mItemsList.indices) {
            mItemsList[i].isSeleted=false
        }
        mItemsList[position].isSeleted=true
        // Every row is redrawn so the old selection loses its highlight.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val databean = mItemsList[position]
        holder.bindingObj.titleTextView.text = "" + databean.title
        if (databean.isSeleted) {
            holder.bindingObj.feedbackAndHelpButton.setBackgroundDrawable(mContext.resources.getDrawable(R.drawable.blue_bg_icon_patient))
        } else {
            holder.bindingObj.feedbackAndHelpButton.setBackgroundDrawable(mContext.resources.getDrawable(R.drawable.cp_silver_bg_icon))
        }
        // imageUrl is passed as a drawable resource id, not a URL.
        holder.bindingObj.imageView.setImageResource(databean.imageUrl)
        holder.bindingObj.feedbackAndHelpButton.setOnClickListener {
            // Uses the position captured when this row was bound.
            selected(position)
            if (mClickListener != null) {
                // The listener receives the item's tabClickID, not its adapter position.
                mClickListener.onItemClick(databean.tabClickID)
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val bindingObj: ItemHeaderBindingBase = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(mContext),
            R.layout.row_common_refferal,
            parent,
            false
        ) as ItemHeaderBindingBase
        return MyViewHolder(bindingObj)
    }

    inner class MyViewHolder(val bindingObj: ItemHeaderBindingBase) :
        RecyclerView.ViewHolder(bindingObj.root)

    interface OnRecylerItemListner {
        fun onItemClick(position: Int)
    }

}
