package com.calsafen.jiyyo.patient_data.newHomeScreen.models

/**
 * Totals are stored as given; nothing checks them against appInstallReferrals.
 */
data class PayloadAppInstalls(
    val appInstallReferrals: List<AppInstallReferral>,
    val totalEarnings: Double,
    val totalInstalls: Int
)
