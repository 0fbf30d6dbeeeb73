package com.calsafen.jiyyo.patient_data.newHomeScreen.models

import com.calsafen.jiyyo.patient_data.newHomeScreen.adapter.addHomeSideMenu
import com.jiyyo.lyfe.R
import java.util.ArrayList

/**
 * Each call builds and returns a new ArrayList, so changes one caller makes to the result never
 * reach later callers.
 */
fun addHomeSideMenuOneData(): ArrayList<HomeSideMenu> {
    return ArrayList<HomeSideMenu>().apply {
        addHomeSideMenu {
            name = "Add Doctor"
            image = R.drawable.mydoctor_clinic_icon_patient
            info = "AD"
        }
        addHomeSideMenu {
            name = "Add Family Member"
            image = R.drawable.addfamilynew
            info = "AFM"
        }
        addHomeSideMenu {
            name = "My Records"
            image = R.drawable.my_record
            info = "AFM"
        }
        addHomeSideMenu {
            name = "Curaly Credits"
            image = R.drawable.credits_new
            info = "JC"
        }
        addHomeSideMenu {
            name = "Notifications"
            image = R.drawable.bell_icon_patient
            info = "NOTI"
        }
    }
}

/**
 * Second group of side-menu entries, built the same way as the first; it also returns a new list
 * on every call.
 */
fun addHomeSideMenuTwoData(): ArrayList<HomeSideMenu> {
    return ArrayList<HomeSideMenu>().apply {
        addHomeSideMenu {
            name = "Share the App"
            image = R.drawable.shareappmain
            info = "STA"
        }
        addHomeSideMenu {
            name = "Feedback & Support"
            image = R.drawable.feedback_new
            info = "FS"
        }
        addHomeSideMenu {
            name = "Terms & Conditions"
            image = R.drawable.terms_and_c
            info = "TC"
        }
        addHomeSideMenu {
            name = "Privacy Policy"
            image = R.drawable.privacy
            info = "PP"
        }
        addHomeSideMenu {
            name = "Logout"
            image = R.drawable.logout_paitent
            info = "LG"
        }
    }
}
