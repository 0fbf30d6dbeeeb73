package com.calsafen.jiyyo.patient_data.newHomeScreen.models

/**
 * Gson fills these fields by their exact names. It does not enforce Kotlin non-null types, so a
 * missing key leaves a field null.
 */
data class AppInstallReferral(
    val creationDate: String,
    val deviceId: String,
    val deviceName: String,
    val earning: Double,
    val id: String,
    val locationStr: String
)
