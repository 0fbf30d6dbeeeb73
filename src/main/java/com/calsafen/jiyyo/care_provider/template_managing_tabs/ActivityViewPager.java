package com.calsafen.jiyyo.care_provider.template_managing_tabs;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jiyyo.lyfe.R;

/**
 * Hosts the template management tabs and reuses the shared header, with only the back button and
 * the title shown.
 */
public class ActivityViewPager extends AppCompatActivity {

    ViewPager viewPager;
    TabLayout tabLayout;
    RelativeLayout backButton, notification, profileButton, homeButton;
    TextView titleHeader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template_managment_tabs);

        viewPager = findViewById(R.id.manage_template_viewPager);
        tabLayout = findViewById(R.id.manage_template_tab);
        backButton = findViewById(R.id.backButton);
        titleHeader = findViewById(R.id.screenTitleTextView);
        notification = findViewById(R.id.notificationButton);
        profileButton = findViewById(R.id.profileButton);
        homeButton = findViewById(R.id.homeButton);
        // Home, profile and notification buttons are hidden on this screen, so back is the only
        // header action left.
        homeButton.setVisibility(View.GONE);
        profileButton.setVisibility(View.GONE);
        notification.setVisibility(View.GONE);
        titleHeader.setText("Manage Data");

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ManageTemplateViewPagerAdapter manageTemplateViewPagerAdapter = new ManageTemplateViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(manageTemplateViewPagerAdapter);
        // This must come after setAdapter, because the tabs are built from the adapter's pages and
        // titles and then follow swipes.
        tabLayout.setupWithViewPager(viewPager);
    }
}
