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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

public class ProviderIncomingFragment extends Fragment {
    private EmptyRecyclerView recyclerViewIncomingReferals;
    boolean isUserNavigatingStatus;
    ProgressDialog progressDialog;
    private String firstRecordTimeStamp;
    private CircularProgressView progressView;
    private List<ProviderReferralResponse> incomingReferalPatientArraylist = new ArrayList<>();
    private String highlightRecordId = "";
    private Button calc_clear_txt;
    private String highlightCommentId = "";
    private com.google.gson.Gson gson;
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    String currentDateandTime;
    FloatingActionButton localsearchButton;
    FloatingActionButton reloadLocalData;
    private EditText searchEditText;
    FloatingActionButton backwardResults;
    FloatingActionButton forwardResults;
    TextView pageNumber;
    LinearLayout buttomFullLayout;
    private boolean dataRefreshed = false;
    private int refreshcount = 1;
    private ReferralsRecyclerViewAdapter incomingReferalsRecyclerViewAdapter;
    private String videoCallChannelId = "";
    private String referredByIdn;
    private String referredToIdn;
    private String userIdfrom = "";
    private Map<String, String> mapfrom = new HashMap<>();
    private Map<String, String> mapto = new HashMap<>();
    String doctorType;
    String doctorFee = "";
    String totalFee = "";
    ProviderReferralResponse tempReferralResponse;
    String OtherUserpaymentPlan;
    String OtherUserbalance;
    private View v;


    boolean firsTimeOnScreen = true;
    int startIndex = 0;
    int totalIndex = 0;
    int scrolledIndex = 0;
    int maxResult = 40;

    private String useridTo;
    private String idTo;
    private String idfrom;
    private String selectedDateOnFilterData = "";
    private String nameQuery = "";
    private String queryInputOffline = "";

    ProviderReassignReferral providerReassignReferral;


    private void addReferralDataToLocal(String json) {
        try {
            VMIncomingAndOutgoingReferral vmIncomingAndOutgoingReferral = new VMIncomingAndOutgoingReferral(getActivity());
            vmIncomingAndOutgoingReferral.insertIncomingReferrals(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void clickListners() {
        localsearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectFilterOptions(true);
            }
        });
        reloadLocalData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to the first page with no search text. Passing false makes the row count
                // be recomputed.
                isUserNavigatingStatus = false;
                startIndex = 0;
                scrolledIndex = 0;
                progressView.setVisibility(View.VISIBLE);
                queryInputOffline = "";
                getIncomingReferralsFromLocal(maxResult, startIndex, queryInputOffline, isUserNavigatingStatus);
            }
        });

        forwardResults.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isUserNavigatingStatus = false;
                if (scrolledIndex == totalIndex) {
                    Toast.makeText(getActivity(), "No further records found", Toast.LENGTH_SHORT).show();
                } else {
                    startIndex++;
                    // The row offset is the page number times the page size, so startIndex 2 reads
                    // from row 80. Passing true skips the recount and redisplays the cached
                    // totalIndex.
                    getIncomingReferralsFromLocal(maxResult, maxResult * startIndex, queryInputOffline, true);
                }
            }
        });
        backwardResults.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the read so incrementDecScrolledIndex subtracts this page when it
                // arrives.
                isUserNavigatingStatus = true;
                if (startIndex == 0) {
                    Toast.makeText(getActivity(), "No previous records exists", Toast.LENGTH_SHORT).show();
                } else {
                    startIndex = startIndex - 1;
                    getIncomingReferralsFromLocal(maxResult, maxResult * startIndex, queryInputOffline, isUserNavigatingStatus);
                }
            }
        });
    }

    private void filter(String text) {
        ArrayList<ProviderReferralResponse> filteredList = new ArrayList<>();
        for (ProviderReferralResponse item : incomingReferalPatientArraylist) {
            // Case-insensitive match on patient name or referrer name. It covers only the rows
            // currently held in memory, not the whole local store.
            if (StringUtils.trimToEmpty(item.getPatientName()).toLowerCase().contains(StringUtils.trimToEmpty(text).toLowerCase()) || StringUtils.trimToEmpty(item.getReferredByName()).toLowerCase().contains(StringUtils.trimToEmpty(text).toLowerCase())) {
                filteredList.add(item);
            }
        }
        if (incomingReferalsRecyclerViewAdapter != null) {
            recyclerViewIncomingReferals.getRecycledViewPool().clear();
            incomingReferalsRecyclerViewAdapter.filterList(filteredList);
        }
    }

    /**
     * Runs on every edit of searchEditText and restarts at the first page. The text becomes
     * queryInputOffline, so the paging buttons page through the same query.
     */
    private void filterDataFromLocal(String text) {
        selectedDateOnFilterData = null;
        queryInputOffline = text;
        progressView.setVisibility(View.VISIBLE);
        setScrolledIndex(false);
        isUserNavigatingStatus = false;
        getIncomingReferralsFromLocal(maxResult, startIndex, text, isUserNavigatingStatus);
    }

    /**
     * message must be the total row count as text. Pages are rounded up: 85 rows with maxResult 40
     * give 2 pages with remainder 5, so 3 pages, shown as "1/3" on the first. Non-numeric text is
     * reported, and the page label keeps its old value.
     */
    private void getAndUpdateTotalRecords(String message) {
        progressView.setVisibility(View.GONE);
        buttomFullLayout.setVisibility(View.VISIBLE);
        try {
            totalIndex = Integer.valueOf(message);
            int totalPages = totalIndex / maxResult;
            if (totalIndex % maxResult > 0) {
                totalPages = totalPages + 1;
            }
            int presentResult = startIndex + 1;
            pageNumber.setText(presentResult + "/" + totalPages);
        } catch (Exception e) {
            AppUtils.reportError(e, getActivity(), null);
        }
    }

    /**
     * When navigating, the count query is skipped and the stored totalIndex is shown again, so
     * only a fresh search or reload recounts.
     */
    private void getIncomingReferralsFromLocal(int maxResult, int startIndex, String queryInputOffline, boolean userNavigatingStatus) {
        try {
            VMIncomingAndOutgoingReferral vmIncomingAndOutgoingReferral = new VMIncomingAndOutgoingReferral(getActivity());
            vmIncomingAndOutgoingReferral.getIncomingReferrals(maxResult, startIndex, queryInputOffline);
            if (!userNavigatingStatus) {
                new VMIncomingAndOutgoingReferral(getActivity()).getIncomingRefCount(queryInputOffline);
            } else {
                getAndUpdateTotalRecords(String.valueOf(totalIndex));
            }
        } catch (Exception e) {
            AppUtils.reportError(e, getActivity(), null);
        }
    }

    /**
     * Today's referrals whose status is null or Pending move to the front, sorted ascending by
     * last consultation date. Everything else follows in its original order. With no such entries,
     * the input order is returned unchanged. Only entries with a non-null date reach the sorted
     * group, which SortByDate relies on.
     */
    private List<ProviderReferralResponse> getIncommingReferalSortList(List<ProviderReferralResponse> incomingReferalPatientArraylist) {
        List<ProviderReferralResponse> finalList = new ArrayList<>();
        List<ProviderReferralResponse> otherDatesList = new ArrayList<>();
        List<ProviderReferralResponse> todaysdatesList = new ArrayList<>();
        for (int i = 0; i < incomingReferalPatientArraylist.size(); i++) {
            if (incomingReferalPatientArraylist.get(i).getLastConsultationDate() != null) {
                if (DateUtilsJiyyo.isTodaysDate(incomingReferalPatientArraylist.get(i).getLastConsultationDate())) {
                    if (incomingReferalPatientArraylist.get(i).getLastConsultationStatus() == null || incomingReferalPatientArraylist.get(i).getLastConsultationStatus().equalsIgnoreCase("Pending")) {
                        todaysdatesList.add(incomingReferalPatientArraylist.get(i));
                    } else {
                        otherDatesList.add(incomingReferalPatientArraylist.get(i));
                    }
                } else {
                    otherDatesList.add(incomingReferalPatientArraylist.get(i));
                }
            } else {
                otherDatesList.add(incomingReferalPatientArraylist.get(i));
            }
        }
        if (todaysdatesList.size() > 0) {
            Collections.sort(todaysdatesList, new SortByDate());
            finalList.addAll(todaysdatesList);
            finalList.addAll(otherDatesList);
            return finalList;
        }
        return otherDatesList;
    }

    private void getOtherUserBalance(Context context, String userId) {
        try {
            ModelManager.getInstance().getPaymentManager().fetchAccountBalance(context, userId, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns "" rather than null when the item has no primary referred-to idn.
     */
    private String getPrimaryIdn(ProviderReferralResponse item) {
        String primaryIdn = "";
        try {
            if (item.getPrimaryReferredToIdn() != null) {
                primaryIdn = item.getPrimaryReferredToIdn();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return primaryIdn;
    }

    private void getUserIdByIdn(String referredByIdn) {
        try {
            ModelManager.getInstance().getGetProfileManager().getUserIdByIdn(getActivity(), referredByIdn);
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.reportError(e, getActivity(), null);
        }
    }

    /**
     * A new channel id is generated on every call and stored in videoCallChannelId.
     * placeCallMethodProvider reads that field, so this method must run before the call is placed.
     */
    private void hitVideoCallApi(String currentUserId, String userIdtxt, String patientName) {
        try {
            videoCallChannelId = AppUtils.newRandomUuid();
            ModelManager.getInstance().getGetProfileManager().sendNotificationsVideoCallNew(getActivity(), currentUserId, userIdtxt, 8551, "jws/notifications/videoCallNotificationProviderToProivderNew", 100, 1, DoctorPrefs.getString(getActivity(), "NAME") + "@@@@test@@@@test@@@@test@@@@" + patientName + "@@@@" + videoCallChannelId);
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.reportError(e, getActivity(), null);
        }
    }

    /**
     * Moving forward adds the delivered page size and moving back subtracts it. For example, two
     * pages of 40 give 80, and one step back gives 40. Forward paging stops once this equals
     * totalIndex.
     */
    private void incrementDecScrolledIndex() {
        if (!isUserNavigatingStatus) {
            scrolledIndex = scrolledIndex + incomingReferalPatientArraylist.size();
        } else {
            scrolledIndex = scrolledIndex - incomingReferalPatientArraylist.size();
        }
    }

    /*------------------------- Init Views and Clicks ---------------------------*/
    private void initView(View view) {
        progressView = view.findViewById(R.id.progress_view);
        localsearchButton = view.findViewById(R.id.localsearchButton);
        reloadLocalData = view.findViewById(R.id.reloadLocalData);
        backwardResults = view.findViewById(R.id.backwardResults);
        forwardResults = view.findViewById(R.id.forwardResults);
        pageNumber = view.findViewById(R.id.pageNumber);
        buttomFullLayout = view.findViewById(R.id.buttomFullLayout);
        recyclerViewIncomingReferals = view.findViewById(R.id.recyclerViewIncomingReferals);
        incomingReferalPatientArraylist = new ArrayList<>();
        searchEditText = view.findViewById(R.id.searchEditText);
        calc_clear_txt = view.findViewById(R.id.calc_clear_txt);
        calc_clear_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEditText.setText("");
                reloadLocalData.performClick();
            }
        });
    }

    private void initializeProgressDialog() {
        progressDialog = new ProgressDialog(getActivity());
    }

    /**
     * referredByIdn, userIdfrom and idfrom are fields. When the item is not referred to the
     * current idn they keep the previous referral's values, and the name sent is "".
     */
    private void initiateVideoCallFrom(ProviderReferralResponse item) {
        String name = "";
        try {
            if (item.getReferredToIdn().equalsIgnoreCase(DoctorPrefs.getString(getActivity(), "idn"))) {
                item.isReferredByAppUser();
                this.referredByIdn = item.getReferredByIdn();
                this.userIdfrom = item.getReferredByUserId();
                name = item.getReferredByName();
                idfrom = item.getId();
            }
        } catch (Exception e) {
            AppUtils.reportError(e, getActivity(), null);
        }
        // mapfrom is reused across calls; each key is overwritten here, and no entries are
        // removed.
        mapfrom.put("referralRecordId", idfrom);
        mapfrom.put("nameOnReceive", DoctorPrefs.getString(getActivity(), "NAME"));
        mapfrom.put("nameOnSend", name);
        mapfrom.put("doctorType", doctorType);
        mapfrom.put("doctorFee", doctorFee);
        mapfrom.put("totalFee", totalFee);
        mapfrom.put("otherUserPlan", OtherUserpaymentPlan);
        try {
            ModelManager.getInstance().getCallManager().updateCallDetailsReferral(getActivity(), "Acknowledged", "Jiyyo", DoctorPrefs.getString(getActivity(), "USERID"), item.getId(), "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (userIdfrom.isEmpty()) {
                // The delayed call takes the looked-up ProviderReferralActivity.userIdByIdn as the
                // callee and as userIdfrom.
                getUserIdByIdn(referredByIdn);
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
                        userIdfrom = ProviderReferralActivity.userIdByIdn;
                        hitVideoCallApi(DoctorPrefs.getString(getActivity(), "USERID"), ProviderReferralActivity.userIdByIdn, item.getPatientName());
                        ((ReferralCallActivity) getActivity()).placeCallMethodProvider(ProviderReferralActivity.userIdByIdn, mapfrom, idfrom, item.getPatientName(), "IncomingReferral", videoCallChannelId, userIdfrom, DoctorPrefs.getString(getActivity(), "NAME") + "@@@@" + idfrom + "@@@@test@@@@test@@@@test@@@@" + videoCallChannelId);
                    }
                }, 4000);

            } else {
                hitVideoCallApi(DoctorPrefs.getString(getActivity(), "USERID"), userIdfrom, item.getPatientName());
                ((ReferralCallActivity) getActivity()).placeCallMethodProvider(userIdfrom, mapfrom, idfrom, item.getPatientName(), "IncomingReferral", videoCallChannelId, userIdfrom, "" + DoctorPrefs.getString(getActivity(), "NAME") + "@@@@" + idfrom + "@@@@test@@@@test@@@@test@@@@" + videoCallChannelId);
            }
        } catch (Exception e) {
            AppUtils.reportError(e, getActivity(), null);
        }
    }

    private void loadData() {
        try {
            progressView.setVisibility(View.VISIBLE);
            new PopulateDbAsync(getActivity(), "jws/referral/referredToIdn", false).execute();
        } catch (Exception e) {
            AppUtils.reportError(e, getActivity(), progressView);
        }
    }

    private void onVisible() {
        // The header title is set only when the host is ProviderReferralActivity.
        if (getActivity() != null && getActivity() instanceof ProviderReferralActivity) {
            if (AppUtils.isTelmedUser(getActivity())) {
                ((ProviderReferralActivity) getActivity()).setHeaderTitle(getResources().getString(R.string.telemedconsult));
            } else {
                ((ProviderReferralActivity) getActivity()).setHeaderTitle("Incoming Referrals");

            }
        }
    }

    private void refreshDataFromLocal() {
        new PopulateDbAsync(getActivity(), "jws/referral/referredToIdn", false).execute();
    }


    private void selectFilterOptions(boolean searchEnabled) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View dialogLayout = inflater.inflate(R.layout.cp_custom_provider_select_filter_option, null);
        builder.setView(dialogLayout);
        AlertDialog ad = builder.show();
        ad.setCancelable(false);
        AppUtils.attachHideKeyboardListener(ad.getWindow().getDecorView().getRootView(), getActivity());
        ad.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button doneButton = dialogLayout.findViewById(R.id.doneButton);
        Button cancelButton = dialogLayout.findViewById(R.id.cancelButton);
        RelativeLayout filterOptions = dialogLayout.findViewById(R.id.filterOptions);
        final EditText searchPatient = dialogLayout.findViewById(R.id.searchPatient);
        final TextView header_text = dialogLayout.findViewById(R.id.header_text);
        RadioButton allPatientsData = dialogLayout.findViewById(R.id.allPatientsData);
        RadioButton patientDataDateWise = dialogLayout.findViewById(R.id.patientDataDateWise);
        final TextView showDateTextView = dialogLayout.findViewById(R.id.showDateTextView);
        if (searchEnabled) {
            filterOptions.setVisibility(View.GONE);
            searchPatient.setVisibility(View.VISIBLE);
            header_text.setText("Search Patients");
        }
        allPatientsData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateTextView.setVisibility(View.GONE);
            }
        });
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (searchEnabled) {
                        // Empty input only shows a toast; the dialog is dismissed either way.
                        if (!searchPatient.getText().toString().isEmpty()) {
                            selectedDateOnFilterData = null;
                            progressView.setVisibility(View.VISIBLE);
                            queryInputOffline = searchPatient.getText().toString();
                            setScrolledIndex(false);
                            isUserNavigatingStatus = false;
                            getIncomingReferralsFromLocal(maxResult, startIndex, queryInputOffline, isUserNavigatingStatus);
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
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ad.dismiss();
            }
        });
    }

    private void setAdapter() {

        incomingReferalsRecyclerViewAdapter = new ReferralsRecyclerViewAdapter(getActivity(), incomingReferalPatientArraylist, true, false, new ReferralsRecyclerViewAdapter.ProviderReferralsAdapterListener() {
            @Override
            public void reAssignReferralButtonClicked(final ProviderReferralResponse item, int position) {
                providerReassignReferral = new ProviderReassignReferral(getActivity(), item.getId(), "Forward", getPrimaryIdn(item), new ProviderReassignReferral.OnCallbackListener() {
                    @Override
                    public void reloadAdapter(String primaryId, String toIdn, String fromIdn) {
                        progressView.setVisibility(View.VISIBLE);
                        try {
                            ModelManager.getInstance().getNewReferralManager().reAssignReferral(getActivity(), primaryId, fromIdn, toIdn, DoctorPrefs.getString(getActivity(), "USERID"), "Incoming");
                        } catch (Exception e) {
                            AppUtils.reportError(e, getActivity(), null);
                        }
                    }
                });
                providerReassignReferral.onshowDialogClick();

            }

            @Override
            public void videoCallOutgoingReferrals(final ProviderReferralResponse item, int position) {
            }

            @Override
            public void videoCallIncomingReferrals(final ProviderReferralResponse item, int position) {
                // Kept in a field because the balance and fee steps that follow later use
                // tempReferralResponse rather than this parameter.
                tempReferralResponse = item;
                showCancelDialogFrom(getActivity(), tempReferralResponse);
            }

            @Override
            public void whatsAppButtonClicked(ProviderReferralResponse item, int position) {
                AppUtils.updateVideoCallTried(getActivity(), item.getId());
                ((ProviderReferralActivity) getActivity()).requestPermissions(item.getReferredByMobileNumber(), item.getReferredByName());
                try {
                    ModelManager.getInstance().getCallManager().updateCallDetailsReferral(getActivity(), "Acknowledged", "Jiyyo", DoctorPrefs.getString(getActivity(), "USERID"), item.getId(), "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });

        recyclerViewIncomingReferals.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewIncomingReferals.setAdapter(incomingReferalsRecyclerViewAdapter);
    }

    /**
     * Subtracts the sender commission for the doctor type from doctorFee. Keys are looked up with
     * the double quotes included. For example, a fee of "350" with an SP entry of 50 gives
     * "300.0". A missing key throws on unboxing, and the caller's catch swallows it, leaving
     * doctorFee at the full fee. A type other than GP, SP or SSP leaves the fee unchanged.
     */
    private void setDoctorFee(String doctorFeeMap) {
        HashMap<String, Integer> map = new HashMap<>(AppUtils.parseStringIntMap(doctorFeeMap));
        if (doctorType.equalsIgnoreCase("GP")) {
            doctorFee = String.valueOf(Float.valueOf(doctorFee) - Float.valueOf(map.get("\"GP_REMOTE_OPD_COM_SENDER\"")));
        } else if (doctorType.equalsIgnoreCase("SP")) {
            doctorFee = String.valueOf(Float.valueOf(doctorFee) - Float.valueOf(map.get("\"SP_REMOTE_OPD_COM_SENDER\"")));
        } else if (doctorType.equalsIgnoreCase("SSP")) {
            doctorFee = String.valueOf(Float.valueOf(doctorFee) - Float.valueOf(map.get("\"SSP_REMOTE_OPD_COM_SENDER\"")));
        }
    }

    /**
     * Exact float comparison: only fees of exactly 150, 350 or 550 set a type. Any other fee
     * leaves doctorType as it was, which may still be null when setDoctorFee reads it.
     */
    private void setDoctorType(float v) {
        if (v == 150f) {
            doctorType = "GP";
        } else if (v == 350f) {
            doctorType = "SP";
        } else if (v == 550f) {
            doctorType = "SSP";
        }
    }

    /**
     * Returns paging to the first page; clearReferral also drops the stored search text.
     */
    private void setScrolledIndex(boolean clearReferral) {
        scrolledIndex = 0;
        startIndex = 0;
        if (clearReferral) queryInputOffline = "";
    }

    private void showCancelDialogFrom(final Context context, final ProviderReferralResponse item) {
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle(context.getString(com.jiyyo.lyfe.R.string.app_name));
        alertDialog.setMessage(context.getResources().getString(R.string.videoCallMessageFrom));
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "YES", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, int which) {
                try {
                    AppUtils.updateVideoCallTried(getActivity(), item.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                initiateVideoCallFrom(item);
            }
        });
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialog.show();
    }

    /**
     * value is the balance already divided by 100. Choosing the waiver proceeds with the call
     * regardless of the balance.
     */
    private void showContinueCallDialog(Context context, Double value, ProviderReferralResponse item) {
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle(context.getString(com.jiyyo.lyfe.R.string.app_name));
        alertDialog.setMessage("The user balance is low - ₹ " + value + " Do you want to give waiver");
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "GIVE WAIVER", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, int which) {
                initiateVideoCallFrom(item);
            }
        });
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "CANCEL", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialog.show();
    }

    private void showOkDialog(final Context context) {
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle(context.getString(com.jiyyo.lyfe.R.string.app_name));
        alertDialog.setMessage("Referral has been successfully forwarded");
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, int which) {
                dialog.cancel();
                recyclerViewIncomingReferals.smoothScrollToPosition(0);
            }
        });
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        alertDialog.show();
    }

    /**
     * Uses hide rather than dismiss so the single dialog made in onCreateView can be shown again.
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.cp_fragment_incoming_referrals, container, false);
        initView(v);
        clickListners();
        initializeProgressDialog();
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                filterDataFromLocal(s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        return v;
    }

    /**
     * Replaces the held list and records the first entry's creation date. A parse error keeps the
     * entries read so far. An empty result throws at get(0), which is outside the try.
     */
    public List<ProviderReferralResponse> ParseOfflineData(String responseResult) {
        gson = new com.google.gson.GsonBuilder().create();
        List<ProviderReferralResponse> list = new ArrayList<>();
        ProviderReferralResponse item;
        try {
            final JSONArray jsonarray = new JSONArray(responseResult);
            for (int i = 0; i < jsonarray.length(); i++) {
                final JSONObject jsonobject = jsonarray.getJSONObject(i);
                item = gson.fromJson(jsonobject.toString(), ProviderReferralResponse.class);
                list.add(item);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        incomingReferalPatientArraylist = list;
        firstRecordTimeStamp = incomingReferalPatientArraylist.get(0).getCreationDate();
        return list;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        // A notification can open this screen on one record; a comment id is kept only for Comment
        // records.
        if (args != null && args.getParcelable("NotificationPayload") != null) {
            NotificationPayload notificationPayload = args.getParcelable("NotificationPayload");
            highlightRecordId = notificationPayload.getRecordId();
            if (notificationPayload.getRecordType() != null && notificationPayload.getRecordType().equalsIgnoreCase("Comment")) {
                if (notificationPayload.getCommentId() != null) {
                    highlightCommentId = notificationPayload.getCommentId();
                }
            }
        }
    }

    @Subscribe
    public void onEvent(Event event) {
        // The spinner is hidden for every event before the status is examined.
        progressView.setVisibility(View.GONE);
        switch (event.getStatus()) {
            case -1:
                progressView.setVisibility(View.GONE);
                break;
            case 1203:
                showOrHideProgressDialog(true);
                try {
                    ModelManager.getInstance().getProviderReferralManager().incomingReferral(getActivity(), "jws/referral/referredToIdn", "", null);
                } catch (Exception e) {
                    AppUtils.reportError(e, getActivity(), null);
                }
                break;
            case 1124:
                showOrHideProgressDialog(false);
                incomingReferalPatientArraylist.clear();
                incomingReferalsRecyclerViewAdapter.updateRecyclerviewItems(incomingReferalPatientArraylist);
                break;
            case 75252:
                progressView.setVisibility(View.GONE);
                setScrolledIndex(true);
                showOkDialog(getActivity());
                AppUtils.deleteIncomingReferral(getActivity(), event.getMessage());
                refreshDataFromLocal();
                break;
            case 1201:
                showOrHideProgressDialog(false);
                refreshDataFromLocal();
                break;
            case 75257:
                setScrolledIndex(true);
                refreshDataFromLocal();
                break;
            case 120197:
                // New data is stored and the screen reset only when the manager's list holds at
                // least one referral.
                if (ModelManager.getInstance().getProviderReferralManager().incomingReferralList.size() >= 1) {
                    addReferralDataToLocal(event.getMessage());
                    setScrolledIndex(true);
                    refreshDataFromLocal();
                }
                break;

            case 1204:
                progressView.setVisibility(View.GONE);
                incomingReferalPatientArraylist.clear();
                // The event's list replaces the field, and the field is then reassigned to the
                // reordered copy, so the adapter and the field hold the same sorted list.
                incomingReferalPatientArraylist = event.getProviderReferralResponses();
                List<ProviderReferralResponse> incomingReferalPatientArraylistNew = incomingReferalPatientArraylist;
                incomingReferalPatientArraylistNew = getIncommingReferalSortList(incomingReferalPatientArraylistNew);
                incomingReferalPatientArraylist = incomingReferalPatientArraylistNew;
                // The adapter is created on the first page delivery only; later pages replace its
                // items.
                if (firsTimeOnScreen) {
                    setAdapter();
                    firsTimeOnScreen = false;
                } else {
                    incomingReferalsRecyclerViewAdapter.updateRecyclerviewItems(incomingReferalPatientArraylistNew);
                }
                incrementDecScrolledIndex();
                // refreshcount starts at 1, so the server fetch from the newest creation date runs
                // once per fragment instance. If it throws, the counter is not advanced and the
                // next page delivery tries again.
                if (refreshcount == 1) {
                    try {
                        firstRecordTimeStamp = incomingReferalPatientArraylist.get(0).getCreationDate();
                        ModelManager.getInstance().getProviderReferralManager().incomingReferral(getActivity(), "jws/referral/referredToIdn", firstRecordTimeStamp, null);
                        refreshcount++;
                    } catch (Exception e) {
                        AppUtils.reportError(e, getActivity(), null);
                    }
                }
                if (!firsTimeOnScreen) {
                    recyclerViewIncomingReferals.scrollToPosition(0);
                }
                break;


            case 9589:
                getAndUpdateTotalRecords(event.getMessage());
                break;
            case 120697:
                setScrolledIndex(true);
                showOrHideProgressDialog(true);
                try {
                    ModelManager.getInstance().getProviderReferralManager().incomingReferral(getActivity(), "jws/referral/receivedPatients", "", null);
                } catch (Exception e) {
                    AppUtils.reportError(e, getActivity(), null);
                }
                break;

            case 254177: //get other users balance
                try {
                    JSONObject jsonObject = new JSONObject(event.getMessage());
                    // Only the first payload entry is read. A plan that is the text "null", empty,
                    // or Postpaid goes straight to the call confirmation. Prepaid first loads the
                    // doctor fee to compare against the balance. Any other plan shows nothing.
                    OtherUserbalance = String.valueOf(jsonObject.getJSONArray("payload").getJSONObject(0).getString("accountBalance"));
                    OtherUserpaymentPlan = String.valueOf(jsonObject.getJSONArray("payload").getJSONObject(0).getString("paymentPlan"));
                    if (OtherUserpaymentPlan.equalsIgnoreCase("null") || OtherUserpaymentPlan.isEmpty() || OtherUserpaymentPlan.equalsIgnoreCase("Postpaid")) {
                        showCancelDialogFrom(getActivity(), tempReferralResponse);
                    } else if (OtherUserpaymentPlan.equalsIgnoreCase("Prepaid")) {
                        new getDoctorFee().execute(tempReferralResponse);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume resets paging and the search text, then repopulates the local store.
        setScrolledIndex(true);
        loadData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with the unregister in onStop, so events are received only while
        // started.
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

    private boolean mIsVisibleToUser;

    /**
     * Visibility is tracked for paged hosts. The title is updated here only when resumed;
     * otherwise onStart handles it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.mIsVisibleToUser = isVisibleToUser;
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

    /**
     * Looks up the referred-to doctor in the locally stored referral targets and fills totalFee,
     * doctorFee and doctorType before the balance check. These are fragment fields written on the
     * background thread and read in onPostExecute. If no entry matches, doctorFee keeps its
     * earlier value, which is "" on first use and leads to the "Please add" toast.
     */
    private class getDoctorFee extends AsyncTask<ProviderReferralResponse, ProviderReferralResponse, ProviderReferralResponse> {
        private DatabaseLocalSymptoms databaseLocalSymptoms;
        private List<ManageReferralTargetPojoClass> referralTargetPojoClassList = new ArrayList<>();

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onProgressUpdate(ProviderReferralResponse... resultValue) {

        }

        @Override
        protected ProviderReferralResponse doInBackground(ProviderReferralResponse... resultValue) {
            // A database instance is built and closed on every run of the task.
            RoomDatabase.Builder<DatabaseLocalSymptoms> databaseBuilder = Room.databaseBuilder(getActivity(), DatabaseLocalSymptoms.class, "localJsonDatabase");
            databaseBuilder.fallbackToDestructiveMigration();
            databaseLocalSymptoms = databaseBuilder.build();
            String ToIdn = resultValue[0].getReferredToIdn();
            try {
                JSONObject jsonObject = new JSONObject(databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1));
                JSONArray jsonArray = new JSONArray(jsonObject.getString("referralTargetPojoClasses"));
                for (int i = 0; i < jsonArray.length(); i++) {
                    ManageReferralTargetPojoClass mrtpc = new Gson().fromJson(jsonArray.getJSONObject(i).toString(), ManageReferralTargetPojoClass.class);
                    referralTargetPojoClassList.add(mrtpc);
                }
                for (int i = 0; i < referralTargetPojoClassList.size(); i++) {
                    // The loop does not break, so when several targets share the idn the last
                    // matching entry decides the fees and the type.
                    if (ToIdn.equalsIgnoreCase(referralTargetPojoClassList.get(i).getDoctoridn())) {
                        totalFee = referralTargetPojoClassList.get(i).getConsultationFee();
                        doctorFee = referralTargetPojoClassList.get(i).getConsultationFee();
                        if (referralTargetPojoClassList.get(i).getDoctorType() == null || referralTargetPojoClassList.get(i).getDoctorType().isEmpty()) {
                            setDoctorType(Float.valueOf(doctorFee));
                        } else {
                            doctorType = referralTargetPojoClassList.get(i).getDoctorType();
                        }
                        setDoctorFee(DoctorPrefs.getString(getActivity(), "senderfeemap"));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            databaseLocalSymptoms.close();
            return resultValue[0];
        }

        @Override
        protected void onPostExecute(ProviderReferralResponse resultValue) {
            try {
                if (doctorFee.isEmpty()) {
                    Toast.makeText(getActivity(), "Please add " + resultValue.getReferredToName() + " in your list by settings", Toast.LENGTH_SHORT).show();
                } else {
                    // The balance is divided by 100 before the comparison, so 25000 becomes 250.0.
                    // It is compared with doctorFee after the sender commission was taken off. A
                    // lower balance offers a waiver; otherwise the call goes straight to the
                    // confirmation dialog.
                    Double value = Double.valueOf(OtherUserbalance) / 100;
                    if (value < Double.valueOf(doctorFee)) {
                        showContinueCallDialog(getActivity(), value, tempReferralResponse);
                    } else {
                        showCancelDialogFrom(getActivity(), tempReferralResponse);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Orders by the natural ordering of the last consultation date value. Callers must pass
     * entries with non-null dates.
     */
    class SortByDate implements Comparator<ProviderReferralResponse> {
        @Override
        public int compare(ProviderReferralResponse a, ProviderReferralResponse b) {
            return a.getLastConsultationDate().compareTo(b.getLastConsultationDate());
        }
    }
}
