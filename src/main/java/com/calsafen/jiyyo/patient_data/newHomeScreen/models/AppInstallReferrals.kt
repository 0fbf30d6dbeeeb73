package com.calsafen.jiyyo.patient_data.newHomeScreen.models

import com.google.gson.annotations.SerializedName

data class AppInstallReferrals(
    val endIndex: Int,
    val errorCode: Any,
    val message: List<String>,
    val pageNumber: Int,
    val pageSize: Int,
    @SerializedName("payload") val payloadAppInstalls: List<PayloadAppInstalls>,
    val resultCount: Int,
    val startIndex: Int,
    val success: Boolean,
    val timeTakenInMilliseconds: Int,
    val totalRecords: Int
)
