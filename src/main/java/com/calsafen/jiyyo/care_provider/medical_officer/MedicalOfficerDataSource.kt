package com.calsafen.jiyyo.care_provider.medical_officer

import android.content.Context

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.calsafen.jiyyo.care_provider.bean.ProviderReferralResponse

class MedicalOfficerDataSource(
    private val context: Context,
    private val referredByIdn:String) : PagingSource<Int, ProviderReferralResponse>() {



    // A refresh reloads the page around the last position the list showed.
    override fun getRefreshKey(state: PagingState<Int, ProviderReferralResponse>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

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
