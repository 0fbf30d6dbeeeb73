package com.calsafen.jiyyo.care_provider.medical_officer

import android.content.Context

import androidx.paging.PagingSource

import com.calsafen.jiyyo.care_provider.bean.ProviderReferralResponse

class MedicalOfficerDataSource(
    private val context: Context,
    private val referredByIdn:String) : PagingSource<Int, ProviderReferralResponse>() {



    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ProviderReferralResponse> {
        return try {
            // Start refresh at page 1 if undefined.
            val nextPageNumber = params.key ?: 1
            val dataList:ArrayList<ProviderReferralResponse> = ArrayList()
            LoadResult.Page(
                dataList,
                if (nextPageNumber == 1) null else nextPageNumber - 1,
                nextPageNumber + 1
            )
        }
        catch (ex: Exception) {
            // Handle errors in this block
            LoadResult.Error(ex)
        }
    }



}
