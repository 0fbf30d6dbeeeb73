/*
 * Lets a patient pick a doctor to consult, narrow the list by chapter and keyword chips, and then
 * pay for or start a consultation. Network calls go through ModelManager, and their results come
 * back as EventBus Event objects to onEvent, which switches on the status code and runs the next
 * step. Events are only received between onStart and onStop. Startup loads the wallet balance, or
 * reads it from preferences when there is no user id, and then searches for doctors. Tapping a
 * doctor stores its details in fields and shows a profile popup, which either connects at once or
 * opens Razorpay checkout; later events save the records and open the doctor's profile.
 */
package com.calsafen.jiyyo.patient_data;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calsafen.jiyyo.care_provider.pojo_class.ManageReferralTargetPojoClass;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.model.utils.PreferenceKeys;
import com.calsafen.jiyyo.patient_data.adapters.PatientDisplayDoctorsAdapter;
import com.calsafen.jiyyo.patient_data.pojoclass.PatientChaptersPojoClass;
import com.chipCloud.ChipCloud;
import com.chipCloud.ChipListener;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexboxLayout;
import com.jiyyo.lyfe.R;
import com.razorpay.PaymentResultListener;
import com.searchableSpinner.SearchableSpinner;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements Razorpay's PaymentResultListener, so a checkout started in initiatePayment reports
 * back through onPaymentSuccess or onPaymentError.
 */
public class PatientSelectDoctorActivity extends PatientBaseActivity implements PaymentResultListener {

    @BindView(R.id.fullLayout)
    LinearLayout fullLayout;
    @BindView(R.id.jiyyoCreditsTextview)
    TextView jiyyoCreditsTextview;
    @BindView(R.id.clearSelectionMain)
    TextView clearSelectionMain;
    @BindView(R.id.ev_cities_spinner)
    SearchableSpinner chaptersSpinner;
    @BindView(R.id.displayDoctorsRecyclerview)
    RecyclerView displayDoctorsRecyclerview;
    @BindView(R.id.consultationButton)
    Button consultationButton;
    String type = "";
    /**
     * Keys for the intent extras read by getExtras. Each one must match the key put on the
     * launching intent, or the value comes back null.
     */
    String CONSULTATION_TYPE = "consultationType";
    String DOCTOR_TYPE = "doctorType";
    String SPECIALITY_OF_DOC = "speciality";
    String KEYWORD = "keyword";
    String CHAPTERID = "chapterId";
    PatientDisplayDoctorsAdapter patientDisplayDoctorsAdapter;
    @BindView(R.id.buttonbackSelectDoctor)
    RelativeLayout buttonbackSelectDoctor;
    @BindView(R.id.progress_view)
    CircularProgressView progressView;
    @BindView(R.id.noRecordsFoundTextView)
    TextView noRecordsFoundTextView;
    ProgressDialog progressDialog;
    @BindView(R.id.cv_search)
    CardView cvSearch;
    @BindView(R.id.viewMoreSuggestion)
    TextView viewMoreSuggestion;
    ChipCloud chipCloud;
    @BindView(R.id.et_search_doctor_name)
    EditText etSearchDoctorName;
    /**
     * Fields for the selected doctor. setDoctorDetails writes them, and the payment, connect,
     * profile and record steps read them later, so a new tap on a doctor replaces what those steps
     * will use.
     */
    String speciality;
    String doctorType;
    String doctorName;
    String flag;
    String doctorId;
    double totalFee;
    String doctorIdn;
    /**
     * Gives timestamps such as "yyyy-MM-dd HH:mm:ss" in local time. It is used only by
     * setCurrentTimeAndDate, which fills currentDateandTime for the consultation record.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    String currentDateandTime;
    String consultationType;
    /**
     * Generated once per activity instance in getExtras. The same id goes to saveTransactionData
     * and to sendPaymentSuccess, which links the two records.
     */
    String temporaryTransactionId;
    private ArrayList<String> localIdnList = new ArrayList<>();
    private boolean isDoctorConnectedGlobalVal;
    private boolean isFollowupConsultation;
    /**
     * Chapter id sent with each doctor search. The spinner selection sets it, and hitAPI
     * overwrites it from preferences whenever chapterId is non-empty.
     */
    String selectedPanel = "";
    ArrayAdapter spinnerAdapter;
    ArrayList<String> spinnerDataList = new ArrayList<>();
    ArrayList<PatientChaptersPojoClass> patientChaptersPojoClassArrayList = new ArrayList<>();
    /**
     * Comma-joined labels of the selected chips, for example "fever,cough", sent as the search
     * filter. An empty string means no keyword filter.
     */
    String keyword = "";
    String chapterId = "";
    /**
     * Full keyword list for the current chapter. The view-more and apply handlers reorder it in
     * place so that selected labels come first.
     */
    List<String> keywordsList = new ArrayList<>();
    String tempTransactionId;
    /**
     * Insertion cursor used while the popup's apply handler moves selected labels to the front. It
     * is reset to 0 after each apply, so the next apply starts again at index 0.
     */
    int indexOf = 0;
    /**
     * Wallet balance in whole units, shown in the profile popup. userWalletAmount, below it, is
     * the usable part that setWalletAmountToBeUsed derives from the balance.
     */
    double userTotalWalletAmout;
    private boolean walletUsedForTransaction;
    double userWalletAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_select_doctor);
        setView();
    }

    private void setView() {
        // Views must be bound before anything below touches them. The listeners and event handlers
        // all dereference these bound fields.
        ButterKnife.bind(this);
        initializeProgressDialog();
        getExtras();
        // Both branches end in a doctor search. With a user id, the search runs once the balance
        // event arrives; without one, userNotLoggedIn runs it straight away.
        if (AppUtils.hasUserId(getApplicationContext())) {
            getUserBalance(getApplicationContext());
        } else {
            userNotLoggedIn();
        }

        // Click listeners are attached after the fetch has started; the chip-related ones only act
        // once chipCloud has been built.
        itemClickListners();
    }

    private void getExtras() {
        // If the intent has no extras bundle, getIntentExtras throws, the outer catch swallows it,
        // and any field not yet assigned keeps its initial value.
        try {
            type = getIntentExtras(DOCTOR_TYPE);
            // Null extras are turned into empty strings, so later calls such as
            // chapterId.isEmpty() in hitAPI do not dereference null.
            if (type == null)
                type = "";
            speciality = getIntentExtras(SPECIALITY_OF_DOC);
            if (speciality == null)
                speciality = "";
            keyword = getIntentExtras(KEYWORD);
            if (keyword == null)
                keyword = "";
            // The inner try lets a failure on the chapter id still fall through to
            // consultationType and the new transaction id.
            try {
                chapterId = getIntentExtras(CHAPTERID);
                if (chapterId == null)
                    chapterId = "";
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Unlike the extras above, consultationType is not defaulted and may stay null; it is
            // passed as it is to the search call.
            consultationType = getIntentExtras(CONSULTATION_TYPE);

            temporaryTransactionId = AppUtils.newUuidNoDashes();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getIntentExtras(String key) {
        // Throws NullPointerException when the intent carries no extras; every caller relies on
        // the try in getExtras.
        return getIntent().getExtras().getString(key);
    }

    private void initializeProgressDialog() {
        progressDialog = new ProgressDialog(this);
    }

    private void getUserBalance(Context context) {
        try {
            // The balance comes back asynchronously as the event with status 254112. That handler
            // sets the wallet values and then calls hitAPI.
            ModelManager.getInstance().getPaymentManager().fetchAccountBalance(context, "", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkAnyPendingConsultation() {
        try {
            ModelManager.getInstance().getPatientsManager().checkAnyPendingConsultation(getApplicationContext(), doctorId, DoctorPrefs.getString(getApplicationContext(), "SELECTED_PATIENT_ID"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void itemClickListners() {
        consultationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Charges the full totalFee of the last tapped doctor. Before any tap, totalFee is
                // 0.0.
                initiatePayment(totalFee);
            }
        });
        buttonbackSelectDoctor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewMoreSuggestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chipCloud.getSelectedChips().size() > 0) {
                    // Move the selected keywords to the front so the popup shows them checked
                    List<String> locationsSelected = new ArrayList<>();
                    // Worked example: keywordsList [a,b,c,d] with b and d selected. Removing b and
                    // inserting it at 0 gives [b,a,c,d]; d then goes to 1, giving [b,d,a,c], and
                    // locations are [0,1].
                    List<String> allSelectedChipLabels = getAllSelectedChipLabels(chipCloud.getSelectedChips());
                    int k = 0;
                    for (int i = 0; i < allSelectedChipLabels.size(); i++) {
                        keywordsList.remove(allSelectedChipLabels.get(i));
                        keywordsList.add(k, allSelectedChipLabels.get(i));
                        locationsSelected.add(String.valueOf(k));
                        k++;
                    }
                    // Indexes are built as strings and converted back, so they point into the
                    // reordered keywordsList that the popup's chips are built from.
                    showKeywordPopup(true, getConvertedStringToInt(locationsSelected));
                } else {
                    showKeywordPopup(false, null);
                }
            }
        });

        clearSelectionMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecks every chip and drops the keyword filter before searching again, so
                // results then depend only on chapter, type and speciality.
                chipCloud.setAllChecked(false);
                clearSelectionMain.setVisibility(View.GONE);
                keyword = "";
                hitAPI();
            }
        });
    }

    private void hitAPI() {
        try {
            // Hides the results list and shows the spinner. The handlers for status 51734 and -1
            // reverse this.
            showOrHideProgressDialog(true);
            if (chapterId.isEmpty()) {
                // With no chapter id from the intent, the search uses the spinner's selectedPanel.
                // The two branches call different endpoint paths.
                ModelManager.getInstance().getPatientsManager().getConsultingDoctorsRetro(this, "/jws/data/searchConsultingDoctors", consultationType, type, speciality, selectedPanel, keyword);
            } else {
                // In chapter mode the saved preference replaces any spinner choice each time, so
                // selecting another chapter does not change the panel sent here.
                selectedPanel = DoctorPrefs.getString(getApplicationContext(), "CHAPTERS_ID");
                ModelManager.getInstance().getPatientsManager().getConsultingDoctorsRetro(this, "jws/data/getConsultatingDoctors?", consultationType, type, speciality, selectedPanel, keyword);
            }
        } catch (Exception e) {
            AppUtils.handleException(e, getApplicationContext(), null);
        }
    }

    /**
     * Expects a payload shaped like {"payload":[[{...},{...}]]}, and only the first inner array is
     * read. Each object is mapped by Gson into a ManageReferralTargetPojoClass.
     */
    private ArrayList<ManageReferralTargetPojoClass> getDisplayDoctorsArrayList(String loadJSONFromAsset) {
        ArrayList<ManageReferralTargetPojoClass> albumsList = new ArrayList<>();
        try {
            JSONObject obj = new JSONObject(loadJSONFromAsset);
            JSONArray dataArray = obj.getJSONArray("payload");
            JSONArray jsonArray = dataArray.getJSONArray(0);
            for (int j = 0; j < jsonArray.length(); j++) {
                ManageReferralTargetPojoClass targetList = AppUtils.createGson().fromJson(jsonArray.getJSONObject(j).toString(), ManageReferralTargetPojoClass.class);
                albumsList.add(targetList);
            }
        } catch (Exception ex) {
            // On a parse failure the list keeps the items already added before the error, and the
            // no-records text is shown as well.
            noRecordsFoundTextView.setVisibility(View.VISIBLE);
            ex.printStackTrace();
        }
        return albumsList;
    }

    private void setTargetManageReferral(final ArrayList<ManageReferralTargetPojoClass> displayDoctorsArrayList) {

        // A new adapter is built for each result set and gets userWalletAmount as it is at this
        // moment, so a later wallet change reaches the list only on the next search.
        patientDisplayDoctorsAdapter = new PatientDisplayDoctorsAdapter(this, userWalletAmount, displayDoctorsArrayList, new PatientDisplayDoctorsAdapter.DoctorOnClickAdapterListener() {
            @Override
            public void doctorOnClick(int position) {
                setDoctorDetails(displayDoctorsArrayList, position);
            }
        });
        // A GridLayoutManager with one column lays the doctors out as a single vertical list.
        displayDoctorsRecyclerview.setLayoutManager(new GridLayoutManager(this, 1));
        displayDoctorsRecyclerview.setItemAnimator(new DefaultItemAnimator());
        displayDoctorsRecyclerview.setAdapter(patientDisplayDoctorsAdapter);

        // The name search card only appears when the result set is non-empty.
        if (displayDoctorsArrayList.size() > 0) {
            cvSearch.setVisibility(View.VISIBLE);
        } else {
            cvSearch.setVisibility(View.GONE);
        }
        // Each call adds another watcher to the same EditText. All of them read the
        // patientDisplayDoctorsAdapter field, so they filter whichever adapter is current.
        etSearchDoctorName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                if (text != null) {
                    patientDisplayDoctorsAdapter.filter(text);
                } else {
                    patientDisplayDoctorsAdapter.filter("");
                }
            }
        });
    }

    private void setDoctorDetails(final ArrayList<ManageReferralTargetPojoClass> displayDoctorsArrayList, int position) {
        try {
            // The position comes from the adapter's click callback and indexes the full list given
            // to that adapter. An out-of-range position is passed to handleException.
            doctorIdn = displayDoctorsArrayList.get(position).getDoctoridn();
            doctorId = displayDoctorsArrayList.get(position).getUserId();
            doctorName = displayDoctorsArrayList.get(position).getName();
            doctorType = displayDoctorsArrayList.get(position).getDoctorType();
            // totalFee comes from AppUtils.parseFee. The raw fee string also goes to the popup,
            // which parses it again for its labels and its payment choice.
            totalFee = AppUtils.parseFee(displayDoctorsArrayList.get(position).getConsultationFee());
            showDoctorProfilePopup(doctorName, displayDoctorsArrayList.get(position).getSpeciality(), displayDoctorsArrayList.get(position).getMainImage(),
                    displayDoctorsArrayList.get(position).getWorkingTimming(), displayDoctorsArrayList.get(position).getConsultationFee(), userWalletAmount, displayDoctorsArrayList.get(position).isWalletEnabled());
        } catch (Exception e) {
            AppUtils.handleException(e, this, null);
        }
    }

    private boolean isDoctorAlreadyConnected(String doctorIdn) {
        if (localIdnList.contains(doctorIdn)) {
            isDoctorConnectedGlobalVal = true;
            return true;
        } else {
            isDoctorConnectedGlobalVal = false;
            return false;
        }
    }

    private void openDoctorProfile() {
        // The consultation fee travels as String.valueOf(totalFee), so a fee of 500 arrives as
        // "500.0".
        Intent intent = new Intent(PatientSelectDoctorActivity.this, DoctorConnectedActivity.class);
        intent.putExtra("doctorIdn", doctorIdn);
        intent.putExtra("doctorUserId", doctorId);
        intent.putExtra("apptype", "patient");
        intent.putExtra("tab", "3");
        intent.putExtra("consultationFee", String.valueOf(totalFee));
        startActivity(intent);
        // finish() removes this screen, so Back from the doctor's profile does not return to the
        // doctor list.
        finish();
    }

    private void getChaptersData() {
        try {
            ModelManager.getInstance().getPatientsManager().getChapters(this);
        } catch (Exception e) {
            AppUtils.handleException(e, getApplicationContext(), null);
        }
    }

    private void setSpinnerData(String payLoaddata) {
        try {
            // Labels and chapter objects are parsed from the same payload in the same order, so
            // spinner position i matches patientChaptersPojoClassArrayList index i.
            // spinnerItemSelected depends on this.
            spinnerDataList = getSpinnerList(payLoaddata);
            patientChaptersPojoClassArrayList = getPatientChaptersList(payLoaddata);
            spinnerAdapter = new ArrayAdapter(this,
                    android.R.layout.simple_spinner_item,
                    spinnerDataList);
            chaptersSpinner.setTitle("Select Chapter");
            chaptersSpinner.setAdapter(spinnerAdapter);
            try {
                // If a city is stored and is not "Not Specified", the spinner is preselected by
                // matching chapter label to city. Otherwise it is matched by the saved chapter id.
                // Comparisons ignore case.
                if (!DoctorPrefs.getString(getApplicationContext(), "city").equalsIgnoreCase("Not Specified")) {
                    String cityName = DoctorPrefs.getString(getApplicationContext(), "city");
                    if (!cityName.isEmpty()) {
                        // The loop does not break, so when several chapters match, the last one is
                        // selected.
                        for (int i = 0; i < patientChaptersPojoClassArrayList.size(); i++) {
                            if (patientChaptersPojoClassArrayList.get(i).getLabel().equalsIgnoreCase(cityName)) {
                                chaptersSpinner.setSelection(i);
                            }
                        }
                    }
                } else {
                    String chaptersId = DoctorPrefs.getString(getApplicationContext(), "CHAPTERS_ID");
                    if (!chaptersId.isEmpty()) {
                        for (int i = 0; i < patientChaptersPojoClassArrayList.size(); i++) {
                            if (patientChaptersPojoClassArrayList.get(i).getId().equalsIgnoreCase(chaptersId)) {
                                chaptersSpinner.setSelection(i);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // A failure in preselection is only logged and leaves the adapter in place.
                e.printStackTrace();
            }
        } catch (Exception e) {
            AppUtils.handleException(e, this, null);
        }

    }

    private ArrayList<String> getSpinnerList(String loadJSONFromAsset) {
        ArrayList<String> albumsList = new ArrayList<>();
        try {
            JSONObject object = new JSONObject(loadJSONFromAsset);
            JSONArray dataArray = object.getJSONArray("payload");
            JSONArray jsonArray = dataArray.getJSONArray(0);
            for (int j = 0; j < jsonArray.length(); j++) {
                // getString throws when an item has no "label", and the catch then returns only
                // the labels read so far.
                albumsList.add(jsonArray.getJSONObject(j).getString("label"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return albumsList;
    }

    private ArrayList<PatientChaptersPojoClass> getPatientChaptersList(String loadJSONFromAsset) {
        ArrayList<PatientChaptersPojoClass> albumsList = new ArrayList<>();
        try {
            JSONObject obj = new JSONObject(loadJSONFromAsset);
            JSONArray dataArray = obj.getJSONArray("payload");
            JSONArray jsonArray = dataArray.getJSONArray(0);
            for (int j = 0; j < jsonArray.length(); j++) {
                PatientChaptersPojoClass targetList = AppUtils.createGson().fromJson(jsonArray.getJSONObject(j).toString(), PatientChaptersPojoClass.class);
                albumsList.add(targetList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return albumsList;
    }

    private void setSpinnerListner() {
        // Each selection, whether made by the user or by setSelection, sets the panel, rebuilds
        // the keyword chips and runs a new search.
        chaptersSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spinnerItemSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    public void spinnerItemSelected(int i) {
        try {
            // This index must fall within the chapter list parsed from the same payload as the
            // spinner labels.
            selectedPanel = patientChaptersPojoClassArrayList.get(i).getId();
            try {
                // A chapter with keywords gets a fresh chip set. Without keywords, the old chips,
                // the keyword filter and the view-more link are cleared.
                if (!patientChaptersPojoClassArrayList.get(i).getKeywords().isEmpty()) {
                    setKeywordsList(i);
                } else {
                    // chipCloud is null until the first chip layout is built; the inner try keeps
                    // a failure here from skipping the search below.
                    chipCloud.clearSelection();
                    chipCloud.removeAllChips();
                    keyword = "";
                    viewMoreSuggestion.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs even if the keyword step failed, so a chapter change always refreshes the
            // doctor list.
            hitAPI();
            clearSelectionMain.setVisibility(View.GONE);
        } catch (Exception e) {
            AppUtils.handleException(e, this, null);
        }
    }

    private void setKeywordsList(int i) {
        // Old chips are removed only when a previous list existed; before the first list,
        // chipCloud has not been created.
        if (keywordsList.size() > 0) {
            chipCloud.clearSelection();
            chipCloud.removeAllChips();
        }
        // Splits on commas with no trimming, so "fever,cough" gives [fever, cough] but "fever,
        // cough" gives "fever" and " cough".
        keywordsList = new ArrayList<String>(Arrays.asList(patientChaptersPojoClassArrayList.get(i).getKeywords().split(",")));
        keyword = "";
        initiateChipslayout(keywordsList, null, false);
    }

    private void showKeywordPopup(boolean hasSelection, List<Integer> locationsSelected) {
        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(PatientSelectDoctorActivity.this);
        android.view.LayoutInflater li = LayoutInflater.from(PatientSelectDoctorActivity.this);
        View promptsView = li.inflate(R.layout.keywords_full_ui, null);
        alertDialogBuilder.setView(promptsView);
        alertDialogBuilder.setCancelable(false);
        // The dialog cannot be cancelled by outside touch or Back; only the cross button or apply
        // closes it.
        final androidx.appcompat.app.AlertDialog dialog = alertDialogBuilder.show();
        final List<String> _locationSelected = new ArrayList<>();
        RelativeLayout backbtnUser = (RelativeLayout) promptsView.findViewById(R.id.crossbuttonUser);
        Button clearSelection = (Button) promptsView.findViewById(R.id.clearSelection);
        Button applyButton = (Button) promptsView.findViewById(R.id.applyFiltersButton);
        FlexboxLayout flexbox = promptsView.findViewById(R.id.flexboxInPopup);
        flexbox.setAlignItems(AlignItems.CENTER);

        com.chipCloud.ChipCloudConfig config = new com.chipCloud.ChipCloudConfig();
        config.selectMode(ChipCloud.SelectMode.multi);
        config.setCheckable(true);
        config.chipColor(Color.parseColor("#49afde"));
        config.textSize(12);
        config.padding(20, 10, 23, 10);
        config.margin(10, 5, 10, 5);

        // This chip cloud lives only in the popup and holds the whole keywordsList, unlike the
        // main cloud, which may show only ten.
        final ChipCloud chipCloudPopUp = new ChipCloud(this, flexbox, config);

        chipCloudPopUp.addChips(keywordsList);
        if (hasSelection) {
            // Indexes refer to the reordered keywordsList prepared by the view-more handler, where
            // selected labels sit at the front.
            chipCloudPopUp.setSelectedIndexes(locationsSelected);
        }
        chipCloudPopUp.setChipListener(new ChipListener() {
            @Override
            public void onChipCheckChanged(int i, String s, boolean b, boolean b1, com.chipCloud.Chip chip) {
                if (b1) {
                    // When the flag is set and a check takes the count above 10, that chip is
                    // unchecked again, which keeps at most 10 selections.
                    if (chipCloudPopUp.getSelectedChips().size() > 10) {
                        chipCloudPopUp.deselectIndex(i);
                        Toast.makeText(PatientSelectDoctorActivity.this, "You cannot select more then 10 suggestions at once", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onChipDeleted(int i, String s, com.chipCloud.Chip chip) {
            }
        });
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chipCloudPopUp.getSelectedChips().size() > 0) {
                    // Same move-to-front as in the view-more handler, using the indexOf field as
                    // cursor; for example, two selected labels end up at indexes 0 and 1.
                    List<String> allSelectedChipLabels = getAllSelectedChipLabels(chipCloudPopUp.getSelectedChips());
                    for (int i = 0; i < allSelectedChipLabels.size(); i++) {
                        keywordsList.remove(allSelectedChipLabels.get(i));
                        keywordsList.add(indexOf, allSelectedChipLabels.get(i));
                        _locationSelected.add(String.valueOf(indexOf));
                        indexOf++;
                    }
                    chipCloud.clearSelection();
                    chipCloud.removeAllChips();
                    // The main cloud is rebuilt from the reordered list with the selected indexes
                    // checked. getKeywordsList then shows its first ten entries, which include
                    // every selection.
                    initiateChipslayout(keywordsList, getConvertedStringToInt(_locationSelected), true);
                    indexOf = 0;
                    // The keyword is joined from the popup's selection and trimmed, for example
                    // "fever,cough". hitAPI then searches with it.
                    keyword = org.apache.commons.lang3.StringUtils.join(getAllSelectedChipLabels(chipCloudPopUp.getSelectedChips()), ',').trim();
                    hitAPI();
                    clearSelectionMain.setVisibility(View.VISIBLE);
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                }
            }
        });
        backbtnUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        clearSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    private List<Integer> getConvertedStringToInt(List<String> data) {
        List<Integer> locations = new ArrayList();
        for (int i = 0; i < data.size(); i++) {
            // Integer.valueOf throws NumberFormatException on non-numeric text; the strings here
            // come from String.valueOf of int indexes.
            int toInt = Integer.valueOf(data.get(i));
            locations.add(toInt);
        }
        return locations;
    }

    private void initiateChipslayout(List<String> arrayList, List<Integer> locationsSelected, boolean hasSelection) {

        // Binds to the main screen's flexbox, not the popup's. Each call replaces the chipCloud
        // field with a new cloud on that container.
        FlexboxLayout flexbox = findViewById(R.id.flexbox);
        flexbox.setAlignItems(AlignItems.CENTER);

        com.chipCloud.ChipCloudConfig config = new com.chipCloud.ChipCloudConfig();
        config.selectMode(ChipCloud.SelectMode.multi);
        config.setCheckable(true);
        config.chipColor(Color.parseColor("#49afde"));
        config.textSize(12);
        config.padding(20, 10, 23, 10);
        config.margin(10, 5, 10, 5);

        chipCloud = new ChipCloud(this, flexbox, config);

        // Only the subset from getKeywordsList is added as chips, so indexes passed in must be
        // less than its size.
        chipCloud.addChips(getKeywordsList(arrayList, hasSelection));
        if (hasSelection)
            chipCloud.setSelectedIndexes(locationsSelected);
        chipCloud.setChipListener(new ChipListener() {
            @Override
            public void onChipCheckChanged(int i, String s, boolean b, boolean b1, com.chipCloud.Chip chip) {
                if (b1) {
                    // Whenever the flag is set, the clear link tracks whether any chip is still
                    // selected, and the joined keyword is sent with a fresh search.
                    if (chipCloud.getSelectedChips().size() > 0) {
                        clearSelectionMain.setVisibility(View.VISIBLE);
                    } else {
                        clearSelectionMain.setVisibility(View.GONE);
                    }
                    keyword = org.apache.commons.lang3.StringUtils.join(getAllSelectedChipLabels(chipCloud.getSelectedChips()), ',');
                    hitAPI();
                }
            }

            @Override
            public void onChipDeleted(int i, String s, com.chipCloud.Chip chip) {
            }
        });
    }

    // Shows only the first ten suggestions when there are many; the rest are reachable through "view more"
    private List<String> getKeywordsList(List<String> suggestedKeywords, boolean hasSelection) {
        // With a selection the first ten are always taken; a list shorter than ten throws inside
        // the loop, which is caught, so the entries read so far are returned.
        List<String> keywordsList = new ArrayList<String>();
        try {
            if (hasSelection) {
                for (int i = 0; i < 10; i++) {
                    keywordsList.add(suggestedKeywords.get(i));
                }
            } else {
                // The view-more link only appears above 12 keywords: 12 keywords show all 12 with
                // no link, while 13 show 10 plus the link.
                if (suggestedKeywords.size() > 12) {
                    for (int i = 0; i < 10; i++) {

                        keywordsList.add(suggestedKeywords.get(i));
                    }
                    viewMoreSuggestion.setVisibility(View.VISIBLE);
                } else {
                    keywordsList = suggestedKeywords;
                    viewMoreSuggestion.setVisibility(View.GONE);
                    return suggestedKeywords;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return keywordsList;
    }

    private List<String> getAllSelectedChipLabels(List<com.chipCloud.Chip> chipList) {
        List<String> selectedSuggesionList = new ArrayList<>();
        for (int i = 0; i < chipList.size(); i++) {
            selectedSuggesionList.add(chipList.get(i).getLabel());
        }
        return selectedSuggesionList;
    }

    private void connectPatientWithDoctor(String doctorIdn) {
        try {
            // Links the patient id from preferences to the doctor's idn. The handler for status
            // 2056 then saves the payment records.
            ModelManager.getInstance().getGetProfileManager().addDoctorWithPatientNew(getApplicationContext(), DoctorPrefs.getString(getApplicationContext(), "SELECTED_PATIENT_ID"), doctorIdn);
        } catch (Exception e) {
            AppUtils.handleException(e, this, null);
        }
    }

    private void setLocalIdnList() {
        try {
            JSONArray jsonArrayIdn = new JSONArray(DoctorPrefs.getString(getApplicationContext(), "LOCAL_SAVED_IDNS"));
            for (int i = 0; i < jsonArrayIdn.length(); i++) {
                localIdnList.add(jsonArrayIdn.getString(i));
            }
        } catch (Exception e) {
            AppUtils.handleException(e, getApplicationContext(), null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also unregisters here, in addition to the unregister in onStop.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check avoids a second registration if onStart runs while still registered.
        if (EventBus.getDefault().isRegistered(this)) {
            Log.e(EventBus.TAG, "already registered event bus for " + this);
        } else {
            EventBus.getDefault().register(this);
            Log.e(EventBus.TAG, "registering event bus for " + this);
        }
    }

    @Override
    protected void onStop() {
        // Unregistering before super.onStop means events posted while the activity is stopped are
        // not delivered.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe
    public void onEvent(Event event) {
        switch (event.getStatus()) {
            case 788956: {
                // The spinner listener is attached only after the adapter and preselection are
                // set.
                fullLayout.setVisibility(View.VISIBLE);
                setSpinnerData(event.getPayLoaddata());
                setSpinnerListner();
                break;
            }
            case 451457: {
                setFollowUpOrPayConsultation(event.getMessage());
                break;
            }
            case 254112: {
                // The balance arrives as a string and is divided by 100, so "15000" becomes 150.0.
                // Setting it before hitAPI lets the new adapter receive the usable wallet amount.
                userTotalWalletAmout = Double.valueOf(event.getMessage()) / 100;
                setWalletAmountToBeUsed(Double.valueOf(event.getMessage()) / 100);
                hitAPI();
                break;
            }
            case 51734: {
                showOrHideProgressDialog(false);
                try {
                    // The payload is parsed once to choose whether the no-records text shows, and
                    // again for the adapter. An empty result still installs an adapter, which
                    // clears the previous list.
                    ArrayList<ManageReferralTargetPojoClass> displayDoctorsArrayList = getDisplayDoctorsArrayList(event.getPayLoaddata());
                    if (displayDoctorsArrayList.size() == 0) {
                        noRecordsFoundTextView.setVisibility(View.VISIBLE);
                        setTargetManageReferral(getDisplayDoctorsArrayList(event.getPayLoaddata()));
                    } else {
                        noRecordsFoundTextView.setVisibility(View.GONE);
                        setTargetManageReferral(getDisplayDoctorsArrayList(event.getPayLoaddata()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 1457841: {
                Log.e("ERRORCHECK", "1");
                break;
            }
            case 2056: {
                // Order matters: the timestamp must be set before saveConsultationRecord reads
                // currentDateandTime.
                setCurrentTimeAndDate();
                saveWalletTransaction();
                saveConsultationRecord(false);
                break;
            }
            case 75557: {
                Log.e("ERRORCHECK", "9");
                showOrHideProgressDialog(false);
                // Closes the progress view and opens the doctor's profile, which also finishes
                // this screen.
                openDoctorProfile();
                break;
            }
            case 54178: {
                checkIfPendingConsultationExists(event.getMessage());
                break;
            }
            case -1: {
                showOrHideProgressDialog(false);
                Toast.makeText(this, event.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            }
            default: {
                break;
            }
        }
    }

    private void saveWalletTransaction() {
        if (walletUsedForTransaction) {
            // Runs only when the popup chose the wallet path. The amount is AppUtils.max(totalFee,
            // userWalletAmount) times 100, and the same value without the scaling is stored as
            // walletUsedAmount in the consultation record.
            AppUtils.startPayment(getApplicationContext(), AppUtils.max(totalFee, userWalletAmount) * 100, doctorName, "Debit", "Wallet", "", doctorType, doctorId);
        }
    }

    private void setFollowUpOrPayConsultation(String message) {
        showOrHideProgressDialog(false);
        consultationButton.setVisibility(View.VISIBLE);
        // Only the exact text "true", in any case, marks a follow-up; the flag is set here but
        // never cleared in this class.
        if (message.equalsIgnoreCase("true")) {
            isFollowupConsultation = true;
            consultationButton.setText("Request Consultation");
        } else {
            consultationButton.setText("Consult");
        }
    }

    private void checkIfPendingConsultationExists(String message) {
        // The message is parsed as a count, so "1" or "2.0" shows the pending dialog and hides the
        // consult button, while "0" checks for a follow-up instead. Non-numeric text throws.
        if (Float.valueOf(message) >= 1) {
            showOrHideProgressDialog(false);
            consultationButton.setVisibility(View.GONE);
            showUserPendingConsultationMessage(this);
        } else {
            isFollowupTransaction(doctorId, DoctorPrefs.getString(getApplicationContext(), "SELECTED_PATIENT_ID"));
        }
    }

    private void isFollowupTransaction(String userId, String patientId) {
        try {
            ModelManager.getInstance().getPatientsManager().isFollowupTransactionRetro(getApplicationContext(), userId, patientId, "Patient");
        } catch (Exception e) {
            AppUtils.handleException(e, this, null);
        }
    }

    private void setCurrentTimeAndDate() {
        Date date = new Date();
        currentDateandTime = sdf.format(date);
    }

    private void saveConsultationRecord(boolean b) {

        // The flag only adds a "Followup" label to the record; the handler for status 2056 passes
        // false.
        String followUp = "";
        if (b)
            followUp = "Followup";

        // Stays 0 unless the wallet path ran, so card-only or free consultations record no wallet
        // use.
        double walletUsedAmount = 0;
        if (walletUsedForTransaction) {
            walletUsedAmount = AppUtils.max(totalFee, userWalletAmount);
        }
        try {
            // Uses the fields stored by setDoctorDetails and the timestamp set just before. If any
            // of these is still unset, the record carries defaults such as null or 0.0.
            ModelManager.getInstance().getCallManager().saveTransactionData(getApplicationContext(), temporaryTransactionId, DoctorPrefs.getString(getApplicationContext(), "USERID"), DoctorPrefs.getString(getApplicationContext(), "SELECTED_PATIENT_NAME"), doctorId, doctorName,
                    totalFee, 10, 15, currentDateandTime, DoctorPrefs.getString(getApplicationContext(), "SELECTED_PATIENT_NAME"), "Paid", doctorType, DoctorPrefs.getString(getApplicationContext(), "SELECTED_PATIENT_ID"), "Opd", "Pending", followUp, "Patient", walletUsedAmount, selectedPanel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initiatePayment(double amount) {
        Toast.makeText(this, "Initiating Payment", Toast.LENGTH_SHORT).show();
        // The amount is scaled by 100 and passed as text, so 300.0 becomes "30000.0". The outcome
        // arrives through onPaymentSuccess or onPaymentError.
        AppUtils.startRazorpayCheckout(this, String.valueOf(amount * 100), "Consultations charges","");
    }

    @Override
    public void onPaymentSuccess(String s) {
        Toast.makeText(this, "Payment Successfull", Toast.LENGTH_SHORT).show();
        showOrHideProgressDialog(true);
        // Keeps Razorpay's payment id. The success report below sends totalFee times 100 together
        // with the id generated in getExtras.
        this.tempTransactionId = s;
        onSuccessFullPayment();
        AppUtils.sendPaymentSuccess(this, s, String.valueOf(totalFee * 100), temporaryTransactionId, "RemoteOPD", doctorId);
    }

    private void onSuccessFullPayment() {
        try {
            // Free and fully wallet-covered consultations also come through here, so payment and
            // non-payment paths share the same connect step.
            connectPatientWithDoctor(doctorIdn);
        } catch (Exception e) {
            AppUtils.handleException(e, getApplicationContext(), null);
        }
    }


    @Override
    public void onPaymentError(int i, String s) {
        // Reports the failure with the error code, message and totalFee times 100; no connect step
        // runs.
        AppUtils.sendPaymentFailure(this, s, i, String.valueOf(totalFee * 100), doctorId);
    }

    private void showUserPendingConsultationMessage(Context context) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();

        alertDialog.setTitle("Consultation already pending");
        // Uses doctorName from the last doctor tapped, so the text matches the selection.
        alertDialog.setMessage("You already have a pending consultation with " + doctorName + " please wait for the doctor to call or please followup by sending a text message press yes to open doctor profile");

        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // YES opens the doctor's profile for the stored doctor, which also finishes this
                // screen.
                openDoctorProfile();
            }
        });
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        alertDialog.show();
    }

    private void showOrHideProgressDialog(boolean show) {
        // Switches between the results list and the spinner view; the progressDialog field is not
        // used here.
        if (show) {
            displayDoctorsRecyclerview.setVisibility(View.GONE);
            progressView.setVisibility(View.VISIBLE);
        } else {
            displayDoctorsRecyclerview.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
        }
    }

    private void showDoctorProfilePopup(String doctorName, String speciality, final String doctorMainImage, final String doctorWorkingTime, final String consultationFee, double userWalletAmount, final boolean isWalletEnabled) {

        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(PatientSelectDoctorActivity.this);
        LayoutInflater li = LayoutInflater.from(PatientSelectDoctorActivity.this);
        View promptsView = li.inflate(R.layout.cp_custom_doctor_profile_popup, null);
        alertDialogBuilder.setView(promptsView);
        final androidx.appcompat.app.AlertDialog dialog = alertDialogBuilder.show();

        final TextView doctorNameTextView = promptsView.findViewById(R.id.doctorNameTextView);
        final TextView timingOfDoctor = promptsView.findViewById(R.id.timingOfdoctor);
        final TextView specialityOfdoctor = promptsView.findViewById(R.id.specialityOfdoctor);
        final TextView consultationFeeTextView = promptsView.findViewById(R.id.consultationFeeTextView);
        final TextView walletBalanceTextView = promptsView.findViewById(R.id.walletBalanceTextView);
        final LinearLayout walletBalanceView = promptsView.findViewById(R.id.walletBalanceView);
        final TextView walletBalanceInfo = promptsView.findViewById(R.id.walletBalanceInfo);
        final CircularProgressView progressView = promptsView.findViewById(R.id.progress_view);

        final Button crossButton = (Button) promptsView.findViewById(R.id.crossButton);
        final Button payAndConsult = promptsView.findViewById(R.id.payAndConsultButton);
        final CircleImageView doctorImageView = promptsView.findViewById(R.id.doctorImageView);


        try {
            doctorNameTextView.setText(doctorName);
            timingOfDoctor.setText(doctorWorkingTime);
            specialityOfdoctor.setText(speciality);
            // The fee string from the list is shown as it is, with a rupee sign in front.
            consultationFeeTextView.setText("₹ " + consultationFee);
            Picasso.with(this).load(AppUtils.getDefaultAvatarUrl(doctorMainImage, "Male")).into(doctorImageView);
            // Label choice: a zero fee gives "Consult for free". With the wallet enabled and a
            // positive usable amount, the remaining difference is shown, or "Consult for free"
            // when that difference is 0. Otherwise the full fee is shown.
            if (AppUtils.parseFee(consultationFee) == 0) {
                payAndConsult.setText("Consult for free");
            } else {
                if (isWalletEnabled) {
                    if (!AppUtils.isNotPositive(userWalletAmount)) {
                        walletBalanceView.setVisibility(View.VISIBLE);
                        // Shows the whole balance, while the debit line below uses the usable
                        // userWalletAmount.
                        walletBalanceTextView.setText(String.valueOf(userTotalWalletAmout + " Jiyyo Credits"));
                        walletBalanceInfo.setText(AppUtils.max(Double.valueOf(consultationFee), userWalletAmount) + " Jiyyo credits will be debited for this transaction");
                        if (AppUtils.positiveDifference(Double.valueOf(consultationFee), userWalletAmount) == 0) {
                            payAndConsult.setText("Consult for free");
                        } else {
                            payAndConsult.setText("Pay ₹ " + AppUtils.positiveDifference(Double.valueOf(consultationFee), userWalletAmount) + " & Consult");
                        }
                    } else {
                        payAndConsult.setText("Pay ₹ " + consultationFee + " & Consult");
                    }
                } else {
                    payAndConsult.setText("Pay ₹ " + consultationFee + " & Consult");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        crossButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        payAndConsult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A guest is sent to sign-up instead of paying, and the popup closes.
                if (AppUtils.hasUserId(PatientSelectDoctorActivity.this)) {
                    try {
                        if (AppUtils.parseFee(consultationFee) == 0) {
                            showOrHideProgressDialog(true);
                            onSuccessFullPayment();
                        } else {
                            if (isWalletEnabled) {
                                if (!AppUtils.isNotPositive(userWalletAmount)) {
                                    // The flag is set before either outcome, so the records saved
                                    // later include the wallet debit whether the wallet covers the
                                    // fee or a card pays the rest.
                                    walletUsedForTransaction = true;
                                    // Example: a fee of 200 with 250 usable connects at once. A
                                    // fee of 500 with 200 usable charges 300 through checkout.
                                    if (AppUtils.parseFee(consultationFee) <= userWalletAmount) {
                                        showOrHideProgressDialog(true);
                                        onSuccessFullPayment();
                                    } else {
                                        initiatePayment(AppUtils.parseFee(consultationFee) - userWalletAmount);
                                    }
                                } else {
                                    initiatePayment(AppUtils.parseFee("1"));
                                }
                            } else {
                                initiatePayment(AppUtils.parseFee(consultationFee));
                            }
                        }
                        // Closes the popup only after a path has started; when an exception is
                        // caught, the popup stays open.
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    dialog.dismiss();
                    AppUtils.showSignUpPrompt(PatientSelectDoctorActivity.this);
                }
            }
        });
    }

    private void userNotLoggedIn() {
        try {
            // Both values are read from the saved balance without the usage limits; if parsing
            // fails, they stay 0.0 and the search still runs.
            userWalletAmount = Double.valueOf(DoctorPrefs.getString(getApplicationContext(), PreferenceKeys.WALLET_BALANCE));
            userTotalWalletAmout = Double.valueOf(DoctorPrefs.getString(getApplicationContext(), PreferenceKeys.WALLET_BALANCE));
        } catch (Exception e) {
            e.printStackTrace();
        }
        hitAPI();
    }

    private double readValFromPrefrences(String key) {
        // Double.valueOf throws NumberFormatException on non-numeric text and NullPointerException
        // on null, so a missing preference fails the caller's try.
        return Double.valueOf(DoctorPrefs.getString(getApplicationContext(), key));
    }

    private void setWalletAmountToBeUsed(double walletAmount) {
        // A zero or negative balance leaves userWalletAmount as it was, so the popup offers no
        // wallet use in that case.
        if (walletAmount > 0) {
            try {
                // The usable amount comes from the balance and three saved limits: percent,
                // minimum and maximum. If any of them cannot be read, the previous value stays.
                userWalletAmount = AppUtils.clampedPercent(walletAmount, readValFromPrefrences(PreferenceKeys.WALLET_USAGE_PERCENT), readValFromPrefrences(PreferenceKeys.WALLET_MIN_USAGE), readValFromPrefrences(PreferenceKeys.WALLET_MAX_USAGE));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
