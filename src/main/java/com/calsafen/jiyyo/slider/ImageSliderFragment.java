package com.calsafen.jiyyo.slider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.patientlist.ListItem;
import com.calsafen.jiyyo.views.fragment.AppBaseFragment;
import com.balysv.materialripple.MaterialRippleLayout;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows images in a ViewPager with one dot per page. It advances one page every 3000 ms and wraps
 * back to the first.
 */
public class ImageSliderFragment extends AppBaseFragment{

    /**
     * This is static, so every instance shows the list passed to the most recent newInstance call
     * rather than its own.
     */
    private static List<ListItem> sliderImages = new ArrayList<>();
    private ViewPager viewPager;
    private LinearLayout dotsLayout;
    private SliderAdapter sliderAdapter;
    //Handler and Runnable for automatically sliding the view pager
    private Runnable autoSlideRunnable = null;
    /**
     * Created with the fragment, so it posts to the looper of the thread that constructed it.
     */
    private Handler handler = new Handler();


    /**
     * Redraws every dot as an outline, then fills the one at current. current must be below total.
     * With total 0 no dots are drawn and the guard skips the fill.
     */
    private void drawDots(LinearLayout dotsLayout, int total, int current) {
        ImageView[] dots;
        dots = new ImageView[total];
        dotsLayout.removeAllViews();
        for (int i = 0; i < total; i++) {
            dots[i] = new ImageView(getActivity());
            // Sizes and margins are in pixels, not dp.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams
                    (15, 15));
            params.setMargins(10, 10, 10, 10);
            dots[i].setLayoutParams(params);
            dots[i].setImageResource(R.drawable.shape_circle_outline);
            dotsLayout.addView(dots[i]);
        }
        if (total > 0) {
            dots[current].setImageResource(R.drawable.shape_circle);
        }


    }

    private void setupSlider(List<ListItem> items, View view) {
        dotsLayout = view.findViewById(R.id.layout_dots);
        viewPager = view.findViewById(R.id.pager);
        // The adapter keeps lists by reference; setItems then swaps in the caller's list and
        // notifies the pager.
        sliderAdapter = new SliderAdapter(getActivity(), new ArrayList<ListItem>());
        sliderAdapter.setItems(items);
        viewPager.setAdapter(sliderAdapter);
        viewPager.setCurrentItem(0);
        drawDots(dotsLayout, sliderAdapter.getCount(), 0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the filled dot in step with the page, including pages changed by the
                // auto-slide.
                drawDots(dotsLayout, sliderAdapter.getCount(), position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The page count is captured now, so items added to the list later are never reached by
        // the auto-slide.
        scheduleAutoSlide(sliderAdapter.getCount());
    }

    public static ImageSliderFragment newInstance(final List<ListItem>sliderImages, String param2) {
        ImageSliderFragment fragment = new ImageSliderFragment();
        ImageSliderFragment.sliderImages = sliderImages;
        Bundle args = new Bundle();
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Posts a runnable that reposts itself every 3000 ms until onDestroyView or onDestroy removes it. Example: with
     * 3 pages and page 2 showing, the next index 3 reaches size and wraps to 0. With size 0 it
     * keeps setting page 0.
     */
    private void scheduleAutoSlide(final int size) {
        autoSlideRunnable = new Runnable() {
            @Override
            public void run() {
                int swipePosition = viewPager.getCurrentItem();
                swipePosition++;
                if (swipePosition >= size) {
                    swipePosition = 0;
                }
                viewPager.setCurrentItem(swipePosition);
                handler.postDelayed(autoSlideRunnable,
                        3000);
            }
        };
        handler.postDelayed(autoSlideRunnable, 3000);

    }

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_images_slider, container, false);
        setupSlider(sliderImages, view);
        return view;
    }

    // Stop auto sliding when this fragment's view is destroyed; onCreateView schedules it again
    @Override
    public void onDestroyView() {
        if (autoSlideRunnable != null) {
            handler.removeCallbacks(autoSlideRunnable);
        }
        super.onDestroyView();
    }

    // Stop auto sliding when this fragment is destroyed
    @Override
    public void onDestroy() {
        if (autoSlideRunnable != null) {
            handler.removeCallbacks(autoSlideRunnable);
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {

    }

    private static class SliderAdapter extends PagerAdapter {

        private ItemClickListener itemClickListener;
        private Activity activity;
        private List<ListItem> items;

        /**
         * Both destroyItem and isViewFromObject cast the page to RelativeLayout, so the root of
         * images_slider_fragment must be one.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((RelativeLayout) object);
        }

        @Override
        public int getCount() {
            return this.items.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final ListItem list = this.items.get(position);
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context
                    .LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.images_slider_fragment, container, false);
            ImageView imageView = view.findViewById(com.jiyyo.lyfe.R.id.image);
            MaterialRippleLayout lyt_parent = (MaterialRippleLayout) view.findViewById(R.id.lyt_parent);
            AppUtils.loadImage(activity, imageView, list.getImageUrl());
            lyt_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, list);
                    }
                }
            });
            ((ViewPager) container).addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == ((RelativeLayout) object);
        }

        /**
         * Replaces the list by reference and tells the pager the count may have changed.
         */
        public void setItems(List<ListItem> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        private SliderAdapter(Activity activity, List<ListItem> items) {
            this.activity = activity;
            this.items = items;
        }

        private interface ItemClickListener {
            public abstract void onItemClick(View view, ListItem item);
        }

    }
}
