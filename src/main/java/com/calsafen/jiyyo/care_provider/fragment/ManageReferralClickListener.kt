package com.calsafen.jiyyo.care_provider.fragment

import android.view.View

class ManageReferralClickListener(
    private val adapter: ProviderReffralFragmentKT.ManageReferralRecyclerViewAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Selection lives on the fragment, not the adapter, so every row is rebound after setting
        // it.
        adapter.fragment.mposition = position
        adapter.notifyDataSetChanged()
    }
}
