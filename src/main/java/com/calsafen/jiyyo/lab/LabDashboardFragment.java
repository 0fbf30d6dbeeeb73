package com.calsafen.jiyyo.lab;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calsafen.jiyyo.lab.adapters.MenuGridAdapter;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.views.fragment.SupportBaseFragment;
import com.jiyyo.lyfe.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Dashboard home: a greeting, the profile picture and a two-column grid of lab menu entries.
 */
public class LabDashboardFragment extends SupportBaseFragment {

	@BindView(R.id.providerImageView)
	CircleImageView providerImageView;
	@BindView(R.id.profileNameTextView)
	TextView profileNameTextView;

	@BindView(R.id.gridListofPharmaOptions)
	RecyclerView gridListofPharmaOptions;

	private View rootView;


	/**
	 * menuTitles and menuIcons are parallel lists. The title at index i pairs with the icon at
	 * index i, so both must hold the same number of entries (three here).
	 */
	ArrayList menuTitles = new ArrayList<String>(Arrays.asList("All Bills","All Reports",
			"Pending Reports"));
	ArrayList<Integer> menuIcons = new ArrayList<Integer>();


	private void addMenuIconsToList() {
		menuIcons.add(R.drawable.cp_view_bills_icon);
		menuIcons.add(R.drawable.cp_view_bills_icon);
		menuIcons.add(R.drawable.cp_view_bills_icon);
	}

	private void initRecyclerView() {
		// Two columns, so the three entries fill two rows.
		GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
		gridListofPharmaOptions.setLayoutManager(gridLayoutManager);
		gridListofPharmaOptions.setItemAnimator(new DefaultItemAnimator());
		MenuGridAdapter recyclerViewAdapter = new MenuGridAdapter(getActivity(),
				getActivity(), menuTitles, menuIcons);
		gridListofPharmaOptions.setAdapter(recyclerViewAdapter);
	}


	private void setDataDetail() {
		profileNameTextView.setText("Hello "+DoctorPrefs.getString(getActivity(), "NAME"));
		String picUrl = DoctorPrefs.getString(getActivity(), "user_pic_url");

		if (AppUtils.isBlank(picUrl)) {
			Picasso.with(getActivity())
					.load(R.drawable.gender_neutral_user)
					.into(providerImageView);
		} else {
			Log.d("Profile Pic", picUrl.toString());
			Picasso.with(getActivity())
					.load(picUrl)
					.into(providerImageView);

		}
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container.
		rootView = inflater.inflate(R.layout.cp_fragment_pharmacist_dashboard,
				container, false);
		ButterKnife.bind(this, rootView);
		return rootView;
	}

	@SuppressWarnings("Unused")
	@Subscribe
	public void onEvent(Event event) {
		event.getStatus();
	}

	@Override
	public void onStart() {
		super.onStart();
		EventBus.getDefault().register(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Views were bound in onCreateView, so they are ready here. Icons must be added before the
	 * adapter is built.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		addMenuIconsToList();
		initRecyclerView();
		setDataDetail();
		AppUtils.attachHideKeyboardListener(getActivity().getWindow()
				.getDecorView().getRootView(), getActivity());
	}

	@Override
	public void onClick(View v) {
	}


}
