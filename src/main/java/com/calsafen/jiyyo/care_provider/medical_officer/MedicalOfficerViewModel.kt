package com.calsafen.jiyyo.care_provider.medical_officer

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn

class MedicalOfficerViewModel(
    private val context: Context,
    private val referredByIdn: String
) : ViewModel() {

    /**
     * Page size 6, the first page too, so that page numbers and sizes give the same offsets; one
     * cached stream outlives configuration changes until the ViewModel is cleared.
     */
    val listData = Pager(
        PagingConfig(6, initialLoadSize = 6),
        pagingSourceFactory = { MedicalOfficerDataSource(context, referredByIdn) }
    ).flow.cachedIn(viewModelScope)

}
