package com.calsafen.jiyyo.patient_data.newHomeScreen.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import java.util.ArrayList

/**
 * fm must not be null, or construction throws NullPointerException.
 */
class TabbedDialogAdapter(fm: FragmentManager?) :
  FragmentPagerAdapter(fm!!, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
  val mFragmentCollection: MutableList<Fragment> = ArrayList()
  val mTitleCollection: MutableList<String> = ArrayList()

  /**
   * Adds title and fragment together so both lists keep matching indexes.
   */
  fun addFragment(title: String, fragment: Fragment) {
    mTitleCollection.add(title)
    mFragmentCollection.add(fragment)
  }

  override fun getCount(): Int {
    return mFragmentCollection.size
  }

  override fun getItem(position: Int): Fragment {
    return mFragmentCollection[position]
  }

  override fun getPageTitle(position: Int): CharSequence {
    return mTitleCollection[position]
  }
}
