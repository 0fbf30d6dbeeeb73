package com.calsafen.jiyyo.care_provider.medical_officer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.calsafen.jiyyo.care_provider.bean.ProviderReferralResponse
import com.jiyyo.lyfe.R

/**
 * Rows come from PagingData given to submitData; DataDifferntiator decides which rows changed.
 */
class MainListAdapter : PagingDataAdapter<ProviderReferralResponse, MainListAdapter.ViewHolder>(DataDifferntiator) {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    var providerReferralResponse: List<ProviderReferralResponse> = listOf()

    var onItemClick : ((ProviderReferralResponse) -> Unit?)? = null

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val txtPatientName = holder.itemView.findViewById<TextView>(R.id.txtPatientName)!!
        // getItem returns null for a row not loaded yet; the text then reads "null".
        txtPatientName.text = getItem(position)?.patientName.toString()

        val listData  = holder.itemView.findViewById<RelativeLayout>(R.id.referralRow)!!
        listData.setOnClickListener {
            onItemClick?.let {
                holder.bindingAdapterPosition.takeIf { pos -> pos != RecyclerView.NO_POSITION }?.let { pos -> getItem(pos)?.let(it) }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val rootView = inflater.inflate(R.layout.cp_row_incoming_referrals, parent, false)
        return ViewHolder(rootView)
    }

    object DataDifferntiator : DiffUtil.ItemCallback<ProviderReferralResponse>() {
        override fun areItemsTheSame(
            oldItem: ProviderReferralResponse,
            newItem: ProviderReferralResponse
        ): Boolean {
            // Matching by id lets an edited referral update in place rather than be removed and
            // reinserted.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: ProviderReferralResponse,
            newItem: ProviderReferralResponse
        ): Boolean {
            // Relies on ProviderReferralResponse.equals to tell whether a row must be rebound.
            return oldItem == newItem
        }
    }
}
