package com.calsafen.jiyyo.care_provider.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.DaldaNia.Model.DateUtilsJiyyo;
import com.DaldaNia.VMIncomingAndOutgoingReferral;
import com.calsafen.jiyyo.base.ReferralCallActivity;
import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.DatabaseLocalSymptoms;
import com.calsafen.jiyyo.care_provider.ProviderReassignReferral;
import com.calsafen.jiyyo.care_provider.ProviderReferralActivity;
import com.calsafen.jiyyo.care_provider.adapter.ReferralsRecyclerViewAdapter;
import com.calsafen.jiyyo.care_provider.bean.ProviderReferralResponse;
import com.calsafen.jiyyo.care_provider.db.PopulateDbAsync;
import com.calsafen.jiyyo.care_provider.pojo_class.ManageReferralTargetPojoClass;
import com.calsafen.jiyyo.localTransactionIds.Transactiondb;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.views.EmptyRecyclerView;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jiyyo.lyfe.R;
import com.notification.NotificationPayload;

import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

public class ProviderOutGoingFragment extends Fragment {



    private View rootView;
    private boolean mIsVisibleToUser;

    private List<ProviderReferralResponse> outgoingReferalClassArrayList = new ArrayList<>();

    private String highlightRecordId = "", highlightCommentId = "";
    private ReferralsRecyclerViewAdapter outgoingReferralsRecyclerViewAdapter;
    private EmptyRecyclerView recyclerViewOutgoingReferals;

    private CircularProgressView progressView;


    ProgressDialog progressDialog;

    public ReferralsRecyclerViewAdapter.ProviderReferralsAdapterListener onClickListner;

    ProviderReassignReferral providerReassignReferral;

    /**
     * This pattern is the one Timestamp.valueOf accepts, which the seven-day check depends on.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    String currentDateandTime;

    private Gson gson;
    private EditText searchEditText;

    private String referredToIdn;
    private String referredByIdn;
    private String userIdfrom, useridTo, idfrom, idTo;
    String doctorType;


    boolean isUserNavigatingStatus;
    TextView pageNumber;
    FloatingActionButton localsearchButton, reloadLocalData, backwardResults, forwardResults;


    private Button calc_clear_txt;
    LinearLayout buttomFullLayout;


    private Map<String, String> mapfrom = new HashMap<>();
    private Map<String, String> mapto = new HashMap<>();

    String doctorFee = "", totalFee = "";
    long timedifference;
    /**
     * 7 days × 24 hours × 60 minutes.
     */
    private int SEVEN_DAYS_MINUTE_CONSTANT = 10080;
    /**
     * In minutes, compared against the elapsed time from isReassignReady.
     */
    long REASSIGN_TIME = 15;


    private String videoCallChannelId = "";


    int startIndex = 0, totalIndex = 0, scrolledIndex = 0;
    int maxResult = 40;

    private String selectedDateOnFilterData = "", nameQuery = "";

    private String queryInputOffline = "";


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
                // Reload drops any search and starts again from the first page with a fresh count.
                isUserNavigatingStatus = false;
                startIndex = 0;
                scrolledIndex = 0;

                progressView.setVisibility(View.VISIBLE);
                queryInputOffline = "";
                getOutgoingReferralsFromLocal(maxResult, startIndex, queryInputOffline, false);
            }
        });
        forwardResults.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isUserNavigatingStatus = false;

                // scrolledIndex grows by each loaded page's size, so when it reaches totalIndex
                // every record has been shown, e.g. 40, 80, then 85 for 85 records.
                if (scrolledIndex == totalIndex) {

                    Toast.makeText(getActivity(), "No further records found", Toast.LENGTH_SHORT).show();

                } else {
                    // startIndex counts pages, so the offset sent is startIndex × maxResult, e.g.
                    // page index 2 reads from row 80.
                    startIndex = startIndex + 1;
                    getOutgoingReferralsFromLocal(maxResult, startIndex * maxResult, queryInputOffline, true);

                }
            }
        });
        backwardResults.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Set before loading so that incrementDecScrolledIndex subtracts the page size
                // once the new rows arrive.
                isUserNavigatingStatus = true;

                if (startIndex == 0) {
                    Toast.makeText(getActivity(), "No previous records exists", Toast.LENGTH_SHORT).show();
                } else {
                    startIndex = startIndex - 1;
                    getOutgoingReferralsFromLocal(maxResult, startIndex * maxResult, queryInputOffline, true);
                }
            }
        });

    }


    /**
     * Matches the patient name or the referred-to name, ignoring case, and shows the matches in
     * the adapter without changing the full list.
     */
    private void filter(String text) {
        ArrayList<ProviderReferralResponse> arrayList = new ArrayList<>();

        for (ProviderReferralResponse referral : outgoingReferalClassArrayList) {
            if (StringUtils.trimToEmpty(referral.getPatientName()).toLowerCase().contains(StringUtils.trimToEmpty(text).toLowerCase()) ||
                    StringUtils.trimToEmpty(referral.getReferredToName()).toLowerCase().contains(StringUtils.trimToEmpty(text).toLowerCase())
            ) {
                arrayList.add(referral);
            }
        }

        if (outgoingReferralsRecyclerViewAdapter != null) {
            // Pooled row views are cleared so that rows bound for the unfiltered list are not
            // reused for the filtered one.
            recyclerViewOutgoingReferals.getRecycledViewPool().clear();
            outgoingReferralsRecyclerViewAdapter.filterList(arrayList);
        }
    }

    /**
     * The date filter is cleared so that only the text applies.
     */
    private void filterDataFromLocal(String text) {

        selectedDateOnFilterData = null;
        queryInputOffline = text;

        progressView.setVisibility(View.VISIBLE);
        setScrolledIndex(false);
        isUserNavigatingStatus = false;
        getOutgoingReferralsFromLocal(maxResult, startIndex, text, false);
    }


    private void getAndUpdateTotalRecords(String message) {

        progressView.setVisibility(View.GONE);
        buttomFullLayout.setVisibility(View.VISIBLE);
        try {
            //set total index
            totalIndex = Integer.valueOf(message);
            int addPage = 0;

            // Page count is total divided by page size, rounded up, e.g. 85 records with 40 per
            // page give 3 pages and 80 give 2. The label shows startIndex + 1 over that count, so
            // 0 records shows "1/0". A non-numeric message is caught and leaves the label as it
            // was.
            int pages = totalIndex / maxResult;
            if (totalIndex % maxResult > 0) {
                addPage = pages + 1;
            } else {
                addPage = pages;
            }
            pageNumber.setText((startIndex + 1) + "/" + addPage);

        } catch (Exception e) {
            AppUtils.handleException(e, getActivity(), null);
        }

    }


    /**
     * Only paging calls pass isPaging = true; those reuse the cached totalIndex for the page label
     * instead of asking for a fresh count, since the query has not changed.
     */
    private void getOutgoingReferralsFromLocal(int maxResult, int startIdex, String queryInputOffline, boolean isPaging) {
        try {
            VMIncomingAndOutgoingReferral vmObj = new VMIncomingAndOutgoingReferral(getActivity());
            vmObj.getOutgoingReferrals(maxResult, startIdex, queryInputOffline);

            if (!isPaging) new VMIncomingAndOutgoingReferral(getActivity()).getOutgoingRefCount(queryInputOffline);
            else getAndUpdateTotalRecords(String.valueOf(totalIndex));

        } catch (Exception e) {
            AppUtils.handleException(e, getActivity(), null);
        }
    }

    private void getReferralListData() {

        try {

            showOrHideProgressDialog(true);

            ModelManager.getInstance().getProviderReferralManager().outgoingReferral(getActivity(), "jws/referral/referredByIdn");
        } catch (Exception e) {
            AppUtils.logException(getActivity().getBaseContext(), e);
            e.printStackTrace();
        }


    }

    private void initView(View view) {
        progressView = (CircularProgressView) view.findViewById(R.id.progress_view);
        recyclerViewOutgoingReferals = (EmptyRecyclerView) view.findViewById(R.id.recyclerViewOutgoingReferals);
        outgoingReferalClassArrayList = new ArrayList<>();
        searchEditText = (EditText) view.findViewById(R.id.searchEditText);
        calc_clear_txt = (Button) view.findViewById(R.id.calc_clear_txt);
        localsearchButton = (FloatingActionButton) view.findViewById(R.id.localsearchButton);
        reloadLocalData = (FloatingActionButton) view.findViewById(R.id.reloadLocalData);
        backwardResults = (FloatingActionButton) view.findViewById(R.id.backwardResults);
        forwardResults = (FloatingActionButton) view.findViewById(R.id.forwardResults);
        pageNumber = (TextView) view.findViewById(R.id.pageNumber);
        buttomFullLayout = (LinearLayout) view.findViewById(R.id.buttomFullLayout);


        calc_clear_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires the TextWatcher, so a query with empty text runs before
                // the reload's own reset and query.
                searchEditText.setText("");
                reloadLocalData.performClick();
            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Each edit runs a new local query and count with the typed text and goes back to page
            // one.
            @Override
            public void afterTextChanged(Editable editable) {
                filterDataFromLocal(editable.toString());
            }
        });

    }

    private void initializeProgressDialog() {
        progressDialog = new ProgressDialog(getActivity());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cp_fragment_outgoing_referrals, container, false);
        initView(view);
        clickListners();

        initializeProgressDialog();

        rootView = view;

        Bundle bundle = getArguments();
        if (bundle != null) {
            // A notification payload marks a referral to highlight; the comment id is kept only
            // for payloads whose record type is "Comment".
            if (bundle.getParcelable("NotificationPayload") != null) {
                NotificationPayload payload = bundle.getParcelable("NotificationPayload");

                highlightRecordId = payload.getRecordId();
                if (payload.getRecordType() != null && payload.getRecordType().equalsIgnoreCase("Comment")) {
                    if (payload.getCommentId() != null)
                        highlightCommentId = payload.getCommentId();

                }

            }
        }

        return view;
    }

    private void loadData() {
        try {
            progressView.setVisibility(View.VISIBLE);
            PopulateDbAsync populator = new PopulateDbAsync(this.getActivity(), "jws/referral/referredByIdn", false);
            populator.execute();

        } catch (Exception e) {
            AppUtils.handleException(e, getActivity(), progressView);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each return to this screen resets paging and the search before the data is loaded again.
        setScrolledIndex(true);
        loadData();

    }


    private void setAdapter(List<ProviderReferralResponse> outgoingReferalClassArrayList) {
        if (outgoingReferalClassArrayList != null) {
            outgoingReferralsRecyclerViewAdapter = new ReferralsRecyclerViewAdapter(getActivity(), outgoingReferalClassArrayList, false, false,
                    new ReferralsRecyclerViewAdapter.ProviderReferralsAdapterListener() {
                        @Override
                        public void reAssignReferralButtonClicked(ProviderReferralResponse bean, int position) {
                            long datePassed = isReassignReady(bean.getCreationDate());

                            // "<=" blocks reassignment up to and including minute 15, so it first
                            // becomes possible at minute 16.
                            if (datePassed <= REASSIGN_TIME) {
                                Toast.makeText(getActivity()
                                        , "कृपया " + getTimeLeftToReassign(bean.getCreationDate()) + " मिनट प्रतीक्षा करें इसके बाद आप रोगी को दूसरे चिकित्सक को सौंप सकते हैं", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Opens the reassign dialog with the current target; its callback
                            // sends the reassignment marked "Outgoing", and the result arrives as
                            // an event.
                            providerReassignReferral = new ProviderReassignReferral(getActivity(), bean.getId(), "Reassign", bean.getReferredToIdn(), new ProviderReassignReferral.OnCallbackListener() {
                                @Override
                                public void reloadAdapter(String id, String userIDTo, String referredTo) {
                                    progressView.setVisibility(View.VISIBLE);
                                    try {
                                        ModelManager.getInstance().getNewReferralManager().reAssignReferral(getActivity(), id,
                                                referredTo, userIDTo, DoctorPrefs.getString(getActivity(), "USERID"), "Outgoing");
                                    } catch (Exception e) {
                                        AppUtils.handleException(e, getActivity(), null);
                                    }
                                }
                            });
                            providerReassignReferral.onshowDialogClick();
                        }

                        @Override
                        public void videoCallIncomingReferrals(ProviderReferralResponse bean, int position) {

                        }

                        @Override
                        public void videoCallOutgoingReferrals(ProviderReferralResponse bean, int position) {
                            videoCallInstructionMethod(getActivity(), bean.getPatientName(),
                                    bean.getId(), bean.getUid(), bean, "to");

                        }

                        // The cast requires this fragment to be hosted by
                        // ProviderReferralActivity; the acknowledgement is sent after the
                        // permission request and its failure is only logged.
                        @Override
                        public void whatsAppButtonClicked(ProviderReferralResponse bean, int position) {
                            ((ProviderReferralActivity) getActivity()).requestPermissions(bean.getReferredToMobileNumber(), bean.getReferredToName());

                            try {
                                ModelManager.getInstance().getCallManager().updateCallDetailsReferral(getActivity(), "Acknowledged",
                                        "Sanovo", DoctorPrefs.getString(getActivity(), "USERID"), bean.getId(), "");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
            recyclerViewOutgoingReferals.setLayoutManager(new GridLayoutManager(getActivity(), 1));
            recyclerViewOutgoingReferals.setItemAnimator(new DefaultItemAnimator());
            recyclerViewOutgoingReferals.setAdapter(outgoingReferralsRecyclerViewAdapter);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are received only between onStart and onStop; onEvent touches views, so
        // registering any earlier would risk events arriving before they exist.
        EventBus.getDefault().register(this);

        if (mIsVisibleToUser)
            onVisible();

    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);

        if (mIsVisibleToUser)
            onInVisible();
    }

    public void reloadData() {
        getReferralListData();



    }

    /**
     * Header updates run here only once resumed; before that, onStart applies the stored
     * visibility instead.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
        if (isResumed()) {
            if (mIsVisibleToUser)
                onVisible();
            else
                onInVisible();
        }
        isResumed();
    }

    @Subscribe
    public void onEvent(Event event) {
        // Every event hides the spinner first, whatever its status.
        progressView.setVisibility(View.GONE);
        switch (event.getStatus()) {

            case -1:
                progressView.setVisibility(View.GONE);
                break;
            case 1205:
                try {
                    reloadData();
                } catch (Exception e) {
                    AppUtils.handleException(e, getActivity(), null);
                }

                break;
            case 95897:

                getAndUpdateTotalRecords(event.getMessage());

                break;

            case 1206:

                progressView.setVisibility(View.GONE);
                // The old list is cleared before the field is pointed at the event's list, and a
                // new adapter is built for each result.
                outgoingReferalClassArrayList.clear();
                setAdapter(outgoingReferalClassArrayList = event.getProviderReferralResponses());
                incrementDecScrolledIndex();


                break;

            // Same request as getReferralListData but with the referredPatients path, and the
            // paging position and offline query are reset first.
            case 120697:
                showOrHideProgressDialog(true);
                setScrolledIndex(true);
                try {
                    ModelManager.getInstance().getProviderReferralManager().outgoingReferral(getActivity(), "jws/referral/referredPatients");
                } catch (Exception e) {
                    AppUtils.handleException(e, getActivity(), null);
                }

                break;
            case 1202:
                showOrHideProgressDialog(false);
                refreshDataFromLocal();

                break;
            // A successful reassign resets paging and the query, then repopulates the local data.
            case 75251:
                progressView.setVisibility(View.GONE);
                setScrolledIndex(true);
                AppUtils.showMessage(getActivity(), "Referral has been successfully reassigned");
                refreshDataFromLocal();

                break;
            case 1123:
                showOrHideProgressDialog(false);
                break;
            case 75257:
                setScrolledIndex(true);
                refreshDataFromLocal();

                break;
        }
    }


    /**
     * The title is set only when hosted by ProviderReferralActivity; telemedicine users get the
     * string resource, others a fixed title.
     */
    private void onVisible() {
        if (getActivity() != null && getActivity() instanceof ProviderReferralActivity) {
            if (AppUtils.isTelemedUser(getActivity())) {
                ((ProviderReferralActivity) getActivity()).setHeaderTitle(getResources().getString(R.string.telemedconsult));
            } else {
                ((ProviderReferralActivity) getActivity()).setHeaderTitle("Outgoing Referrals");
            }
        }
    }

    private void onInVisible() {
    }

    private void initiateVideoCallTo(ProviderReferralResponse bean) {
        String referredToName;
        // Target fields are taken from this referral; when it points at the current user the
        // display name is empty.
        if (!bean.getReferredToIdn().equalsIgnoreCase(DoctorPrefs.getString(getActivity(), "idn"))) {
            bean.isReferredToAppUser();
            referredToIdn = bean.getReferredToIdn();
            useridTo = bean.getReferredToUserId();
            referredToName = bean.getReferredToName();
            idTo = bean.getId();
        } else {
            referredToName = "";
            referredToIdn = bean.getReferredToIdn();
            useridTo = bean.getReferredToUserId();
            idTo = bean.getId();
        }

        mapto.put("referralRecordId", idTo);
        mapto.put("nameOnReceive", DoctorPrefs.getString(getActivity(), "NAME"));
        mapto.put("nameOnSend", referredToName);
        mapto.put("doctorFee", doctorFee);
        mapto.put("totalFee", totalFee);
        mapto.put("doctorType", doctorType);


        try {
            ModelManager.getInstance().getCallManager().updateCallDetailsReferral(getActivity(), "Acknowledged",
                    "Sanovo", DoctorPrefs.getString(getActivity(), "USERID"), bean.getId(), "");
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (useridTo.isEmpty()) {
            getUserIdByIdn(referredToIdn);

            // give the user id lookup time to finish before placing the call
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
                    useridTo = ProviderReferralActivity.userIdByIdn;
                    hitVideoCallApi(DoctorPrefs.getString(getActivity(), "USERID"), ProviderReferralActivity.userIdByIdn, bean.getPatientName());

                    ((ReferralCallActivity) getActivity()).placeCallMethodProvider(ProviderReferralActivity.userIdByIdn,
                            mapto, idTo,
                            bean.getPatientName(), "OutGoingReferral", videoCallChannelId, useridTo,
                            DoctorPrefs.getString(getActivity(), "NAME") + "@@@@" + idTo + "@@@@" + "test" + "@@@@" + "test" + "@@@@" + "test" + "@@@@" + videoCallChannelId);

                }
            }, 4000);


        } else {

            hitVideoCallApi(DoctorPrefs.getString(getActivity(), "USERID"), useridTo, bean.getPatientName());


            ((ReferralCallActivity) getActivity()).placeCallMethodProvider(useridTo,
                    mapto, idTo,
                    bean.getPatientName(), "OutGoingReferral", videoCallChannelId, useridTo,
                    DoctorPrefs.getString(getActivity(), "NAME") + "@@@@" + idTo + "@@@@" + "test" + "@@@@" + "test" + "@@@@" + "test" + "@@@@" + videoCallChannelId);

        }


    }


    private void getUserIdByIdn(String userIdn) {
        try {
            ModelManager.getInstance().getGetProfileManager().getUserIdByIdn(getActivity(),
                    userIdn);
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.handleException(e, getActivity(), null);
        }

    }


    private void hitVideoCallApi(String userIDFrom, String userIDTo, String nameOnReceive) {
        try {
            videoCallChannelId = AppUtils.newRandomUuid();
            ModelManager.getInstance().getGetProfileManager().sendNotificationsVideoCallNew(getActivity(),
                    userIDFrom, userIDTo, 8551,
                    "jws/notifications/videoCallNotificationProviderToProivderNew", 100, 1,
                    DoctorPrefs.getString(getActivity(), "NAME") + "@@@@" + "test" + "@@@@" + "test" + "@@@@" + "test" + "@@@@" + nameOnReceive + "@@@@" + videoCallChannelId);
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.handleException(e, getActivity(), null);
        }


    }


    /**
     * Decides between calling at no charge and going through the fee check: a call goes straight
     * to the instructions dialog when the referral has a stored transaction no more than 10080
     * minutes (7 × 24 × 60) old.
     */
    private class checkIfUnderNMinutes extends AsyncTask<ProviderReferralResponse, ProviderReferralResponse, ProviderReferralResponse> {

        boolean underNMinutes = false;
        String currentDateandTimeNew, recordid;

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected ProviderReferralResponse doInBackground(ProviderReferralResponse... strings) {


            // on below line we are getting the current date and time
            currentDateandTimeNew = sdf.format(new Date());


            try {
                // If the transaction lookup returns null, the exception is caught and recordid
                // stays null; equalsIgnoreCase(null) is false, so that referral takes the fee
                // path.
                if (Transactiondb.getInstance(getActivity()).daoAccessTransactionIds().getTransactionById(strings[0].getId()).getRecordId() == null) {
                    recordid = "none";
                } else {
                    recordid = Transactiondb.getInstance(getActivity()).daoAccessTransactionIds().getTransactionById(strings[0].getId()).getRecordId();
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

            if (strings[0].getId().equalsIgnoreCase(recordid)) {

                // Timestamp.valueOf needs "yyyy-MM-dd HH:mm:ss", which sdf produces; the stored
                // transaction timestamp has to use the same format or this throws outside the try.
                long minuteGap = AppUtils.minutesBetween(Timestamp.valueOf(currentDateandTimeNew), Timestamp.valueOf(Transactiondb.getInstance(getActivity()).daoAccessTransactionIds().getTransactionById(strings[0].getId()).getTimestamp()));
                if (minuteGap > SEVEN_DAYS_MINUTE_CONSTANT) {
                    underNMinutes = false;
                } else {
                    underNMinutes = true;
                }

            } else {
                underNMinutes = false;
            }

            return strings[0];
        }

        @Override
        protected void onProgressUpdate(ProviderReferralResponse... values) {
        }

        @Override
        protected void onPostExecute(ProviderReferralResponse bean) {

            if (underNMinutes) {
                videoCallInstructionMethod(getActivity(), bean.getPatientName(), bean.getId(), bean.getUid(), bean, "to");

            } else {

                ProviderOutGoingFragment.getDoctorFee doctorFee = new ProviderOutGoingFragment.getDoctorFee();
                doctorFee.execute(bean);
            }

        }
    }




/*****************************************OFFLINE DATA FETCH FUNCTIONS ********************************/

    public List<ProviderReferralResponse> ParseOfflineData(String loadJSONFromLocalJsonDatabase) {
        gson = new GsonBuilder().create();
        List<ProviderReferralResponse> PORRclassList = new ArrayList<>();

        try {
            JSONArray jsonArray = new JSONArray(loadJSONFromLocalJsonDatabase);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jo_inside = jsonArray.getJSONObject(i);

                ProviderReferralResponse PORRclass = gson.fromJson(jo_inside.toString(), ProviderReferralResponse.class);

                PORRclassList.add(PORRclass);


            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.logException(getActivity().getBaseContext(), e);
        }
        outgoingReferalClassArrayList = PORRclassList;

        return PORRclassList;
    }


    private void refreshDataFromLocal() {
        PopulateDbAsync populator = new PopulateDbAsync(this.getActivity(), "jws/referral/referredByIdn", false);
        populator.execute();
    }

    /**
     * clearQUery keeps the current search when false, which is how a new search resets paging
     * without losing its own text.
     */
    private void setScrolledIndex(boolean clearQUery) {
        scrolledIndex = 0;
        startIndex = 0;
        if (clearQUery)
            queryInputOffline = "";

    }


    /**
     * Must run after the event's list is assigned to outgoingReferalClassArrayList, because the
     * step is that new page's size.
     */
    private void incrementDecScrolledIndex() {
        if (!isUserNavigatingStatus) {
            scrolledIndex = scrolledIndex + outgoingReferalClassArrayList.size();
        } else {
            scrolledIndex = scrolledIndex - outgoingReferalClassArrayList.size();
        }

    }


    /**
     * Only name search is handled on Done; an empty name shows a hint, and the dialog closes
     * either way because dismiss is outside the check.
     */
    private void selectFilterOptions(boolean isNameQuery) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View mView = LayoutInflater.from(getActivity()).inflate(R.layout.cp_custom_provider_select_filter_option, null);
        builder.setView(mView);
        final android.app.AlertDialog ad = builder.show();
        // The dialog can be closed only through its own buttons, not by back or an outside tap.
        ad.setCancelable(false);
        AppUtils.setupDialogView(ad.getWindow().getDecorView().getRootView(), getActivity());
        ad.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button doneButton = mView.findViewById(R.id.doneButton);
        Button cancelButton = mView.findViewById(R.id.cancelButton);
        RelativeLayout filterOptions = mView.findViewById(R.id.filterOptions);
        final EditText searchPatient = mView.findViewById(R.id.searchPatient);
        TextView dialogueText = mView.findViewById(R.id.header_text);

        RadioButton allPatientsData, patientDataDateWise;
        allPatientsData = mView.findViewById(R.id.allPatientsData);
        patientDataDateWise = mView.findViewById(R.id.patientDataDateWise);
        TextView showDateTextView = mView.findViewById(R.id.showDateTextView);


        if (isNameQuery) {
            filterOptions.setVisibility(View.GONE);
            searchPatient.setVisibility(View.VISIBLE);
            dialogueText.setText("Search Patients");
        }

        allPatientsData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDateTextView.setVisibility(View.GONE);

            }
        });


        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                try {


                    if (isNameQuery) {
                        if (!searchPatient.getText().toString().isEmpty()) {
                            selectedDateOnFilterData = null;
                            progressView.setVisibility(View.VISIBLE);
                            queryInputOffline = searchPatient.getText().toString();
                            setScrolledIndex(false);
                            isUserNavigatingStatus = false;
                            getOutgoingReferralsFromLocal(maxResult, startIndex, queryInputOffline, false);
                        } else {
                            Toast.makeText(getActivity(), " Please Enter a patient name/address/number to search", Toast.LENGTH_SHORT).show();
                        }
                    }

                } catch (Exception e) {
                    AppUtils.handleException(e, getActivity(), null);
                }

                ad.dismiss();

            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ad.dismiss();

            }
        });


    }


    private void videoCallInstructionMethod(Context context, String patientName, String recordId, String recordUID, final ProviderReferralResponse bean, final String typeofRef) {

        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        final View mView = LayoutInflater.from(context).inflate(R.layout.cp_custom_video_call_instruction_item, null);
        builder.setView(mView);
        final androidx.appcompat.app.AlertDialog ad = builder.show();

        ad.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView patientText = mView.findViewById(R.id.patientTextView);

        patientText.setText(" नाम : " + patientName);

        CheckBox vc_instrcution_checkbox = mView.findViewById(R.id.vc_instrcution_checkbox);
        RelativeLayout submit_layout = mView.findViewById(R.id.submit_layout);
        RelativeLayout submitButton = mView.findViewById(R.id.submitButton);
        RelativeLayout closeButton = mView.findViewById(R.id.closeButton);


        // The submit area is shown only while the checkbox is ticked, so a call can be started
        // only after the instructions are acknowledged.
        vc_instrcution_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (vc_instrcution_checkbox.isChecked()) {
                    submit_layout.setVisibility(View.VISIBLE);
                } else if (vc_instrcution_checkbox.isChecked() == false) {
                    submit_layout.setVisibility(View.GONE);
                }
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ad.dismiss();
            }
        });


        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // All callers in this class pass "to"; the consent document below is posted
                // whichever branch runs.
                if (typeofRef.equalsIgnoreCase("from")) {

                    Toast.makeText(context, "Something went wrong initiating the call", Toast.LENGTH_SHORT).show();

                } else {
                    initiateVideoCallTo(bean);
                }


                // Runs after the call is started, so the consent record is added for each
                // submitted call.
                postDocumentData(context, recordId, recordUID);

                ad.dismiss();
            }
        });

    }

    private void postDocumentData(Context context, String recordId, String recordUID) {
        try {
            String userIdFrom = DoctorPrefs.getString(context, "USERID");
            String hindi = "1.\t\u0930\u093f\u092e\u094b\u091f \u0913\u092a\u0940\u0921\u0940 \u0921\u0949\u0915\u094d\u091f\u0930 \u0915\u0947 \u092a\u093e\u0938 \u091c\u093e \u0915\u0930 \u091a\u0947\u0915 \u0909\u092a \u0915\u0930\u0935\u093e\u0928\u0947 \u0915\u093e \u0935\u093f\u0915\u0932\u094d\u092a \u0928\u0939\u0940\u0902 \u0939\u0948 \u0964 \u0907\u0938 \u0913\u092a\u0940\u0921\u0940 \u0915\u0947 \u092a\u0940\u091b\u0947 \u092e\u0941\u0916\u094d\u092f \u0935\u093f\u091a\u093e\u0930 \u092f\u0939 \u0939\u0948 \u0915\u093f \u0926\u0942\u0930 \u0915\u0947 \u0915\u094d\u0937\u0947\u0924\u094d\u0930\u094b\u0902 \u092e\u0947\u0902 \u091c\u0939\u093e\u0902 \u0921\u0949\u0915\u094d\u091f\u0930 \u0915\u0940 \u0909\u092a\u0932\u092c\u094d\u0927\u0924\u093e \u0915\u092e \u0939\u0948 \u0930\u094b\u0917\u093f\u092f\u094b\u0902 \u0915\u0947 \u0932\u093f\u090f \u092f\u094b\u0917\u094d\u092f \u0921\u0949\u0915\u094d\u091f\u0930\u094b\u0902 \u0915\u0940 \u0906\u0938\u093e\u0928 \u0909\u092a\u0932\u092c\u094d\u0927\u0924\u093e \u092a\u094d\u0930\u0926\u093e\u0928 \u0915\u0940 \u091c\u093e\u090f \u0924\u093e\u0915\u093f \u092e\u0930\u0940\u091c \u0905\u092a\u0928\u0947 \u0932\u0915\u094d\u0937\u0923\u094b\u0902 \u0915\u0940 \u0905\u0928\u0926\u0947\u0916\u0940 \u0928\u093e \u0915\u0930\u0947\u0902 \u0914\u0930 \u0917\u0902\u092d\u0940\u0930 \u0930\u094b\u0917 \u0936\u0940\u0918\u094d\u0930 \u092a\u0915\u095c \u092e\u0947\u0902 \u0906 \u091c\u093e\u090f\u0902 |\n" +
                    "2. \u090f\u092e\u0938\u0940\u0906\u0908 \u0915\u0947 \u0938\u093e\u0925 \u092a\u0902\u091c\u0940\u0915\u0943\u0924 \u0921\u0949\u0915\u094d\u091f\u0930\u094b\u0902 \u0926\u094d\u0935\u093e\u0930\u093e \u0939\u0940 \u0938\u092d\u0940 \u092a\u0930\u093e\u092e\u0930\u094d\u0936 \u0926\u093f\u090f \u091c\u093e\u090f\u0902\u0917\u0947\u0964 \u0930\u094b\u0917\u0940 \u0915\u0940 \u092c\u0940\u092e\u093e\u0930\u0940 \u0915\u0947 \u0915\u093e\u0930\u0923 \u0915\u093f\u0938\u0940 \u092d\u0940 \u0905\u092a\u094d\u0930\u093f\u092f \u0918\u091f\u0928\u093e \u0915\u0947 \u0932\u093f\u090f \u0938\u093e\u0928\u094b\u0935\u094b \u091c\u093f\u092e\u094d\u092e\u0947\u0926\u093e\u0930 \u0928\u0939\u0940\u0902 \u0939\u094b\u0917\u093e\u0964\n" +
                    "3.\t\u0907\u0938 \u0913\u092a\u0940\u0921\u0940  \u0915\u0947 \u091c\u0930\u093f\u092f\u0947 \u0926\u0942\u0930 \u0930\u0939\u0928\u0947 \u0935\u093e\u0932\u0947 \u0914\u0930 \u091a\u0932\u0928\u0947 \u092b\u093f\u0930\u0928\u0947 \u092e\u0947\u0902 \u0905\u0938\u092e\u0930\u094d\u0925 \u092e\u0930\u0940\u091c \u0905\u092a\u0928\u093e \u092b\u0949\u0932\u094b \u0909\u092a \u092f\u093e \u0930\u093f\u092a\u094b\u0930\u094d\u091f \u091a\u0947\u0915\u093f\u0902\u0917 \u092d\u0940 \u0915\u0930\u0935\u093e \u0938\u0915\u0924\u0947 \u0939\u0948\u0902 |\n" +
                    "4.\t\u0935\u093f\u0936\u0947\u0937\u091c\u094d\u091e \u0914\u0930 \u0938\u0941\u092a\u0930 \u0935\u093f\u0936\u0947\u0937\u091c\u094d\u091e \u092a\u0930\u093e\u092e\u0930\u094d\u0936 \u0915\u0947\u0935\u0932 \u0938\u094d\u0935\u093e\u0938\u094d\u0925\u094d\u092f \u0915\u0930\u094d\u092e\u091a\u093e\u0930\u0940 \u092f\u093e \u0906\u0930 \u090f\u092e \u092a\u0940 \u0915\u0940 \u0909\u092a\u0938\u094d\u0925\u093f\u0924\u093f \u092e\u0947\u0902 \u0926\u093f\u090f \u091c\u093e\u090f\u0902\u0917\u0947\u0964\n" +
                    "5.\t\u092a\u0930\u093e\u092e\u0930\u094d\u0936 \u0915\u0947 \u092c\u093e\u0926 \u092d\u0940 \u0938\u094d\u0935\u0938\u094d\u0925\u094d\u092f \u092e\u0947\u0902 \u0914\u0930 \u0930\u094b\u0917 \u092e\u0947\u0902 \u0938\u0941\u0927\u093e\u0930 \u0928\u093e \u0906\u0928\u0947 \u092a\u0930 \u0924\u0941\u0930\u0902\u0924 \u0928\u091c\u0926\u0940\u0915\u0940 \u0905\u0938\u094d\u092a\u0924\u093e\u0932 \u092e\u0947\u0902 \u091c\u093e \u0915\u0930 \u0921\u0949\u0915\u094d\u091f\u0930\u0940 \u0938\u0932\u093e\u0939 \u0932\u0947\u0902|\n" +
                    "6.\t\u0921\u0949\u0915\u094d\u091f\u0930 \u0905\u092a\u0928\u0940 \u0938\u0942\u091d \u092d\u0941\u091d \u0905\u0925\u0935\u093e \u092c\u0924\u093e\u092f\u0947 \u0939\u0941\u090f \u0915\u0937\u094d\u091f\u094b\u0902 \u0915\u0947 \u0905\u0928\u0941\u0938\u093e\u0930 \u0906\u092a\u0915\u094b \u092a\u0930\u093e\u092e\u0930\u094d\u0936 \u0926\u0947\u0902\u0917\u0947, \u092a\u0930\u0928\u094d\u0924\u0941 \u092c\u093f\u0928\u093e \u0938\u094d\u0935\u092f\u0902 \u092a\u0930\u093f\u0915\u094d\u0937\u0923 \u0915\u0947 \u0915\u0908 \u0932\u0915\u094d\u0937\u094d\u0923 \u091b\u0942\u0920 \u0938\u0915\u0924\u0947 \u0939\u0948, \u0910\u0938\u0940 \u0905\u0935\u0938\u094d\u0925\u093e \u092e\u0947\u0902 \u0938\u0941\u091d\u093e\u0935 \u0926\u0947\u0928\u0947 \u0935\u093e\u0932\u0947 \u0921\u0949\u0915\u094d\u091f\u0930 \u0915\u094b \u0926\u094b\u0937\u0940 \u0928\u0939\u0940\u0902 \u0915\u0930\u093e\u0930 \u0915\u093f\u092f\u093e \u091c\u093e \u0938\u0915\u0924\u093e |\n" +
                    "7.\t\u092a\u094d\u0930\u093f\u0938\u094d\u0915\u094d\u0930\u093f\u092a\u094d\u0936\u0928 \u0915\u0947\u0935\u0932 \u0915\u093e\u0909\u0902\u091f\u0930 \u0921\u094d\u0930\u0917\u094d\u0938 \u0915\u0947 \u0932\u093f\u090f \u0926\u093f\u092f\u093e \u091c\u093e\u090f\u0917\u093e\u0964\n" +
                    "8.\t\u092f\u0939 \u0938\u0932\u093e\u0939 \u0915\u093f\u0938\u0940 \u092d\u0940 \u092e\u0947\u0921\u093f\u0915\u094b \u0915\u093e\u0928\u0942\u0928\u0940 \u0909\u0926\u094d\u0926\u0947\u0936\u094d\u092f\u094b\u0902 \u0915\u0947 \u0932\u093f\u090f \u092e\u093e\u0928\u094d\u092f \u0928\u0939\u0940\u0902 \u0939\u0948\u0964\n" +
                    "9.\t\u092f\u0939 \u0938\u0941\u0935\u093f\u0927\u093e \u0906\u092a\u093e\u0924\u0915\u093e\u0932\u0940\u0928 \u092a\u0930\u093f\u0938\u094d\u0925\u093f\u092f\u094b\u0902 \u0915\u0947 \u0932\u093f\u090f \u0928\u0939\u0940\u0902 \u0939\u0948 , \u0915\u094b\u0908 \u092d\u0940 \u0906\u092a\u093e\u0924\u0915\u093e\u0932\u0940\u0928 \u0938\u0947\u0935\u093e \u0915\u0947 \u0932\u093f\u090f \u0924\u0941\u0930\u0902\u0924 \u0928\u091c\u0926\u0940\u0915\u0940 \u0921\u0949\u0915\u094d\u091f\u0930 \u0938\u0947 \u0938\u0932\u093e\u0939 \u0932\u0947\u0902|";

            // Each UTF-8 byte becomes one ISO-8859-1 char, so the sent text is longer than the
            // source and only reads correctly once the receiver turns the chars back into bytes
            // and decodes them as UTF-8.
            String consent = new String(hindi.getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1);
            ModelManager.getInstance().getNewReferralManager().addVideoConstantDataItem(context, userIdFrom, recordId, consent, "Consent Form", recordUID, null);
        } catch (Exception e) {
            AppUtils.handleException(e, context, null);
        }
    }

    /**
     * Both the creation date and today's date are parsed as "dd-MMM-yyyy hh:mm a", a 12-hour clock
     * with AM/PM, and the difference is taken in minutes. On a parse failure the value from the
     * last successful call is returned, which is 0 before any.
     */
    private long isReassignReady(String createdDatee) {

        SimpleDateFormat simpleDate = new SimpleDateFormat("dd-MMM-yyyy hh:mm a");

        try {
            timedifference = DateUtilsJiyyo.dateDifferenceInMinutes(simpleDate.parse(createdDatee), simpleDate.parse(DateUtilsJiyyo.getTodaysDateDisplayFormat()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timedifference;
    }

    /**
     * Minutes still to wait, e.g. created 6 minutes ago gives "9"; exactly 15 minutes gives "0".
     */
    private String getTimeLeftToReassign(String createdDatee) {
        long finalCreationDate = REASSIGN_TIME - isReassignReady(createdDatee);
        return String.valueOf(finalCreationDate);
    }

    private class getDoctorFee extends AsyncTask<ProviderReferralResponse, ProviderReferralResponse, ProviderReferralResponse> {

        private DatabaseLocalSymptoms databaseLocalSymptoms;
        private List<ManageReferralTargetPojoClass> referralTargetPojoClassList = new ArrayList<>();


        @Override
        protected void onPreExecute() {
        }

        @Override
        protected ProviderReferralResponse doInBackground(ProviderReferralResponse... cp_ListingReferralsClasses) {

            RoomDatabase.Builder<DatabaseLocalSymptoms> builder = Room.databaseBuilder(
                    getActivity(),
                    DatabaseLocalSymptoms.class,
                    "localJsonDatabase");
            // Main-thread queries are allowed on this builder, but the queries below still run on
            // the AsyncTask's background thread; the database is opened per call and closed before
            // returning.
            builder.allowMainThreadQueries();

            databaseLocalSymptoms = builder.build();

            String userideeee = cp_ListingReferralsClasses[0].getReferredToIdn();

            try {
                // Reads preferences row 1 and expects a "referralTargetPojoClasses" entry;
                // getString returns an array value as its JSON text, so the entry works whether it
                // is stored as a string or as an array.
                JSONObject json_project_profile = new JSONObject(databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1));
                JSONArray tagsArray = new JSONArray(json_project_profile.getString("referralTargetPojoClasses"));
                for (int l = 0; l < tagsArray.length(); l++) {
                    JSONObject o = tagsArray.getJSONObject(l);
                    ManageReferralTargetPojoClass targetPojoClass = new Gson().fromJson(o.toString(), ManageReferralTargetPojoClass.class);
                    referralTargetPojoClassList.add(targetPojoClass);

                }

                for (int i = 0; i < referralTargetPojoClassList.size(); i++) {


                    // Matches by idn, ignoring case; if several targets share the idn, the last
                    // one's fee and type are the ones kept.
                    if (userideeee.equalsIgnoreCase(referralTargetPojoClassList.get(i).getDoctoridn())) {

                        totalFee = referralTargetPojoClassList.get(i).getConsultationFee();
                        doctorFee = referralTargetPojoClassList.get(i).getConsultationFee();
                        if (referralTargetPojoClassList.get(i).getDoctorType() != null && !referralTargetPojoClassList.get(i).getDoctorType().isEmpty()) {
                            doctorType = referralTargetPojoClassList.get(i).getDoctorType();
                        } else {
                            // Reached only when the target record has no doctor type;
                            // Float.valueOf throws on a blank or non-numeric fee, which is caught
                            // below with doctorType unchanged.
                            setDoctorType(Float.valueOf(doctorFee));
                        }
                        // Must run after doctorType is settled, because the commission key is
                        // chosen from it; totalFee keeps the unreduced fee.
                        setDoctorFee(DoctorPrefs.getString(getActivity(), "senderfeemap"));

                    }

                }
            } catch (Exception e) {
                e.printStackTrace();

            }
            databaseLocalSymptoms.close();

            return cp_ListingReferralsClasses[0];
        }


        @Override
        protected void onProgressUpdate(ProviderReferralResponse... values) {
        }

        @Override
        protected void onPostExecute(ProviderReferralResponse bean) {

            try {
                // doctorFee keeps its value from earlier lookups, so it is empty only when no
                // target has matched in this fragment's lifetime.
                if (doctorFee.isEmpty()) {
                    Toast.makeText(getActivity(), "Please add " + bean.getReferredByName() + " in your list by settings", Toast.LENGTH_SHORT).show();

                } else {
                    // The stored balance is divided by 100 before it is compared with the fee,
                    // e.g. "25000" gives 250.0, which covers a reduced fee of "300.0" only if it
                    // is at least that.
                    double userbalancestring = Double.valueOf(DoctorPrefs.getString(getActivity(), "userbalancestring")) / 100;
                    if (userbalancestring < Double.valueOf(doctorFee)) {
                        AppUtils.showMessage(getActivity(), AppUtils.formatMessage("Insufficient fund to make a call , please recharge your wallet"));
                    } else {
                        showPricingDialog(getActivity(), bean, doctorFee);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only the positive button continues, to the instructions dialog; the fee check has already
     * passed by then.
     */
    private void showPricingDialog(Context context, ProviderReferralResponse bean, String amount) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle(context.getString(com.jiyyo.lyfe.R.string.app_name));
        // Shows the reduced fee that was checked against the balance, not totalFee.
        alertDialog.setMessage("This call will be charged ₹ " + amount + "if successfull and you can make multiple calls on this patient without being charged extra for next 7 days");
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,
                "YES",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        videoCallInstructionMethod(getActivity(), bean.getPatientName(), bean.getId(), bean.getUid(), bean, "to");

                    }
                });


        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "NO",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();

                    }
                });
        alertDialog.show();
    }

    /**
     * Reduces doctorFee by the sender's share for the doctor type, e.g. fee "350", type "SP" and
     * an SP_REMOTE_OPD_COM_SENDER entry of 50 give "300.0". The lookup keys include literal double
     * quotes, so they only match if stringToMap keeps the quotes from the stored text. A missing
     * key or an unset doctorType throws here, and the caller's catch then leaves doctorFee as the
     * unreduced fee.
     */
    private void setDoctorFee(String senderfeemap) {
        HashMap<String, Integer> senderFeeMapHashMap = new HashMap<>(AppUtils.stringToMap(senderfeemap));
        if (doctorType.equalsIgnoreCase("GP"))
            doctorFee = String.valueOf(Float.valueOf(doctorFee) - Float.valueOf(senderFeeMapHashMap.get("\"GP_REMOTE_OPD_COM_SENDER\"")));
        else if (doctorType.equalsIgnoreCase("SP"))
            doctorFee = String.valueOf(Float.valueOf(doctorFee) - Float.valueOf(senderFeeMapHashMap.get("\"SP_REMOTE_OPD_COM_SENDER\"")));
        else if (doctorType.equalsIgnoreCase("SSP"))
            doctorFee = String.valueOf(Float.valueOf(doctorFee) - Float.valueOf(senderFeeMapHashMap.get("\"SSP_REMOTE_OPD_COM_SENDER\"")));

    }

    /**
     * Infers the type from an exact float match, so "150", "150.0" and "150.00" all give "GP",
     * while any other fee, such as 200, leaves doctorType as it was from an earlier lookup.
     */
    private void setDoctorType(float doctorFeeLocal) {
        if (doctorFeeLocal == 150f)
            doctorType = "GP";
        else if (doctorFeeLocal == 350f)
            doctorType = "SP";
        else if (doctorFeeLocal == 550f)
            doctorType = "SSP";
    }



    /**
     * The dialog can be cancelled by the user; hiding keeps the same instance for the next show.
     */
    private void showOrHideProgressDialog(boolean show) {
        if (show) {
            progressDialog.setCancelable(true);
            progressDialog.setMessage("Please wait");
            progressDialog.show();
        } else {
            progressDialog.hide();
        }
    }
}
