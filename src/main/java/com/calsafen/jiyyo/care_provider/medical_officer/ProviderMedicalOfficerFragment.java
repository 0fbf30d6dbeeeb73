package com.calsafen.jiyyo.care_provider.medical_officer;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calsafen.jiyyo.base.ReferralCallActivity;
import com.calsafen.jiyyo.care_provider.ProviderReassignReferral;
import com.calsafen.jiyyo.care_provider.ProviderReferralActivity;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.views.EmptyRecyclerView;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.jiyyo.lyfe.R;
import com.notification.NotificationPayload;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ProviderMedicalOfficerFragment extends Fragment {

    private View v;
    TextView pageNumber;
    private CircularProgressView progressView;
    private EmptyRecyclerView recyclerViewIncomingReferals;
    private MedicalOfficerRecyclerViewAdapter incomingReferalsRecyclerViewAdapter;

    private List<ProviderMedicalOfficerPatientsResponse> incomingReferalPatientArraylist = new ArrayList<>();
    private String highlightRecordId = "";
    private String highlightCommentId = "";
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private boolean dataRefreshed = false;
    private int refreshcount = 1;

    // Details for video calls
    private String videoCallChannelId = "";
    private String userIdfrom = "";
    private Map<String, String> mapfrom = new HashMap<>();
    private Map<String, String> mapto = new HashMap<>();
    private boolean mIsVisibleToUser;
    ProviderMedicalOfficerPatientsResponse tempReferralResponse;
    String doctorType, currentDateandTime, OtherUserpaymentPlan, OtherUserbalance, doctorFee = "", totalFee = "";
    ProgressDialog progressDialog;
    private String idfrom, idTo, referredByIdn, referredToIdn, useridTo, firstRecordTimeStamp;

    ProviderReassignReferral providerReassignReferral;

    FloatingActionButton localsearchButton, reloadLocalData, forwardResults, backwardResults;
    LinearLayout buttomFullLayout;
    private Gson gson;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.getParcelable("NotificationPayload") != null) {
                NotificationPayload notificationPayload = (NotificationPayload) bundle.getParcelable("NotificationPayload");
                highlightRecordId = notificationPayload.getRecordId();
                // A comment id is kept only when the notification is of type "Comment". Other
                // notifications highlight just the record.
                if (notificationPayload.getRecordType() != null && notificationPayload.getRecordType().equalsIgnoreCase("Comment") && notificationPayload.getCommentId() != null) {
                    highlightCommentId = notificationPayload.getCommentId();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.cp_fragment_incoming_referrals, container, false);
        initView(v);
        clickListners();
        initializeProgressDialog();
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This runs on every keystroke and re-filters the current page locally, with no
                // server call.
                filterDataFromServer(editable.toString());
            }
        });
        return v;
    }

    private void clickListners() {
        localsearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectFilterOptions(true);
            }
        });
        reloadLocalData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        forwardResults.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forward is refused only when the row count up to the end of the loaded page
                // exactly equals the reported total. startIndex is a page number, not a row offset.
                if (scrolledIndex == totalIndex) {
                    Toast.makeText(getActivity(), "No further records found", Toast.LENGTH_SHORT).show();
                } else {
                    startIndex++;
                    getPostConsultations(maxResult, startIndex, queryInputOffline, true);
                }
            }
        });
        backwardResults.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // startIndex is never taken below 0, the first page.
                if (startIndex == 0) {
                    Toast.makeText(getActivity(), "No previous records exists", Toast.LENGTH_SHORT).show();
                } else {
                    startIndex--;
                    getPostConsultations(maxResult, startIndex, queryInputOffline, true);
                }
            }
        });
    }

    private void initView(View v) {
        progressView = (CircularProgressView) v.findViewById(R.id.progress_view);
        localsearchButton = v.findViewById(R.id.localsearchButton);
        reloadLocalData = v.findViewById(R.id.reloadLocalData);
        backwardResults = v.findViewById(R.id.backwardResults);
        forwardResults = v.findViewById(R.id.forwardResults);
        pageNumber = v.findViewById(R.id.pageNumber);
        buttomFullLayout = v.findViewById(R.id.buttomFullLayout);
        recyclerViewIncomingReferals = (EmptyRecyclerView) v.findViewById(R.id.recyclerViewIncomingReferals);
        incomingReferalPatientArraylist = new ArrayList<>();
        searchEditText = v.findViewById(R.id.searchEditText);
        calc_clear_txt = (Button) v.findViewById(R.id.calc_clear_txt);
        calc_clear_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text triggers the watcher, which shows all loaded rows again
                // before the reload button is clicked.
                searchEditText.setText("");
                reloadLocalData.performClick();
            }
        });
    }

    private void initializeProgressDialog() {
        progressDialog = new ProgressDialog(getActivity());
    }

    private void showOkDialog(Context context) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle(context.getString(com.jiyyo.lyfe.R.string.app_name));
        alertDialog.setMessage("Referral has been successfully forwarded");
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        recyclerViewIncomingReferals.smoothScrollToPosition(0);
                    }
                });

        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        alertDialog.show();
    }

    private void showOrHideProgressDialog(boolean isVisible) {
        if (isVisible) {
            progressDialog.setCancelable(true);
            progressDialog.setMessage("Please wait");
            progressDialog.show();
        } else {
            progressDialog.hide();
        }
    }

    private void setAdapter() {
        incomingReferalsRecyclerViewAdapter = new MedicalOfficerRecyclerViewAdapter(getActivity(), incomingReferalPatientArraylist, true, false, new MedicalOfficerRecyclerViewAdapter.ProviderReferralsAdapterListener() {


            @Override
            public void videoCallIncomingReferrals(ProviderMedicalOfficerPatientsResponse referral, int position) {
                tempReferralResponse = referral;
                showCancelDialogFrom(getActivity(), tempReferralResponse);
            }

            @Override
            public void videoCallOutgoingReferrals(ProviderMedicalOfficerPatientsResponse referral, int position) {

            }

            @Override
            public void whatsAppButtonClicked(ProviderMedicalOfficerPatientsResponse referral, int position) {
                ((ProviderReferralActivity) getActivity()).requestPermissions(referral.getReferredByMobileNumber(), referral.getReferredByName());
            }

            @Override
            public void changeStatusOfPostConsultation(ProviderMedicalOfficerPatientsResponse referral, int position) {
                AppUtils.showPostConsultPopup(getActivity(), "", referral.getId());
            }

            @Override
            public void reAssignReferralButtonClicked(ProviderMedicalOfficerPatientsResponse referral, int position) {
                providerReassignReferral = new ProviderReassignReferral(getActivity(), referral.getId(), "Forward", getPrimaryIdn(referral), new ProviderReassignReferral.OnCallbackListener() {
                    @Override
                    public void reloadAdapter(String referralId, String toIdn, String idn) {
                        // The spinner is shown here and hidden by the next event that arrives,
                        // whatever its status.
                        progressView.setVisibility(View.VISIBLE);
                        try {
                            ModelManager.getInstance().getNewReferralManager().reAssignReferral(getActivity(), referralId, idn, toIdn, DoctorPrefs.getString(getActivity(), "USERID"), "Incoming");
                        } catch (Exception e) {
                            AppUtils.reportError(e, getActivity(), null);
                        }
                    }
                });
                providerReassignReferral.onshowDialogClick();
            }
        });
        recyclerViewIncomingReferals.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewIncomingReferals.setAdapter(incomingReferalsRecyclerViewAdapter);
    }

    private String getPrimaryIdn(ProviderMedicalOfficerPatientsResponse referral) {
        // An empty string is returned when the referral has no primary referred-to idn.
        String ret = "";
        try {
            if (referral.getPrimaryReferredToIdn() != null) {
                ret = referral.getPrimaryReferredToIdn();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * @param context           The current context
     * @param commentFromResult Referral to start the video call for
     */
    private void showCancelDialogFrom(Context context, final ProviderMedicalOfficerPatientsResponse commentFromResult) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle(context.getString(com.jiyyo.lyfe.R.string.app_name));
        alertDialog.setMessage(context.getResources().getString(R.string.videoCallMessageFrom));
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                initiateVideoCallFrom(commentFromResult);
            }
        });
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialog.show();
    }

    private void initiateVideoCallFrom(final ProviderMedicalOfficerPatientsResponse commentFromResult) {
        String nameOnSend = "";
        try {
            commentFromResult.isReferredByAppUser();
            referredByIdn = commentFromResult.getReferredByIdn();
            userIdfrom = commentFromResult.getReferredByUserId();
            nameOnSend = commentFromResult.getReferredByName();
            idfrom = commentFromResult.getId();
        } catch (Exception e) {
            AppUtils.reportError(e, getActivity(), null);
        }
        // mapfrom is reused across calls, so each put overwrites the value left by the previous
        // referral.
        mapfrom.put("referralRecordId", idfrom);
        mapfrom.put("nameOnReceive", DoctorPrefs.getString(getActivity(), "NAME"));
        mapfrom.put("nameOnSend", nameOnSend);
        mapfrom.put("doctorType", doctorType);
        mapfrom.put("doctorFee", doctorFee);
        mapfrom.put("totalFee", totalFee);
        mapfrom.put("otherUserPlan", OtherUserpaymentPlan);

        try {
            if (userIdfrom.isEmpty()) {
                // When the referral has no user id, it is looked up by idn asynchronously. The
                // call is then placed after a fixed 4000 ms wait, and
                // ProviderReferralActivity.userIdByIdn is taken as userIdfrom and used as the call
                // and notification target; with no id found by then, no call is placed.
                getUserIdByIdn(referredByIdn);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null) {
                            return;
                        }
                        if (StringUtils.isEmpty(ProviderReferralActivity.userIdByIdn)) {
                            Toast.makeText(getActivity(), "Not able to connect call", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        userIdfrom = ProviderReferralActivity.userIdByIdn;
                        hitVideoCallApi(DoctorPrefs.getString(getActivity(), "USERID"), ProviderReferralActivity.userIdByIdn, commentFromResult.getPatientName());
                        ((ReferralCallActivity) getActivity()).placeCallMethodProvider(ProviderReferralActivity.userIdByIdn, mapfrom, idfrom, commentFromResult.getPatientName(), "IncomingReferral", videoCallChannelId, userIdfrom, DoctorPrefs.getString(getActivity(), "NAME") + "@@@@" + idfrom + "@@@@" + "test" + "@@@@" + "test" + "@@@@" + "test" + "@@@@" + videoCallChannelId);
                    }
                }, 4000);
            } else {
                // hitVideoCallApi must run first because it creates the videoCallChannelId that
                // placeCallMethodProvider sends. If the order were swapped, the call would carry
                // the previous or empty channel id.
                hitVideoCallApi(DoctorPrefs.getString(getActivity(), "USERID"), userIdfrom, commentFromResult.getPatientName());
                ((ReferralCallActivity) getActivity()).placeCallMethodProvider(userIdfrom, mapfrom, idfrom, commentFromResult.getPatientName(), "IncomingReferral", videoCallChannelId, userIdfrom, DoctorPrefs.getString(getActivity(), "NAME") + "@@@@" + idfrom + "@@@@" + "test" + "@@@@" + "test" + "@@@@" + "test" + "@@@@" + videoCallChannelId);
            }
        } catch (Exception e) {
            AppUtils.reportError(e, getActivity(), null);
        }

    }

    // To get the useerId from the idn
    private void getUserIdByIdn(String idn) {
        try {
            ModelManager.getInstance().getGetProfileManager().getUserIdByIdn(getActivity(), idn);
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.reportError(e, getActivity(), null);
        }
    }

    //Method which hits the api for generating notification
    private void hitVideoCallApi(String userIdTo, String userIdFrom, String name) {
        try {
            videoCallChannelId = AppUtils.newRandomUuid();
            // The notification payload joins, with "@@@@", the caller name, three fixed "test"
            // fields, the patient name and the channel id. Both ends must agree on this field
            // order. A fresh random channel id is made on every call.
            ModelManager.getInstance().getGetProfileManager().sendNotificationsVideoCallNew(getActivity(), userIdTo, userIdFrom, 8551, "jws/notifications/videoCallNotificationProviderToProivderNew", 100, 1, DoctorPrefs.getString(getActivity(), "NAME") + "@@@@" + "test" + "@@@@" + "test" + "@@@@" + "test" + "@@@@" + name + "@@@@" + videoCallChannelId);
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.reportError(e, getActivity(), null);
        }
    }

    private void filterDataFromServer(String text) {
        List<ProviderMedicalOfficerPatientsResponse> temp = new ArrayList();
        for (ProviderMedicalOfficerPatientsResponse d : incomingReferalPatientArraylist) {
            // This filters only the rows already loaded for the current page, by patient name and
            // ignoring case. Empty text matches every row.
            if (StringUtils.defaultString(d.getPatientName()).toLowerCase().contains(StringUtils.defaultString(text).toLowerCase())) {
                temp.add(d);
            }
        }
        //update recyclerview
        if (incomingReferalsRecyclerViewAdapter != null) {
            // The recycled view pool is cleared before the list is swapped, so no view bound to
            // the previous list is reused.
            recyclerViewIncomingReferals.getRecycledViewPool().clear();
            incomingReferalsRecyclerViewAdapter.filterList(temp);
        }
    }

    @Subscribe
    public void onEvent(Event e) {
        // Every event hides the spinner first, whichever status it carries.
        progressView.setVisibility(View.GONE);
        switch (e.getStatus()) {
            // total number of post consultation records
            case 95897:
                getAndUpdateTotalRecords(e.getMessage());
                break;
            // post consultation status changed
            case 54121:
                Toast.makeText(getActivity(), "Postconsultation status successfully changed", Toast.LENGTH_SHORT).show();
                // After a status change, paging restarts at the first page and the search query is
                // cleared before reloading.
                setScrolledIndex(true);
                loadData(startIndex);
                break;
            // incoming patients loaded
            case 45582:
                // An empty page leaves the previous rows, adapter and scrolledIndex unchanged, so
                // the list never goes blank because of an empty response.
                if (ModelManager.getInstance().getProviderReferralManager().incomingReferralListMO.size() >= 1) {
                    // scrolledIndex counts the rows up to the end of this page, and the forward
                    // button compares it with totalIndex. So it equals the total on the last page,
                    // for example 2 * 50 + 20 = 120.
                    scrolledIndex = startIndex * maxResult + ModelManager.getInstance().getProviderReferralManager().incomingReferralListMO.size();
                    incomingReferalPatientArraylist.clear();
                    incomingReferalPatientArraylist.addAll(ModelManager.getInstance().getProviderReferralManager().incomingReferralListMO);
                    // After the copy above, the field is pointed at the manager's own list, so
                    // from here on the adapter, the local filter and the manager all share one
                    // list object.
                    incomingReferalPatientArraylist = ModelManager.getInstance().getProviderReferralManager().incomingReferralListMO;
                    // A new adapter is built on every page, so listeners and filtering always act
                    // on the list just loaded.
                    setAdapter();
                }
                break;
            // failure
            case -1:
                progressView.setVisibility(View.GONE);
                break;
        }
    }

    private void loadData(int startindex) {
        try {
            progressView.setVisibility(View.VISIBLE);
            try {
                ModelManager.getInstance().getProviderReferralManager().incomingPatientsForMedicalOfficer(getActivity(), "jws/referral/getPostConsultFollowups?query=" + URLEncoder.encode(queryInputOffline, "UTF-8") + "&userId=", startindex, maxResult);
            } catch (Exception e) {
                AppUtils.reportError(e, getActivity(), null);
            }
        } catch (Exception e) {
            AppUtils.reportError(e, getActivity(), progressView);
        }
    }

    private void setScrolledIndex(boolean clearQuery) {
        scrolledIndex = 0;
        startIndex = 0;
        if (clearQuery) {
            queryInputOffline = "";
        }
    }

    private void getPostConsultations(int maxResult, int startIndex, String inputQuery, boolean showTotalNumberOfRecords) {
        try {
            // startIndex reaches the request. loadData reads the page size from the maxResult
            // field and the search from queryInputOffline, which every caller passes as inputQuery.
            loadData(startIndex);
        } catch (Exception e) {
            AppUtils.reportError(e, getActivity(), null);
        }
    }

    int startIndex = 0, totalIndex = 0, scrolledIndex = 0, maxResult = 50;
    private Button calc_clear_txt;
    private EditText searchEditText;

    private void getAndUpdateTotalRecords(String message) {
        progressView.setVisibility(View.GONE);
        buttomFullLayout.setVisibility(View.VISIBLE);
        try {
            // A message that is not a number throws here. The error is reported and the page label
            // keeps its old text.
            totalIndex = Integer.valueOf(message);
            // This is ceiling division for the page count. For example, 120 records with maxResult
            // 50 give 2 full pages plus a remainder of 20, so 3 pages and a label of "1/3" on the
            // first page. A total of 0 shows "1/0".
            int pageNewNumbers = totalIndex / maxResult;
            if (totalIndex % maxResult > 0) {
                pageNewNumbers++;
            }
            // startIndex is zero-based, so 1 is added for display.
            pageNumber.setText("" + (startIndex + 1) + "/" + pageNewNumbers);
        } catch (Exception e) {
            AppUtils.reportError(e, getActivity(), null);
        }
    }

    boolean firsTimeOnScreen = true;
    private String queryInputOffline = "";

    private void selectFilterOptions(boolean forSearch) {
        final AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(getActivity());
        View convertView = (View) LayoutInflater.from(getActivity()).inflate(R.layout.cp_custom_provider_select_filter_option, null);
        alertDialog2.setView(convertView);
        final AlertDialog ad = alertDialog2.show();
        // The dialog cannot be dismissed by tapping outside it, so only Done or Cancel closes it.
        ad.setCancelable(false);
        AppUtils.attachHideKeyboardListener(ad.getWindow().getDecorView().getRootView(), getActivity());
        ad.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        Button done = (Button) convertView.findViewById(R.id.doneButton);
        Button cancel = (Button) convertView.findViewById(R.id.cancelButton);
        RelativeLayout filterOptions = (RelativeLayout) convertView.findViewById(R.id.filterOptions);
        EditText searchPatient = (EditText) convertView.findViewById(R.id.searchPatient);
        TextView headerText = (TextView) convertView.findViewById(R.id.header_text);
        RadioButton allPatientsData = (RadioButton) convertView.findViewById(R.id.allPatientsData);
        RadioButton patientDataDateWise = (RadioButton) convertView.findViewById(R.id.patientDataDateWise);
        TextView showDateTextView = (TextView) convertView.findViewById(R.id.showDateTextView);
        if (forSearch) {
            filterOptions.setVisibility(View.GONE);
            searchPatient.setVisibility(View.VISIBLE);
            headerText.setText("Search Patients");
        }
        allPatientsData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDateTextView.setVisibility(View.GONE);
            }
        });
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (forSearch) {
                        // An empty search shows a message and still closes the dialog, because the
                        // dismiss below always runs.
                        if (!searchPatient.getText().toString().isEmpty()) {
                            // A text search clears any date filter.
                            selectedDateOnFilterData = null;
                            progressView.setVisibility(View.VISIBLE);
                            queryInputOffline = searchPatient.getText().toString();
                            // The search starts at the first page of its results.
                            setScrolledIndex(false);
                            getPostConsultations(maxResult, startIndex, queryInputOffline, false);
                        } else {
                            Toast.makeText(getActivity(), " Please Enter a patient name/address/number to search", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    AppUtils.reportError(e, getActivity(), null);
                }
                ad.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ad.dismiss();
            }
        });
    }

    private String selectedDateOnFilterData = "";
    private String nameQuery = "";


    @Override
    public void onResume() {
        super.onResume();

        // Each resume reloads the current page, so returning to the screen refreshes the data.
        loadData(startIndex);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are received only between onStart and onStop. Results that arrive while the
        // fragment is stopped are not delivered here.
        EventBus.getDefault().register(this);
        if (mIsVisibleToUser) {
            onVisible();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        if (mIsVisibleToUser) {
            onInVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
        // Visibility callbacks run here only once the fragment is resumed. Before that, onStart
        // picks up the stored flag.
        if (isResumed()) {
            if (mIsVisibleToUser) {
                onVisible();
            } else {
                onInVisible();
            }
        }
    }

    private void onInVisible() {
    }

    private void onVisible() {
        if (getActivity() != null && getActivity() instanceof ProviderReferralActivity) {
            if (AppUtils.isTelmedUser(getActivity())) {
                ((ProviderReferralActivity) getActivity()).setHeaderTitle(getResources().getString(R.string.telemedconsult));
            } else {
                ((ProviderReferralActivity) getActivity()).setHeaderTitle("Incoming Referrals");
            }
        }
    }


}
