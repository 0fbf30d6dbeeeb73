@file:JvmName("TabbedDialogKt")

package com.calsafen.jiyyo.patient_data.newHomeScreen

/**
 * The order must match the positions in ViewPagerFragmentAdapter: index 0 is Signup
 * (registration), index 1 is Login.
 */
val titles = arrayOf("Signup", "Login")
