package com.calsafen.jiyyo.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.calsafen.jiyyo.adapter.OnboardingPagerAdapter;
import com.valvidor.sparklemotion.SparkleViewPagerLayout;
import com.valvidor.sparklemotion.SparkleBinder;
import com.jiyyo.lyfe.R;

import me.relex.circleindicator.CircleIndicator;

/**
 * Onboarding pager with three pages. Skip and Get Started both open WelcomeActivity without
 * finishing this screen.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    private ViewPager viewPager;
    private ImageView forwardButton;
    CircleIndicator indicator;

    private TextView descText, headerText, headerPartText, headerNextText, skipText, getStartedText;

    /**
     * The adapter must be set before the indicator is attached, since the indicator draws one dot
     * per adapter page.
     */
    private void setupViewPager() {
        SparkleViewPagerLayout layout = (SparkleViewPagerLayout) findViewById(R.id.view_pager_layout);
        SparkleBinder sparkleBinder = SparkleBinder.create(layout);
        setupSparkleLayout(layout, sparkleBinder);
        layout.getViewPager().setAdapter(new OnboardingPagerAdapter(this));
        indicator.setViewPager(viewPager);
    }

    private void setupPageListener() {
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 and 1 are the intro pages; any other position is treated as the last
                // page.
                if (position == 0) {
                    descText.setText(getString(R.string.first_text));
                    headerText.setText(getString(R.string.header_first));
                    headerPartText.setVisibility(View.GONE);
                    headerNextText.setVisibility(View.VISIBLE);
                    headerNextText.setText(getString(R.string.header_first_part));
                    getStartedText.setVisibility(View.GONE);
                    skipText.setVisibility(View.VISIBLE);
                    forwardButton.setVisibility(View.VISIBLE);
                } else if (position == 1) {
                    descText.setText(getString(R.string.second_text));
                    headerText.setText(getString(R.string.header_second));
                    headerPartText.setText(getString(R.string.header_second_part));
                    headerNextText.setVisibility(View.GONE);
                    headerPartText.setVisibility(View.VISIBLE);
                    getStartedText.setVisibility(View.GONE);
                    skipText.setVisibility(View.VISIBLE);
                    forwardButton.setVisibility(View.VISIBLE);
                } else {
                    descText.setText(getString(R.string.third_text));
                    headerText.setText(getString(R.string.header_third));
                    headerPartText.setText(getString(R.string.header_third_part));
                    headerNextText.setVisibility(View.GONE);
                    headerPartText.setVisibility(View.VISIBLE);
                    // Only the last page shows Get Started, and it hides Skip and the forward
                    // arrow because there is no next page.
                    getStartedText.setVisibility(View.VISIBLE);
                    skipText.setVisibility(View.GONE);
                    forwardButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setupSparkleLayout(SparkleViewPagerLayout layout, SparkleBinder sparkleBinder) {

    }

    private void initViews() {
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        descText = (TextView) findViewById(R.id.tv_desc);
        headerText = (TextView) findViewById(R.id.header);
        headerPartText = (TextView) findViewById(R.id.header_part);
        headerNextText = (TextView) findViewById(R.id.header_next);
        skipText = (TextView) findViewById(R.id.tv_skip);
        getStartedText = (TextView) findViewById(R.id.tv_getStarted);
        forwardButton = (ImageView) findViewById(R.id.forward);
        indicator = (CircleIndicator) findViewById(R.id.indicator);
    }

    private void setListener() {
        skipText.setOnClickListener(this);
        forwardButton.setOnClickListener(this);
        getStartedText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_skip:
                startActivity(new Intent(MainActivity.this, WelcomeActivity.class));
                break;
            case R.id.forward:
                // Advances one page from page 0 or 1 only; on the last page the arrow is hidden,
                // so no case is needed for it.
                int page = viewPager.getCurrentItem();
                if (page == 0)
                    viewPager.setCurrentItem(1);
                if (page == 1)
                    viewPager.setCurrentItem(2);
                break;
            case R.id.tv_getStarted:
                startActivity(new Intent(MainActivity.this, WelcomeActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Views must be looked up first, because setupViewPager uses indicator and the page
        // listener uses the text views.
        initViews();
        setupViewPager();
        setupPageListener();
        viewPager.setCurrentItem(0);
        setListener();
    }
}
