package com.calsafen.jiyyo.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Subclasses supply pages through createPage. Each page view is also the key object that ViewPager
 * tracks.
 */
public abstract class AbstractPagerAdapter extends PagerAdapter {

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View view = createPage(position, container);
        if (view != null) {
            container.addView(view);
        }
        // Returns null when createPage does, and no view is added in that case.
        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    protected abstract View createPage(int position, ViewGroup parent);
}
