package com.calsafen.jiyyo.care_provider.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.calsafen.jiyyo.binding.BioBindingBase
import com.calsafen.jiyyo.data.blog.BlogModel
import com.bumptech.glide.Glide
import com.jiyyo.lyfe.R

class BlogAdapter(
    var mContext: Context,
    var mItemsList: List<BlogModel>,
    var mClickListener: OnRecylerItemListner
) : RecyclerView.Adapter<BlogAdapter.MyViewHolder?>() {
    override fun getItemCount(): Int {
        return mItemsList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val blog = mItemsList[position]
        // A null field clears the view, so a recycled row does not keep another item's value
        // from an earlier bind.
        if (blog.description != null) {
            // Prepending "" turns the value into a String.
            holder.bindingObj.descTextView.text = "" + blog.description
        } else {
            holder.bindingObj.descTextView.text = ""
        }
        if (blog.title != null) {
            holder.bindingObj.titleTextView.text = "" + blog.title
        } else {
            holder.bindingObj.titleTextView.text = ""
        }
        if (blog.imageUrl != null) {
            Glide.with(mContext).load(blog.imageUrl).into(holder.bindingObj.imageView)
        } else {
            Glide.with(mContext).clear(holder.bindingObj.imageView)
            holder.bindingObj.imageView.setImageDrawable(null)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val bindingObj = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(mContext),
            R.layout.blog_inner_layout,
            parent,
            false
        ) as BioBindingBase
        return MyViewHolder(bindingObj)
    }

    inner class MyViewHolder(val bindingObj: BioBindingBase) :
        RecyclerView.ViewHolder(bindingObj.root)

    interface OnRecylerItemListner {
        fun onItemClick(position: Int)
    }
}
