package com.calsafen.jiyyo.patient_data.newHomeScreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jiyyo.lyfe.R

/**
 * Dialog holding the Signup and Login tabs.
 */
class TabbedDialog : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val style: Int = STYLE_NO_FRAME
        val theme: Int = android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth
        setStyle(style, theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.tabbed_signup_login , container , false)

        val tabLayout = view.findViewById<View>(R.id.tabLayout) as TabLayout
        val pager = view.findViewById<View>(R.id.masterViewPager) as ViewPager2
        // The pages belong to this dialog's own fragment manager, so they go when it is dismissed.
        pager.adapter = ViewPagerFragmentAdapter(this)

        TabLayoutMediator(tabLayout, pager) { tab, position -> tab.setText(titles[position]) }.attach()

        // ADJUST_RESIZE shrinks the dialog when the keyboard opens, so the form fields stay
        // reachable.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        return view
    }
}
