package com.calsafen.jiyyo.pharmacy;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calsafen.jiyyo.care_provider.Provider_Sliding_ScreenActivity;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.model.utils.PreferenceKeys;
import com.calsafen.jiyyo.pharmacy.adapters.PharmaMenuRecyclerviewAdapter;
import com.calsafen.jiyyo.views.fragment.SupportBaseFragment;
import com.jiyyo.lyfe.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.Subscribe;

public class PharmacistDashboardFragment extends SupportBaseFragment {
    @BindView(R.id.providerImageView)
    CircleImageView providerImageView;
    @BindView(R.id.profileNameTextView)
    TextView profileNameTextView;
    @BindView(R.id.gridListofPharmaOptions)
    RecyclerView gridListofPharmaOptions;
    private View view;

    /**
     * Icon resource ids, filled by addMenuIconsToList and handed to the adapter together with
     * menuOptions.
     */
    ArrayList<Integer> menuIcons = new ArrayList<>();
    ArrayList menuOptions = new ArrayList<String>(Arrays.asList("Add New Customer", "My Customers"));



    /**
     * Appends five ids without clearing, so every call adds to whatever menuIcons already holds.
     */
    private void addMenuIconsToList() {
        menuIcons.add(R.drawable.addfamilynew);
        menuIcons.add(R.drawable.cp_user_orange_icon);
        menuIcons.add(R.drawable.my_bills_icon_patient);
        menuIcons.add(R.drawable.mydoctor_clinic_icon_patient);
        menuIcons.add(R.drawable.addfamilynew);
    }

    private void initRecyclerView() {
        // Two items per row.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridListofPharmaOptions.setLayoutManager(gridLayoutManager);
        gridListofPharmaOptions.setItemAnimator(new DefaultItemAnimator());
        PharmaMenuRecyclerviewAdapter adapter = new PharmaMenuRecyclerviewAdapter(getActivity(), getActivity(), menuOptions, menuIcons);
        gridListofPharmaOptions.setAdapter(adapter);
    }

    private void setDataDetail() {
        // Greets with the stored "NAME" preference. Sign-out sets it to "", which leaves just
        // "Hello ".
        profileNameTextView.setText("Hello " + DoctorPrefs.getString(getActivity(), "NAME"));
        String profilePicUrl = DoctorPrefs.getString(getActivity(), "user_pic_url");
        // A blank URL, such as the "" written by sign-out, loads the bundled placeholder instead
        // of a remote picture.
        if (AppUtils.isBlank(profilePicUrl)) {
            Picasso.with(getActivity())
                    .load(R.drawable.gender_neutral_user)
                    .into(providerImageView);
        } else {
            Log.d("Profile Pic", profilePicUrl.toString());
            Picasso.with(getActivity())
                    .load(profilePicUrl)
                    .into(providerImageView);
        }
    }

    @Override
    public void onClick(View v) {
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.cp_fragment_pharmacist_dashboard, container, false);
        // Fills the @BindView fields; onViewCreated relies on them being set.
        ButterKnife.bind(this, view);
        return view;
    }

    @Subscribe
    public void onEvent(Event event) {
        event.getStatus();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the icons must be in the list before initRecyclerView hands it to the
        // adapter, and all three steps use views bound in onCreateView.
        addMenuIconsToList();
        initRecyclerView();
        setDataDetail();
        // Hooks the listener on the hosting activity's root view, so it needs the fragment
        // attached.
        AppUtils.attachHideKeyboardListener(getActivity().getWindow().getDecorView().getRootView(), getActivity());
    }

    /**
     * Asks for confirmation, then wipes the stored session and restarts at
     * Provider_Sliding_ScreenActivity.
     */
    public void showSignoutDialog() {

        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.setTitle(getString(com.jiyyo.lyfe.R.string.app_name));
        dialog.setMessage("Are you sure you want to Sign out?");
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "YES", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Resets identity, profile and selection preferences to "" or false. "user_pic" is
                // the one key set to null instead of "".
                DoctorPrefs.saveString(getActivity(), "USERID", "");
                DoctorPrefs.saveBoolean(getActivity(), PreferenceKeys.IS_LOGGED_IN, false);
                DoctorPrefs.saveBoolean(getActivity(), PreferenceKeys.IS_PROFILE_COMPLETED, false);
                DoctorPrefs.saveBoolean(getActivity(), PreferenceKeys.IS_VERIFIED, false);
                DoctorPrefs.saveBoolean(getActivity(), PreferenceKeys.IS_SETUP_DONE, false);
                DoctorPrefs.saveBoolean(getActivity(), PreferenceKeys.IS_INTRO_SHOWN, false);
                DoctorPrefs.saveString(getActivity(), "USERNAME", "");
                DoctorPrefs.saveString(getActivity(), "USERID", "");
                DoctorPrefs.saveString(getActivity(), "USERTYPE", "");
                DoctorPrefs.saveString(getActivity(), "PROFILESTATUS", "");
                DoctorPrefs.saveString(getActivity(), "user_pic", null);
                DoctorPrefs.saveString(getActivity(), "user_pic_url", "");
                DoctorPrefs.saveString(getActivity(), "SELECTED_PATIENT_ID", "");
                DoctorPrefs.saveString(getActivity(), "SELECTED_PATIENT_NAME", "");
                DoctorPrefs.saveString(getActivity(), "patient_pic_url", "");
                DoctorPrefs.saveString(getActivity(), "PHONENUMBER", "");
                DoctorPrefs.saveString(getActivity(), "NAME", "");
                DoctorPrefs.saveString(getActivity(), "GENDER", "");
                DoctorPrefs.saveString(getActivity(), "user_pic_url", "");
                DoctorPrefs.saveString(getActivity(), "ProfileType", "");
                DoctorPrefs.saveString(getActivity(), "idn", "");
                DoctorPrefs.saveString(getActivity(), "PRIMARY_PATIENT_ID ", "");
                DoctorPrefs.saveString(getActivity(), "DIAGNOSIS_TYPE", "");
                DoctorPrefs.saveString(getActivity(), "SYMPTOMS_TYPE", "");
                DoctorPrefs.saveBoolean(getActivity(), PreferenceKeys.IS_SESSION_ACTIVE, false);


                // Finishing the hosting activity keeps Back from returning to the signed-out
                // dashboard.
                Intent intent = new Intent(getActivity(), Provider_Sliding_ScreenActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "NO", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // No cancel listener is set on this dialog, so cancelling only closes it.
                dialog.cancel();
            }
        });
        dialog.show();
    }
}
