package com.calsafen.jiyyo.patient_data.newHomeScreen

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.calsafen.jiyyo.patient_data.newHomeScreen.fragments.PatientLoginFragment
import com.calsafen.jiyyo.patient_data.newHomeScreen.fragments.PatientRegistrationFragment

class ViewPagerFragmentAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        // The page count follows the titles array, so tabs and pages stay in step.
        return titles.size
    }

    override fun createFragment(position: Int): Fragment {
        return when(position) {
            0 -> PatientRegistrationFragment()
            1 -> PatientLoginFragment()
            else -> PatientRegistrationFragment()
        }
    }
}
