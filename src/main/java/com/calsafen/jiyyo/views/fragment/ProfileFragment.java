package com.calsafen.jiyyo.views.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.model.DBDoctor;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.ProcedureBean;
import com.calsafen.jiyyo.model.bean.ProfileBean;
import com.calsafen.jiyyo.model.bean.WorkingTimingBean;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.model.utils.PreferenceKeys;
import com.calsafen.jiyyo.model.utils.ToastUtils;
import com.calsafen.jiyyo.views.Affiliations;
import com.calsafen.jiyyo.views.EditProfile;
import com.calsafen.jiyyo.views.History;
import com.calsafen.jiyyo.views.HomeActivity;
import com.calsafen.jiyyo.views.Insurance;
import com.calsafen.jiyyo.views.ListOfProcedures;
import com.calsafen.jiyyo.views.Speciality;
import com.calsafen.jiyyo.views.adapters.ProcedureAdapter;
import com.calsafen.jiyyo.views.adapters.StringListAdapter;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.snackbar.Snackbar;
import com.jiyyo.lyfe.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Shows the signed-in profile. The header comes from the ProfileManager result event, and the list
 * rows come from DBDoctor and DoctorPrefs each time the fragment resumes.
 */
public class ProfileFragment extends AppBaseFragment {
    View rootView = null;
    ProfileBean profile = null;
    ArrayList<String> paymentModes=new ArrayList<>();
    private TextView saturdayText;
    private ImageView profilePic;
    private TextView nameText;
    private TextView phoneText;
    private TextView landlineText;
    private TextView specialistText;
    private TextView addressText;
    private TextView cityText;
    private TextView mobileText;
    private TextView feeText;
    private TextView mondayToSatText;
    private RecyclerView specialityRecycler;
    private RecyclerView historyRecycler;
    private RecyclerView insuranceRecycler;
    private RecyclerView affiliationsRecycler;
    private RecyclerView proceduresRecycler;
    private RecyclerView modeRecycler;
    private CircularProgressView progressView;
    private DBDoctor doctorDb;
    private String jssId="";
    /**
     * Starts the profile request. The spinner shown here is hidden again only by onEvent, on
     * status 1003 or -1.
     */
    private void loadProfile(boolean showProgress) {
        if (showProgress) {
            progressView.setVisibility(View.VISIBLE);
        }
        try {
            ModelManager.getInstance().getProfileManager().viewProfile(getActivity(), AppUtils.getDeviceId(getActivity()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Each list setter changes nothing on a null or empty list, so the recycler keeps whatever
     * adapter it already had.
     */
    private void setAffiliations(ArrayList<String> list){
        if(list!=null&&list.size()>0){
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),RecyclerView.HORIZONTAL,false);
            affiliationsRecycler.setLayoutManager(layoutManager);
            StringListAdapter adapter =new StringListAdapter(getActivity(),list);
            affiliationsRecycler.setAdapter(adapter);
        }
    }
    private void setHistory(ArrayList<String> list){
        if(list!=null&&list.size()>0){
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),RecyclerView.HORIZONTAL,false);
            historyRecycler.setLayoutManager(layoutManager);
            StringListAdapter adapter =new StringListAdapter(getActivity(),list);
            historyRecycler.setAdapter(adapter);
        }
    }
    private void setInsurance(ArrayList<String> list){
        if(list!=null&&list.size()>0){
            // Four columns, so five insurers fill one row of 4 and put 1 on the next.
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),4);
            insuranceRecycler.setLayoutManager(layoutManager);
            StringListAdapter adapter =new StringListAdapter(getActivity(),list);
            insuranceRecycler.setAdapter(adapter);
        }
    }
    private void setPaymentModes(ArrayList<String> list){
        if(list!=null&&list.size()>0){
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),RecyclerView.HORIZONTAL,false);
            modeRecycler.setLayoutManager(layoutManager);
            StringListAdapter adapter =new StringListAdapter(getActivity(),list);
            modeRecycler.setAdapter(adapter);
        }
    }
    private void setProcedures(ArrayList<ProcedureBean> list){
        if(list!=null&&list.size()>0){
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),RecyclerView.HORIZONTAL,false);
            proceduresRecycler.setLayoutManager(layoutManager);
            ProcedureAdapter adapter =new ProcedureAdapter(getActivity(),list);
            proceduresRecycler.setAdapter(adapter);
        }
    }
    private void setSpecialities(ArrayList<String> list){
        if(list!=null&&list.size()>0){
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),RecyclerView.HORIZONTAL,false);
            specialityRecycler.setLayoutManager(layoutManager);
            StringListAdapter adapter =new StringListAdapter(getActivity(),list);
            specialityRecycler.setAdapter(adapter);
        }
    }
    /**
     * A blank "user_pic" value skips loading and leaves the current image in place.
     */
    private void loadProfilePic(){
        String picUrl=DoctorPrefs.getString(getActivity(),"user_pic");
        if(!AppUtils.isBlank(picUrl)){
            Picasso.with(getActivity()).load(picUrl)
                    .into(profilePic);
        }
    }
    private void initViews(View rootView){
        nameText=rootView.findViewById(R.id.name);
        phoneText=rootView.findViewById(R.id.phone);
        landlineText=rootView.findViewById(R.id.landline);
        specialistText=rootView.findViewById(R.id.specialist);
        TextView sinceText=rootView.findViewById(R.id.since);
        addressText=rootView.findViewById(R.id.address);
        cityText=rootView.findViewById(R.id.tv_city);
        mobileText=rootView.findViewById(R.id.tv_mobile);
        feeText=rootView.findViewById(R.id.tv_fee);
        saturdayText=rootView.findViewById(R.id.tv_saturday);
        profilePic=rootView.findViewById(R.id.pic);
        doctorDb =new DBDoctor(getActivity());
        specialityRecycler=rootView.findViewById(R.id.recycler_speciality);
        historyRecycler=rootView.findViewById(R.id.recycler_history);
        insuranceRecycler=rootView.findViewById(R.id.recycler_insurance);
        affiliationsRecycler=rootView.findViewById(R.id.recycler_affiliations);
        proceduresRecycler=rootView.findViewById(R.id.recycler_procedures);
        modeRecycler=rootView.findViewById(R.id.recycler_mode);
        progressView = rootView.findViewById(R.id.progress_view);
        mondayToSatText=rootView.findViewById(R.id.monday_to_sat);
    }
    /**
     * Registering "this" requires AppBaseFragment to be a View.OnClickListener, and clicks end up
     * in onClick below.
     */
    private void setListener(View rootView){
        rootView.findViewById(R.id.ll_menu).setOnClickListener(this);
        rootView.findViewById(R.id.iv_speciality).setOnClickListener(this);
        rootView.findViewById(R.id.edit_affiliation).setOnClickListener(this);
        rootView.findViewById(R.id.edit_history).setOnClickListener(this);
        rootView.findViewById(R.id.edit_payment_mode).setOnClickListener(this);
        rootView.findViewById(R.id.edit_procedures).setOnClickListener(this);
        rootView.findViewById(R.id.edit_insurance).setOnClickListener(this);
        rootView.findViewById(R.id.edit_profile).setOnClickListener(this);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // 1001 is the request code every edit screen in onClick is started with. Only RESULT_OK
        // triggers a reload, so a cancelled edit leaves the screen as it is.
        if(resultCode== Activity.RESULT_OK&&requestCode==1001){
            loadProfile(true);
            loadProfilePic();
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // jssId stays empty and profile stays null until the first 1003 event has been handled.
        switch (view.getId()){
            case R.id.edit_affiliation:
                intent=new Intent(getActivity(),Affiliations.class);
                intent.putExtra("jssId",jssId);
                startActivityForResult(intent,1001);
                break;
            case R.id.edit_history:
                intent =new Intent(getActivity(),History.class);
                intent.putExtra("jssId",jssId);
                startActivityForResult(intent,1001);
                break;
            case R.id.edit_profile:
                intent =new Intent(getActivity(),EditProfile.class);
                intent.putExtra(EditProfile.EXTRA_PROFILE,profile);
                startActivityForResult(intent,1001);
                break;
            case R.id.iv_speciality:
                intent=new Intent(getActivity(), Speciality.class);
                intent.putExtra("jssId",jssId);
                startActivityForResult(intent,1001);
                break;
            case R.id.edit_procedures:
                intent=new Intent(getActivity(), ListOfProcedures.class);
                startActivityForResult(intent,1001);
                break;
            case R.id.edit_insurance:
                intent=new Intent(getActivity(), Insurance.class);
                startActivityForResult(intent,1001);
                break;
            case R.id.ll_menu:
                ((HomeActivity)getActivity()).openDrawer();
                break;
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_view_profile,container,false);
    }

    /**
     * Delivered only between onStart and onStop. A result posted before onStart registers this
     * fragment is not received here.
     */
    @Subscribe
    public void onEvent(Event event) {
        int status = event.getStatus();
        switch (status) {
            case 1003:
                progressView.setVisibility(View.GONE);
                ProfileBean profileBean = ModelManager.getInstance().getProfileManager().profileBean;
                // Kept so the edit_profile click can pass the last loaded profile to EditProfile.
                profile = profileBean;

                // An empty or null city leaves the previous city text unchanged.
                if (profileBean.getCity() != null && profileBean.getCity().length() > 0) {
                    cityText.setText(org.apache.commons.lang3.StringUtils.capitalize(profileBean.getCity()));
                }
                mobileText.setText(profileBean.getMobile());
                nameText.setText(profileBean.getName());
                phoneText.setText(profileBean.getMobile());
                if (profileBean.getLandLine() != null && profileBean.getLandLine().length() > 0) {
                    landlineText.setText(profileBean.getLandLine());
                    landlineText.setVisibility(View.VISIBLE);
                } else {
                    landlineText.setVisibility(View.GONE);
                }
                addressText.setText(profileBean.getAddress());
                // The literal text "null" is treated the same as a missing fee.
                if (profileBean.getConsultationFee() != null&&!profileBean.getConsultationFee().equalsIgnoreCase("null")) {
                    feeText.setText(profileBean.getConsultationFee());
                }else {
                    feeText.setText("Fee Not Specified");
                }
                jssId=profileBean.getJssId();
                ArrayList<String> arrayQualification = profileBean.getArrayQualifications();
                // Joins qualifications with " | " and then cuts the trailing 3-character
                // separator. For example, ["MBBS","MD"] builds "MBBS | MD | ", which becomes "MBBS
                // | MD". An empty list builds "" with no "|", so it is shown as is. A null list
                // throws, and the exception is reported below.
                StringBuilder builderQualification=new StringBuilder();
                try {
                    for(int i=0;i<arrayQualification.size();i++){
                        builderQualification.append(arrayQualification.get(i)+ " | ");
                    }
                    if(builderQualification.toString().contains("|")){
                        specialistText.setText(builderQualification.toString().substring(0, builderQualification.length() - 3) );
                    }else {
                        specialistText.setText(builderQualification.toString());
                    }
                } catch (Exception e) {
                    AppUtils.reportException(getActivity().getBaseContext(),e);
                    e.printStackTrace();
                }
                //specialities
                setSpecialities(profileBean.getArraySpeciality());
                //history
                setHistory(profileBean.getHistory());
                //working timings
                ArrayList<WorkingTimingBean> arrayWorkingTimings = profileBean.getArrayWorkingTimings();
                // Entry 0 feeds mondayToSatText. A null or too-short timings list lands in the
                // catch and shows "Not mentioned".
                try {
                    if(AppUtils.isBlank(arrayWorkingTimings.get(0).getStartHour())){
                        mondayToSatText.setText("Not mentioned");
                    }else {
                        // Minutes are not zero-padded. For example, hours 9 and 6 with minutes 30
                        // and 0 give "9:30 am - 6:0 pm".
                        mondayToSatText.setText(arrayWorkingTimings.get(0).getStartHour() + ":" + arrayWorkingTimings.get(0).getStartMin() + " am - " +
                                arrayWorkingTimings.get(0).getEndHour() + ":" + arrayWorkingTimings.get(0).getEndMin() + " pm");
                    }
                } catch (Exception e) {
                    mondayToSatText.setText("Not mentioned");
                    AppUtils.reportException(getActivity().getBaseContext(),e);
                    e.printStackTrace();
                }
                // Entry 5 feeds saturdayText. The list needs at least 6 entries, or the catch
                // shows "Not mentioned".
                try {
                    if(AppUtils.isBlank(arrayWorkingTimings.get(5).getStartHour())){
                        saturdayText.setText("Not mentioned");
                    }else {
                        //saturday
                        saturdayText.setText(arrayWorkingTimings.get(5).getStartHour() + ":" + arrayWorkingTimings.get(5).getStartMin() + " am - " +
                                arrayWorkingTimings.get(5).getEndHour() + ":" + arrayWorkingTimings.get(5).getEndMin() + " pm");
                    }
                } catch (Exception e) {
                    AppUtils.reportException(getActivity().getBaseContext(),e);
                    e.printStackTrace();
                    saturdayText.setText("Not mentioned");
                }

                // The summary string replaces the per-day text written above, and the separate
                // saturday row is then hidden.
                mondayToSatText.setText(profileBean.getSummaryTimings());
                saturdayText.setVisibility(View.GONE);
                break;
            case -1:
                progressView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When offline, this returns early, so none of the local lists or payment modes below are
        // refreshed on this resume.
        try{
            if (!ToastUtils.isConnected(getActivity())) {
                Snackbar.make(rootView, R.string.internet_error, Snackbar.LENGTH_SHORT).show();
                return;
            }
        }catch (Exception e){
            AppUtils.reportException(getActivity().getBaseContext(),e);
            e.printStackTrace();
        }

        //specialities
        setSpecialities(doctorDb.getList("speciality"));
        //history
        setHistory(doctorDb.getList("history"));
        //insurance
        setInsurance(doctorDb.getList("insurance"));
        //Affiliations
        setAffiliations(doctorDb.getList("affiliation"));
        //Procedures
        setProcedures(doctorDb.getProcedureList("procedures"));
        //payment modes
        paymentModes.clear();
        // The order of these checks is the order the payment modes are displayed in.
        if(DoctorPrefs.getBoolean(getActivity(), PreferenceKeys.paymentCash)){
            paymentModes.add("Cash");
        }
        if(DoctorPrefs.getBoolean(getActivity(),PreferenceKeys.paymentWallet)){
            paymentModes.add("Wallet");
        }
        if(DoctorPrefs.getBoolean(getActivity(),PreferenceKeys.paymentEbanking)){
            paymentModes.add("eBanking");
        }
        if(DoctorPrefs.getBoolean(getActivity(),PreferenceKeys.paymentPaytm)){
            paymentModes.add("Paytm");
        }
        if(DoctorPrefs.getBoolean(getActivity(),PreferenceKeys.paymentCard)){
            paymentModes.add("Card");
        }
        setPaymentModes(paymentModes);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started. onStart follows onViewCreated, so the views used by
        // onEvent already exist.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept for the offline Snackbar in onResume.
        rootView=view;
        initViews(view);
        setListener(view);
        loadProfile(true);
        loadProfilePic();
    }
}
