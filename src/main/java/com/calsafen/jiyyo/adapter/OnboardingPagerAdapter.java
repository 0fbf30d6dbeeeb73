package com.calsafen.jiyyo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jiyyo.lyfe.R;

/**
 * Three fixed onboarding pages. The context argument is not kept.
 */
public class OnboardingPagerAdapter extends AbstractPagerAdapter {

    public OnboardingPagerAdapter(Context context) {
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    protected View createPage(int position, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (position) {
            case 0:
                return inflater.inflate(R.layout.layout_first, parent, false);
            case 1:
                return inflater.inflate(R.layout.layout_second, parent, false);
            case 2:
                return inflater.inflate(R.layout.layout_third, parent, false);
        }
        // Any position outside 0 to 2 yields null, and AbstractPagerAdapter then adds no view.
        return null;
    }
}
