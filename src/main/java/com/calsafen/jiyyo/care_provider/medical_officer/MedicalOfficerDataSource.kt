package com.calsafen.jiyyo.care_provider.medical_officer

import android.content.Context

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.calsafen.jiyyo.care_provider.bean.ProviderReferralResponse
import com.calsafen.jiyyo.model.utils.ApiClient
import com.calsafen.jiyyo.model.utils.ApiUrls
import com.calsafen.jiyyo.model.utils.AppUtils
import com.calsafen.jiyyo.model.utils.DoctorPrefs
import com.loopj.android.http.AsyncHttpResponseHandler

import cz.msebera.android.httpclient.Header
import cz.msebera.android.httpclient.entity.StringEntity

import kotlinx.coroutines.suspendCancellableCoroutine

import org.json.JSONObject

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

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
            val dataList:ArrayList<ProviderReferralResponse> = fetchPage(nextPageNumber - 1, params.loadSize)
            // An empty page is the end of the list.
            LoadResult.Page(
                dataList,
                if (nextPageNumber == 1) null else nextPageNumber - 1,
                if (dataList.isEmpty()) null else nextPageNumber + 1
            )
        }
        catch (ex: Exception) {
            // Handle errors in this block
            LoadResult.Error(ex)
        }
    }

    /**
     * One page (server pages count from 0) of the referrals referredByIdn sent, read as the
     * outgoing list reads them.
     */
    private suspend fun fetchPage(pageNumber: Int, maxResults: Int): ArrayList<ProviderReferralResponse> {
        val request = JSONObject()
        request.put("referredByIdn", referredByIdn)
        request.put("userId", DoctorPrefs.getString(context, "USERID"))
        request.put("pageNumber", pageNumber)
        request.put("maxResults", maxResults)
        val body = suspendCancellableCoroutine<String> { continuation ->
            ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/referral/referredByIdn"), StringEntity(request.toString()), object : AsyncHttpResponseHandler() {
                override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
                    continuation.resume(String(responseBody ?: ByteArray(0)))
                }

                override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable?) {
                    continuation.resumeWithException(error ?: Exception("HTTP $statusCode"))
                }
            })
        }
        val response = JSONObject(body)
        if (!response.getBoolean("success")) {
            throw Exception(response.getString("message"))
        }
        val userArray = response.getJSONArray("payload").getJSONArray(0)
        val dataList = ArrayList<ProviderReferralResponse>()
        for (users in 0 until userArray.length()) {
            dataList.add(AppUtils.createGson().fromJson(userArray.getJSONObject(users).toString(), ProviderReferralResponse::class.java))
        }
        return dataList
    }
}
