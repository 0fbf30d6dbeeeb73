package com.calsafen.jiyyo.patient_data.newHomeScreen.models

import java.util.ArrayList

/**
 * All fields default to null, so Test() with no arguments is valid.
 */
data class Test(
    var name: String? = null,
    var image: ArrayList<images>? = null,
    var rating: Int? = null,
    var review: String? = null,
    var rs: String? = null,
    var sector: String? = null,
    var kms: String? = null,
    var offer: Int? = null,
    var info: String? = null
)
