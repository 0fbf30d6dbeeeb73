package com.calsafen.jiyyo.care_provider.template_managing_tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Four fixed tabs. getItem and getPageTitle must keep the same order: medicine, test, diagnosis,
 * symptoms.
 */
public class ManageTemplateViewPagerAdapter extends FragmentPagerAdapter {


    public ManageTemplateViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {

            return new MedicineTemplateManagement();
        } else if (position == 1) {


            return new TestTemplateManagement();
        } else if (position == 2) {

            return new DiagnosisTemplateManagement();
        } else if (position == 3) {

            return new SymptomsTemplateManagement();
        }
        // Positions outside 0 to 3 return null. getCount keeps the pager from requesting them.
        return null;
    }

    @Override
    public int getCount() {
        // Must match the number of branches in getItem and getPageTitle.
        return 4;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        if (position == 0) {
            return "medicine";
        } else if (position == 1) {
            return "test";
        } else if (position == 2) {
            return "diagnosis";
        } else if (position == 3) {
            return "symptoms";
        }
        return null;
    }


}
