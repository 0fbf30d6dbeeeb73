package com.valvidor.sparklemotion;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class SparkleBinder {

    private SparkleViewPagerLayout layout;
    private final ViewPager viewPager;

    /**
     * viewPager is read once here, so the layout must already contain its ViewPager. Otherwise
     * viewPager is null.
     */
    private SparkleBinder(SparkleViewPagerLayout layout) {
        this.layout = layout;
        this.viewPager = layout.getViewPager();

        initialize();
    }

    private void initialize() {
        EffectRegistry registry;
        // Prefers the registry already stored on the pager's tag.
        if (SparkleAttacher.hasRegistry(viewPager)) {
            registry = SparkleAttacher.getRegistry(viewPager);
        } else {
            registry = new EffectRegistry();
        }

        ArrayList<ViewState> viewStates = new ArrayList<>();

    }


    public static SparkleBinder create(SparkleViewPagerLayout layout) {
        return new SparkleBinder(layout);
    }


}
