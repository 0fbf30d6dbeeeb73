package com.calsafen.jiyyo.patient_data.newHomeScreen.models

/**
 * Every field defaults to null, so HomeSideMenu() builds an empty entry.
 */
data class HomeSideMenu(var name: String? = null,
                        var image: Int? = null,
                        var info: String? =null)
