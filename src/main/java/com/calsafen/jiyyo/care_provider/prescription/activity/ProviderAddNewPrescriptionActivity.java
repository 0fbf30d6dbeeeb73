package com.calsafen.jiyyo.care_provider.prescription.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.calsafen.jiyyo.adapter.TrieKeyAdapter;
import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.BillingItems;
import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.DatabaseLocalSymptoms;
import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.Medicines;
import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.PreferencesDataJsonModel;
import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.PreferencesDataJsonModelItem;
import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.Test;
import com.calsafen.jiyyo.care_provider.ProviderViewPatientInfoAndMenu;
import com.calsafen.jiyyo.care_provider.bean.AddChipsDialog;
import com.calsafen.jiyyo.care_provider.bean.LinkedHashMapAdapter;
import com.calsafen.jiyyo.care_provider.prescription.apiManager.PrescriptionManager;
import com.calsafen.jiyyo.care_provider.prescription.models.BasePrescription;
import com.calsafen.jiyyo.care_provider.prescription.models.PrescriptionItem;
import com.calsafen.jiyyo.care_provider.prescription.models.PrescriptionModel;
import com.calsafen.jiyyo.care_provider.prescription.models.PrescriptionPatientDetails;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.DiagnosisHistory;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.MedicalSymptoms;
import com.calsafen.jiyyo.model.bean.PatientInfoPayload;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.utility.trie.TrieLeafObject;
import com.calsafen.jiyyo.utility.trie.TrieLeafObjectLabTest;
import com.calsafen.jiyyo.views.App;
import com.calsafen.jiyyo.views.EmptyRecyclerView;
import com.calsafen.jiyyo.views.materialchips.model.ChipInterface;
import com.google.gson.Gson;
import com.jiyyo.lyfe.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.SortedMap;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for writing a new prescription, editing a saved one, or adding or editing a prescription
 * template; the mode comes from intent flags. In edit mode (isForEdit) each change to symptoms,
 * diagnosis, instruction or items is sent to the server at once, and the on-screen lists change
 * only when that call reports success. In the other modes changes stay in memory and go out
 * together when Save is pressed. Medicine and test suggestions come from a search trie, a bundled
 * asset and one locally stored preferences document.
 */
public class ProviderAddNewPrescriptionActivity extends ProviderViewPatientInfoAndMenu implements View.OnClickListener {
    private RelativeLayout addMedicineButton, addTestButton, editTemplateNameButton, orangeDiagnosisEditButton, blueDiagnosisEditButton, orangeInstructionEditButton;
    RelativeLayout orangeEditButton, blueEditButton, orangeSymtomEditButton, blueSymtomEditButton, tickButton, unTickButton;
    private TextView txtTemplateName, txtSaveButton;
    private RelativeLayout saveButton, relativeLayoutTemplateName;
    private EmptyRecyclerView medicineInfoRecyclerView, labInfoRecyclerView;
    private boolean isForTemplateAdd;
    private boolean isForEdit, isForTemplateEdit;
    private LinearLayout linearLayoutPatientInfo, linearLayoutSaveTemplate, linearlayoutTemplate;
    ArrayList<PrescriptionItem> providerPreviewLabInfoPojoClassArrayList, medicineInfoInfoPojoClassArrayList;
    LabInfoRecyclerViewRecyclerViewAdapter labInfoRecyclerViewRecyclerViewAdapter;
    MedicineInfoRecyclerViewAdapter medicineInfoRecyclerViewAdapter;
    private AppCompatSpinner spinnerTemplates;
    private LinkedHashMapAdapter<String, String> adapter;
    TextView patientNameTextView, infoTextView, addressTextView, numberTextView;
    CircleImageView profileImageView;
    EditText titleEditText, descriptionEditText;
    private String recordType;

    private PatientInfoPayload mPatientInfo;
    private PrescriptionModel mPrescriptionModel;
    SortedMap<String, TrieLeafObjectLabTest> testSortedMap;
    /**
     * Local medicine names mapped to their leaf objects. FetchLocalMedicines fills it,
     * filterLocalMedList searches it, and InsertOfflineMedicine replaces it with an empty map.
     */
    SortedMap<String, TrieLeafObject> medicinesList = new TreeMap<>();
    TrieLeafObjectLabTest trieLeafObjectLabTest;
    SortedMap<String, TrieLeafObject> filteredMedList;
    private ArrayList<String> arrSymptoms = new ArrayList<>();
    private ArrayList<String> arrDiagnosis = new ArrayList<>();
    private String templateName = "";
    ArrayAdapter dropDownAdapter;
    private boolean isSpinnerClicked;
    /**
     * Extra dropdown width added on each side, so the medicine type and instruction dropdowns are
     * 2 × 300 = 600 px wider than their field.
     */
    int offset = 300;
    private EditText txtInstruction, txtSummaryTimings;
    List<Medicines> medicineObjectList;
    List<Test> testObjectList;
    ArrayList<String> resultTestArrayList, resultMedicineArrayList;
    Medicines medicinesObject;
    boolean isAddNewRecord = false;
    ArrayList<String> medicineBackendList;
    private EditText txttestInstruction;
    ArrayList<String> localDiagnosis;
    ArrayList<String> localSymptoms;
    List<String> patientDiagnosis;
    private AutoCompleteTextView medicineNameAutoCompleteText;
    private ArrayList<PrescriptionModel> arrPrescriptionTemplates = new ArrayList<>();
    /**
     * Spinner entries keyed by template id, in insertion order. The key "-1" is the entry that
     * selects no template.
     */
    private LinkedHashMap<String, String> linkTemplateList = new LinkedHashMap<>();

    ArrayAdapter<String> medicineFrequencyAdapter;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so views from it already exist when the base
        // class's onCreate runs.
        setContentView(R.layout.cp_activity_provider_add_new_prescription);
        super.onCreate(savedInstanceState);
        AppUtils.attachHideKeyboardListener(getWindow().getDecorView().getRootView(), this);
        // The intent flags must be read first, because initView, setListener and loadAllData all
        // branch on isForEdit, isForTemplateEdit and isForTemplateAdd.
        getIntentInfo();
        initView();
        setListener();
        // Needs the views bound in initView and the model parsed from the intent.
        loadAllData();
        getallPrescriptionTemplates();
        // AsyncTask.execute runs onPreExecute at once on this thread, so localSymptoms and
        // localDiagnosis are non-null lists after these two lines. They fill gradually as the
        // tasks publish results.
        new FetchLocalSymptoms().execute();
        new FetchDiagnosisOffline().execute();

    }



    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.addMedicineButton:
                // -1 marks a new item; a real position means editing that row.
                AddMedicineMethod(null, -1);
                break;

            case R.id.addTestButton:
                AddTestMethod(null, -1);
                break;

            case R.id.orangeEditButton:
                orangeEditButton.setVisibility(View.GONE);
                blueEditButton.setVisibility(View.VISIBLE);
                titleEditText.setEnabled(false);
                break;

            case R.id.blueEditButton:
                orangeEditButton.setVisibility(View.VISIBLE);
                blueEditButton.setVisibility(View.GONE);
                titleEditText.setEnabled(false);
                break;

            case R.id.editTemplateNameButton:
                // This button gets a listener only in template edit mode, where mPrescriptionModel
                // holds the template being renamed.
                editTemplateName(mPrescriptionModel.getTemplateName());
                break;

            case R.id.orangeSymtomEditButton:
                // The symptom dialog filters against a copy of the local suggestions. If
                // localSymptoms is null the catch leaves the copy empty, and the dialog opens with
                // no suggestions.
                List<String> symptoms = new ArrayList<String>();
                try {
                     symptoms.addAll(localSymptoms);
                } catch (Exception e) {

                }
                AddChipsDialog.builder(this)
                        .withTitle(getString(R.string.title_add_symptoms))
                        .withHint(getString(R.string.title_add_symptoms))
                        .withExistingChips(arrSymptoms)
                        .withFilterList(symptoms)
                        .OnAddChipsDialogListener(new AddChipsDialog.OnAddChipsDialogListener() {
                            @Override
                            public void OnSubmitListener(List<? extends ChipInterface> chipLabels) {
                                final ArrayList<String> editedArrSymptoms = new ArrayList<>();
                                for (ChipInterface mChip : chipLabels) {
                                    editedArrSymptoms.add(mChip.getLabel());
                                }
                                // At least one symptom is required. An empty selection keeps the
                                // previous symptoms and shows a prompt.
                                if (editedArrSymptoms.size() <= 0) {
                                    AppUtils.showConfirmDialog(ProviderAddNewPrescriptionActivity.this, getString(R.string.ValidateSymptoms));
                                } else {
                                    if (isForEdit) {
                                        try {
                                            // Symptoms travel as one comma-joined string, e.g.
                                            // ["Fever", "Cough"] becomes "Fever,Cough".
                                            // loadExistingData splits on the same comma, so a
                                            // label that contains a comma reloads as two chips.
                                            ModelManager.getInstance().getPrescriptionManager().updateSymptoms(ProviderAddNewPrescriptionActivity.this,
                                                    mPrescriptionModel.getId(), TextUtils.join(",", editedArrSymptoms), progressView, recordType, new PrescriptionManager.OnPrescriptionEventListener() {
                                                        @Override
                                                        public void OnSuccessListener() {
                                                            // Local state changes only after the server accepts
                                                            // the update. On failure the old symptoms stay and
                                                            // any non-empty message is shown.
                                                            arrSymptoms.clear();
                                                            arrSymptoms.addAll(editedArrSymptoms);
                                                            descriptionEditText.setText(TextUtils.join(",", editedArrSymptoms));
                                                        }

                                                        @Override
                                                        public void OnCancelListener(String message) {
                                                            if (message != null && !message.equalsIgnoreCase("")) {
                                                                Toast.makeText(ProviderAddNewPrescriptionActivity.this, "Error: " + message, Toast.LENGTH_SHORT).show();
                                                            }
                                                        }
                                                    });
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {

                                        arrSymptoms.clear();
                                        arrSymptoms.addAll(editedArrSymptoms);
                                        descriptionEditText.setText(TextUtils.join(",", editedArrSymptoms));
                                    }
                                }

                            }

                            @Override
                            public void OnCancelListener() {

                            }
                        })
                        .show();
                // The text field stays disabled; symptoms change only through the chips dialog.
                descriptionEditText.setEnabled(false);
                break;

            case R.id.blueSymtomEditButton:
                orangeSymtomEditButton.setVisibility(View.VISIBLE);
                blueSymtomEditButton.setVisibility(View.GONE);
                descriptionEditText.setEnabled(false);
                break;

            case R.id.orangeDiagnosisEditButton:
                List<String> diagonisis = new ArrayList<String>();
                try {
                    diagonisis.addAll(localDiagnosis);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AddChipsDialog.builder(ProviderAddNewPrescriptionActivity.this)
                        .withTitle(getString(R.string.title_add_diagnosis))
                        .withHint(getString(R.string.title_add_diagnosis))
                        .withExistingChips(arrDiagnosis)
                        .withFilterList(diagonisis)
                        .OnAddChipsDialogListener(new AddChipsDialog.OnAddChipsDialogListener() {
                            @Override
                            public void OnSubmitListener(List<? extends ChipInterface> chipLabels) {
                                final ArrayList<String> editedArrDiagnosis = new ArrayList<>();
                                for (ChipInterface mChip : chipLabels) {
                                    editedArrDiagnosis.add(mChip.getLabel());
                                }
                                // Unlike symptoms, an empty diagnosis list is accepted and sent as
                                // an empty string.
                                if (isForEdit) {
                                    try {
                                        ModelManager.getInstance().getPrescriptionManager().updateDiagnosis(ProviderAddNewPrescriptionActivity.this,
                                                mPrescriptionModel.getId(), TextUtils.join(",", editedArrDiagnosis), progressView, recordType, new PrescriptionManager.OnPrescriptionEventListener() {
                                                    @Override
                                                    public void OnSuccessListener() {
                                                        // As with symptoms, the chip list and text field
                                                        // follow the server only after success.
                                                        arrDiagnosis.clear();
                                                        arrDiagnosis.addAll(editedArrDiagnosis);
                                                        titleEditText.setText(TextUtils.join(",", editedArrDiagnosis));
                                                    }

                                                    @Override
                                                    public void OnCancelListener(String message) {
                                                        if (message != null && !message.equalsIgnoreCase("")) {
                                                            Toast.makeText(ProviderAddNewPrescriptionActivity.this, "Error: " + message, Toast.LENGTH_SHORT).show();
                                                        }
                                                    }
                                                });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    arrDiagnosis.clear();
                                    arrDiagnosis.addAll(editedArrDiagnosis);
                                    titleEditText.setText(TextUtils.join(",", editedArrDiagnosis));
                                }
                            }

                            @Override
                            public void OnCancelListener() {

                            }
                        })
                        .show();
                titleEditText.setEnabled(false);

                break;
            case R.id.blueDiagnosisEditButton:
                orangeDiagnosisEditButton.setVisibility(View.VISIBLE);
                blueDiagnosisEditButton.setVisibility(View.GONE);
                titleEditText.setEnabled(false);
                break;

            case R.id.orangeInstructionEditButton:
                final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                final EditText edt = new EditText(this);
                // The dialog starts from the current instruction so it can be edited rather than
                // retyped.
                edt.setText(txtInstruction.getText());
                alertDialog.setMessage("Enter Instruction");
                alertDialog.setTitle("Special Instruction");
                alertDialog.setView(edt);

                alertDialog.setPositiveButton("Save", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, int whichButton) {
                        // In edit mode the instruction goes to the server and the field updates on
                        // success; outside edit mode only the field changes.
                        if (isForEdit) {
                            try {
                                ModelManager.getInstance().getPrescriptionManager().updateInstruction(ProviderAddNewPrescriptionActivity.this,
                                        mPrescriptionModel.getId(), edt.getText().toString(), progressView, recordType, new PrescriptionManager.OnPrescriptionEventListener() {
                                            @Override
                                            public void OnSuccessListener() {
                                                txtInstruction.setText(edt.getText().toString());
                                                dialog.dismiss();
                                            }

                                            @Override
                                            public void OnCancelListener(String message) {
                                                if (message != null && message.length() > 0) {
                                                    Toast.makeText(ProviderAddNewPrescriptionActivity.this, "Error : " + message, Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });
                                dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            txtInstruction.setText(edt.getText().toString());
                            dialog.dismiss();
                        }
                    }
                });

                alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                alertDialog.show();
                break;

            case R.id.saveButton:
                // Order of checks matters. Template edit wins over isForEdit when both flags are
                // set, and a plain new prescription is the fallback.
                if (isForTemplateEdit) {
                    if (validateData()) {
                        // Disabled to block a second submit while the request runs. Only the -1
                        // failure event enables it again.
                        saveButton.setEnabled(false);
                        callEditPrescriptionTemplate();
                    }
                } else if (isForEdit) {
                    // In edit mode every change was already saved item by item. Done only raises
                    // the refresh flag for the previous screen and closes.
                    AppUtils.showLongToast(this, "Changes saved successfully!");
                    DoctorPrefs.saveBoolean(this, "REFRESH_PREVIOUS_SCREEN", true);
                    finish();
                } else if (isForTemplateAdd) {
                    // Adding a template needs a name first. getTemplateName opens the name dialog
                    // when the name is missing.
                    if (getTemplateName()) {
                        if (validateData()) {
                            saveButton.setEnabled(false);
                            callAddPrescription();
                        }
                    }
                } else {
                    if (validateData()) {
                        saveButton.setEnabled(false);
                        callAddPrescription();
                    }
                }
                break;

            case R.id.tickButton:
                // Tapping the tick opts out of saving as a template by clearing the name.
                tickButton.setVisibility(View.GONE);
                unTickButton.setVisibility(View.VISIBLE);
                templateName = "";
                break;

            case R.id.unTickButton:
                // Asks for a template name that must not match any loaded template's name,
                // ignoring case.
                final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                final EditText templateNameEditText = new EditText(this);
                alertDialogBuilder.setTitle("Template Name");
                templateNameEditText.setTextSize(12f);
                templateNameEditText.setHint("Enter template name");
                alertDialogBuilder.setView(templateNameEditText);

                alertDialogBuilder.setPositiveButton("Save", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, int whichButton) {
                        templateName = templateNameEditText.getText().toString();
                        boolean isExist = false;
                        // arrPrescriptionTemplates is filled only when event 5233 arrives. Until
                        // then no name counts as a duplicate.
                        for (PrescriptionModel model : arrPrescriptionTemplates) {
                            if (templateName.equalsIgnoreCase(model.getTemplateName())) {
                                isExist = true;
                                break;
                            }
                        }
                        if (isExist) {
                            AppUtils.showLongToast(ProviderAddNewPrescriptionActivity.this, "Template name already exist, please select unique name.");
                        } else {
                            tickButton.setVisibility(View.VISIBLE);
                            unTickButton.setVisibility(View.GONE);
                            dialog.dismiss();
                        }
                    }
                });


                alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                alertDialogBuilder.show();
                break;
        }
    }


    private boolean validateData() {
        return true;
    }

    /**
     * Shows the medicine dialog. With itemPosition -1 it adds a new item. Otherwise it edits
     * mPrescriptionItem at that row and prefills the fields from it, so mPrescriptionItem must be
     * non-null whenever itemPosition is not -1.
     */
    private void AddMedicineMethod(PrescriptionItem mPrescriptionItem, int itemPosition) {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(ProviderAddNewPrescriptionActivity.this).inflate(R.layout.cp_custom_provider_medicine_test_page_item, null);
        alertDialogBuilder.setView(dialogView);
        AlertDialog alertDialog = alertDialogBuilder.show();
        View rootView = alertDialog.getWindow().getDecorView().getRootView();
        AppUtils.attachHideKeyboardListener(rootView, this);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Each selection is held in a one-element array so the anonymous listeners below can
        // change it, because captured locals must be effectively final.
        String[] durationOccurrence = {"Days"};
        String[] doseOccurrence = {"1"};
        String[] frequencyOccurrence = {"3"};
        String[] instructionOccurrence = {""};
        String[] itemId = {""};

        ScrollView mMainScrollView;
        AutoCompleteTextView mSyrupLayout = (AutoCompleteTextView) dialogView.findViewById(R.id.menuSpinner);
        mMainScrollView = (ScrollView) dialogView.findViewById(R.id.scrollView1);
        ArrayAdapter<String> unitsAdapter = new ArrayAdapter<String>(ProviderAddNewPrescriptionActivity.this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.instruction_prescription));
        mSyrupLayout.setDropDownWidth(mSyrupLayout.getWidth() + 2 * offset);
        mSyrupLayout.setAdapter(unitsAdapter);

        // Posted so it runs after the view is attached. For a new item it puts the cursor at the
        // start of the instruction field.
        mSyrupLayout.post(new Runnable() {
            @Override
            public void run() {
                if (itemPosition == -1) {
                    mSyrupLayout.setSelection(0);
                }

            }
        });


        doseOccurrence[0] = "1";
        frequencyOccurrence[0] = "3";
        durationOccurrence[0] = "Days";
        instructionOccurrence[0] = mSyrupLayout.getText().toString();
        System.out.println("<<<<<<" + mSyrupLayout.getText().toString());


        RelativeLayout closeButton = (RelativeLayout) dialogView.findViewById(R.id.closeButton);
        RelativeLayout addButton = (RelativeLayout) dialogView.findViewById(R.id.addButton);
        LinearLayout doses = (LinearLayout) dialogView.findViewById(R.id.syrup_doses);
        TextView doseTxt = (TextView) dialogView.findViewById(R.id.doseTextView);
        LinearLayout tabs = (LinearLayout) dialogView.findViewById(R.id.tablet_doses);

        EditText syrupSpinner = (EditText) dialogView.findViewById(R.id.syrup_doses_spinner);


        RelativeLayout oneByFourOrange = (RelativeLayout) dialogView.findViewById(R.id.oneByFourOrangeButton);
        RelativeLayout oneByFourSilver = (RelativeLayout) dialogView.findViewById(R.id.oneByFourSilverButton);
        oneByFourOrange.setVisibility(View.GONE);
        oneByFourSilver.setVisibility(View.VISIBLE);

        RelativeLayout oneByTwoOrange = (RelativeLayout) dialogView.findViewById(R.id.oneByTwoOrangeButton);
        RelativeLayout oneByTwoSilver = (RelativeLayout) dialogView.findViewById(R.id.oneByTwoSilverButton);
        oneByTwoOrange.setVisibility(View.GONE);
        oneByTwoSilver.setVisibility(View.VISIBLE);

        RelativeLayout oneOrange = (RelativeLayout) dialogView.findViewById(R.id.oneOrangeButton);
        RelativeLayout oneSilver = (RelativeLayout) dialogView.findViewById(R.id.oneSilverButton);
        oneOrange.setVisibility(View.VISIBLE);
        oneSilver.setVisibility(View.VISIBLE);

        RelativeLayout twoOrange = (RelativeLayout) dialogView.findViewById(R.id.twoOrangeButton);
        RelativeLayout twoSilver = (RelativeLayout) dialogView.findViewById(R.id.twoSilverButton);
        twoOrange.setVisibility(View.GONE);
        twoSilver.setVisibility(View.VISIBLE);


        RelativeLayout daysSilver = (RelativeLayout) dialogView.findViewById(R.id.daysSilverButton);
        RelativeLayout daysOrange = (RelativeLayout) dialogView.findViewById(R.id.daysOrangeButton);
        daysSilver.setVisibility(View.VISIBLE);
        daysOrange.setVisibility(View.VISIBLE);

        RelativeLayout weeksOrange = (RelativeLayout) dialogView.findViewById(R.id.weeksOrangeButton);
        RelativeLayout weeksSilver = (RelativeLayout) dialogView.findViewById(R.id.weeksSilverButton);
        weeksOrange.setVisibility(View.GONE);
        weeksSilver.setVisibility(View.VISIBLE);


        RelativeLayout monthOrange = (RelativeLayout) dialogView.findViewById(R.id.monthOrangeButton);
        RelativeLayout monthSilver = (RelativeLayout) dialogView.findViewById(R.id.monthSilverButton);
        monthOrange.setVisibility(View.GONE);
        monthSilver.setVisibility(View.VISIBLE);

        // Local medicine search
        medicineNameAutoCompleteText = (AutoCompleteTextView) dialogView.findViewById(R.id.medicineNameEditText);
        // Each time the dialog opens, this refills medicinesList and resultMedicineArrayList.
        // AsyncTasks started with execute run one at a time in start order, so this fetch finishes
        // before any InsertOfflineMedicine queued from this dialog reads resultMedicineArrayList.
        new FetchLocalMedicines().execute(medicineNameAutoCompleteText);
        // Holds only the names the trie returned for the latest query. The add handler uses it to
        // decide whether a medicine is stored locally.
        medicineBackendList = new ArrayList<>();

        EditText medicine_frequency = (EditText) dialogView.findViewById(R.id.medicineFrequency);

        EditText durationEditText = (EditText) dialogView.findViewById(R.id.durationEditText);



        // Scrolls to the bottom when the instruction field gains focus and back to the top when it
        // loses focus. The scroll is posted so it runs after the current focus handling.
        mSyrupLayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mMainScrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            mMainScrollView.scrollTo(0, mMainScrollView.getBottom());
                        }
                    });
                } else {
                    mMainScrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            mMainScrollView.scrollTo(0, mMainScrollView.getTop());
                        }
                    });
                }
            }
        });

        // Select type of medicine
        final AutoCompleteTextView medicineType = (AutoCompleteTextView) dialogView.findViewById(R.id.medicineTypeEditText);
        // These strings are stored as the item's sub type. "Syrup" (any case) switches the dose
        // label to millilitres and adds "ml" to the dose on save.
        String[] items = new String[]{"Tablet", "Capsule", "Injection", "Drops", "Syrup", "Gel", "Ointment", "Suspension", "Supplement", "Sachet", "Powder", "Solution"};
        dropDownAdapter = new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, items);
        medicineType.setDropDownWidth(medicineType.getWidth() + 2 * offset);
        medicineType.setAdapter(dropDownAdapter);

        medicineType.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                System.out.println("<<<<<<<<<<<<<<<<<<<<<<" + s);
                // Only the label changes here; the "ml" suffix is added when the item is saved.
                if (s.toString().equalsIgnoreCase("Syrup")) {
                    doseTxt.setText("Dose (ml)");
                } else {
                    doseTxt.setText("Dose");
                }
            }
        });

        medicineNameAutoCompleteText.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence c, int start, int before, int count) {

            }

            public void beforeTextChanged(CharSequence c, int start, int before, int count) {
            }

            public void afterTextChanged(Editable editable) {

                // Any failure in the search is ignored, and the previous suggestion adapter stays
                // in place.
                try {
                    // Searching starts at two characters. Shorter input keeps the previous
                    // suggestions.
                    if (editable.toString().length() >= 2) {
                        // No medicine trie is ever loaded (App sets none), so the saved medicine templates are the suggestions.
                        filteredMedList = App.getInstance().getTrieDeserializer() == null ? new TreeMap<String, TrieLeafObject>()
                                : App.getInstance().getTrieDeserializer().queryMedicineTrie(editable.toString());
                        SortedMap<String, TrieLeafObject> sortedMap = new TreeMap<>();
                        sortedMap.putAll(filteredMedList);
                        // Local entries are added after the trie results, so a name found in both
                        // keeps the local leaf. The TreeMap keeps the merged list sorted by name
                        // with no duplicates.
                        sortedMap.putAll(filterLocalMedList(editable.toString()));
                        // Only trie names are recorded here, not local ones.
                        medicineBackendList.clear();
                        for (String key : filteredMedList.keySet()) {
                            medicineBackendList.add(key);
                        }
                        ArrayAdapter adapter = new TrieKeyAdapter(ProviderAddNewPrescriptionActivity.this, R.layout.simple_dropdown_item_1line, sortedMap);
                        medicineNameAutoCompleteText.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception ignored) {
                }
            }
        });


        //							1/4

        OnClickListener oneByFourClick = new OnClickListener() {
            @Override
            public void onClick(View v) {
                oneByFourOrange.setVisibility(View.VISIBLE);
                oneByFourSilver.setVisibility(View.GONE);


                oneOrange.setVisibility(View.GONE);
                twoOrange.setVisibility(View.GONE);
                oneByTwoOrange.setVisibility(View.GONE);
                oneByTwoSilver.setVisibility(View.VISIBLE);
                oneSilver.setVisibility(View.VISIBLE);
                twoSilver.setVisibility(View.VISIBLE);


                doseOccurrence[0] = "1/4";
                doseOccurrence[0] = "1/4";
            }
        };
        // The dose buttons work as a one-of-four group: the chosen value shows its orange view and
        // the other three revert to silver. Only the silver views have listeners, so tapping the
        // value already selected does nothing.
        oneByFourSilver.setOnClickListener(oneByFourClick);
        //							1/2
        OnClickListener oneByTwoClick = new OnClickListener() {
            @Override
            public void onClick(View v) {
                oneByTwoOrange.setVisibility(View.VISIBLE);
                oneByTwoSilver.setVisibility(View.GONE);

                oneByFourOrange.setVisibility(View.GONE);
                oneOrange.setVisibility(View.GONE);
                twoOrange.setVisibility(View.GONE);

                oneByFourSilver.setVisibility(View.VISIBLE);
                oneSilver.setVisibility(View.VISIBLE);
                twoSilver.setVisibility(View.VISIBLE);

                doseOccurrence[0] = "1/2";

            }
        };
        oneByTwoSilver.setOnClickListener(oneByTwoClick);


//							1
        OnClickListener oneClick = new OnClickListener() {
            @Override
            public void onClick(View v) {
                oneOrange.setVisibility(View.VISIBLE);
                oneSilver.setVisibility(View.GONE);

                twoOrange.setVisibility(View.GONE);
                oneByTwoOrange.setVisibility(View.GONE);
                oneByFourOrange.setVisibility(View.GONE);

                twoSilver.setVisibility(View.VISIBLE);
                oneByTwoSilver.setVisibility(View.VISIBLE);
                oneByFourSilver.setVisibility(View.VISIBLE);
                doseOccurrence[0] = "1";
            }
        };
        oneSilver.setOnClickListener(oneClick);


//							2

        twoSilver.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                twoOrange.setVisibility(View.VISIBLE);
                twoSilver.setVisibility(View.GONE);

                oneOrange.setVisibility(View.GONE);
                oneByTwoOrange.setVisibility(View.GONE);
                oneByFourOrange.setVisibility(View.GONE);

                oneSilver.setVisibility(View.VISIBLE);
                oneByTwoSilver.setVisibility(View.VISIBLE);
                oneByFourSilver.setVisibility(View.VISIBLE);

                doseOccurrence[0] = "2";

            }
        });


        //							Days
        daysSilver.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                daysSilver.setVisibility(View.GONE);
                daysOrange.setVisibility(View.VISIBLE);

                weeksOrange.setVisibility(View.GONE);
                weeksSilver.setVisibility(View.VISIBLE);
                monthSilver.setVisibility(View.VISIBLE);
                monthOrange.setVisibility(View.GONE);
                // The period strings "Days", "Weeks" and "Month" are stored on the item and
                // matched, ignoring case, when an item is reopened. A change to them here needs
                // the same change in the prefill below.
                durationOccurrence[0] = "Days";
            }
        });
//							weeks
        weeksSilver.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                daysSilver.setVisibility(View.VISIBLE);
                daysOrange.setVisibility(View.GONE);

                weeksOrange.setVisibility(View.VISIBLE);
                weeksSilver.setVisibility(View.GONE);
                monthSilver.setVisibility(View.VISIBLE);
                monthOrange.setVisibility(View.GONE);
                durationOccurrence[0] = "Weeks";
            }
        });
//							month
        monthSilver.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                daysSilver.setVisibility(View.VISIBLE);
                daysOrange.setVisibility(View.GONE);

                weeksOrange.setVisibility(View.GONE);
                weeksSilver.setVisibility(View.VISIBLE);
                monthSilver.setVisibility(View.GONE);
                monthOrange.setVisibility(View.VISIBLE);
                durationOccurrence[0] = "Month";
            }
        });


        addButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                // When editing, prescriptionItem is the same object the row list holds. The
                // setters below therefore change the listed item before any check passes or any
                // server call returns.
                final PrescriptionItem prescriptionItem;
                if (mPrescriptionItem != null) {
                    prescriptionItem = mPrescriptionItem;
                } else {
                    prescriptionItem = new PrescriptionItem();
                }
                prescriptionItem.setItemType("Medicine");
                prescriptionItem.setItemName(medicineNameAutoCompleteText.getText().toString().trim());
                prescriptionItem.setItemSubType(medicineType.getText().toString());
                prescriptionItem.setItemId(itemId[0]);

                prescriptionItem.setPeriod(durationOccurrence[0]);
                prescriptionItem.setFrequency(medicine_frequency.getText().toString());

                // Occurrences come from the duration field, which must be non-empty before the
                // rest is read.
                if (durationEditText.getText().toString().length() <= 0) {
                    AppUtils.showSnackbar(medicineNameAutoCompleteText, "Please enter Occurrences");
                } else {
                    prescriptionItem.setOccurrences(durationEditText.getText().toString());

                    // This touch listener is attached only after the first Add press.
                    syrupSpinner.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            if(medicineType.getText().toString().equalsIgnoreCase("Syrup")){
                                doseTxt.setText("Dose (ml)");
                            }
                            return false;
                        }
                    });

                    // For syrups the dose is saved with "ml" appended, e.g. "5" becomes "5ml".
                    // Reopening the item strips "ml" again.
                    if (medicineType.getText().toString().equalsIgnoreCase("Syrup")) {
                        prescriptionItem.setDose(syrupSpinner.getText().toString() + "ml");
                        doseTxt.setText("Dose (ml)");
                    } else {
                        prescriptionItem.setDose(syrupSpinner.getText().toString());
                        if (prescriptionItem.getItemSubType().equalsIgnoreCase("syrup")) {
                            prescriptionItem.setDose(syrupSpinner.getText().toString() + "ml");
                            doseTxt.setText("Dose (ml)");
                        }

                    }

                    prescriptionItem.setInstruction(mSyrupLayout.getText().toString());

                    // Checks run in this order and stop at the first missing field: name, type,
                    // dose, frequency, duration.
                    if (medicineNameAutoCompleteText.getText().toString().length() <= 0) {
                        AppUtils.showSnackbar(medicineNameAutoCompleteText, "Please enter medicine name");
                    } else if (!(medicineNameAutoCompleteText.getText().toString().length() <= 0) && medicineType.getText().equals("Select Type")) {
                        AppUtils.showSnackbar(medicineNameAutoCompleteText, "Please select medicine type e.g. Tablet");
                    } else {
                        if (medicineType.getText().toString().length() <= 0) {
                            AppUtils.showSnackbar(medicineType, "Please enter medicine Type");
                        } else if (syrupSpinner.getText().toString().length() <= 0) {
                            AppUtils.showSnackbar(syrupSpinner, "Please enter Dose");
                        } else if (medicine_frequency.getText().toString().length() <= 0) {
                            AppUtils.showSnackbar(medicine_frequency, "Please enter Frequency");
                        } else if (durationEditText.getText().toString().length() <= 0) {
                            AppUtils.showSnackbar(durationEditText, "Please enter Duration");

                        } else {
                            if (itemPosition == -1) {
                                // Edit mode adds the item on the server first and appends it to
                                // the list only on success. The dialog closes either way.
                                if (isForEdit) {
                                    try {
                                        ModelManager.getInstance().getPrescriptionManager().addPrescriptionItem(ProviderAddNewPrescriptionActivity.this, mPrescriptionModel.getId(), new JSONObject(prescriptionItem.toString()), progressView, recordType, new PrescriptionManager.OnPrescriptionEventListener() {
                                            @Override
                                            public void OnSuccessListener() {
                                                if (medicineInfoRecyclerViewAdapter != null)
                                                    medicineInfoRecyclerViewAdapter.addItem(prescriptionItem);
                                            }

                                            @Override
                                            public void OnCancelListener(String message) {
                                                if (message != null && message.length() > 0) {
                                                    Toast.makeText(ProviderAddNewPrescriptionActivity.this, "Error: " + message, Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });
                                    } catch (Exception e) {
                                        AppUtils.reportError(e, ProviderAddNewPrescriptionActivity.this, progressView);
                                    }
                                    alertDialog.dismiss();
                                } else {
                                    // InsertOfflineMedicine reads this field rather than its
                                    // argument, so the field must be set before the task starts.
                                    medicinesObject = new Medicines(ProviderAddNewPrescriptionActivity.this.medicineNameAutoCompleteText.getText().toString(), "Medicine", medicineType.getText().toString());
                                    if (medicineType.getText().equals("Select Type")) {
                                        AppUtils.showShortToast(ProviderAddNewPrescriptionActivity.this, "Please select the medicine type");
                                    } else {
                                        // Names found in the latest trie results are not stored
                                        // locally. Other names are stored unless the stored list
                                        // already has them.
                                        if ((!medicineBackendList.contains(medicineNameAutoCompleteText.getText().toString())))
                                            new InsertOfflineMedicine().execute(medicineNameAutoCompleteText.getText().toString());

                                        alertDialog.dismiss();
                                        if (medicineInfoRecyclerViewAdapter != null)
                                            medicineInfoRecyclerViewAdapter.addItem(prescriptionItem);
                                    }

                                }
                            } else {
                                // For an existing item in edit mode the dialog stays open until
                                // the server accepts the change. After an error only a message is
                                // shown, so the user can retry.
                                if (isForEdit) {
                                    try {
                                        ModelManager.getInstance().getPrescriptionManager().editPrescriptionItem(ProviderAddNewPrescriptionActivity.this, mPrescriptionModel.getId(), new JSONObject(prescriptionItem.toString()), progressView, recordType, new PrescriptionManager.OnPrescriptionEventListener() {
                                            @Override
                                            public void OnSuccessListener() {
                                                alertDialog.dismiss();
                                                if (medicineInfoRecyclerViewAdapter != null)
                                                    medicineInfoRecyclerViewAdapter.upDateItem(prescriptionItem, itemPosition);
                                            }

                                            @Override
                                            public void OnCancelListener(String message) {
                                                if (message != null && message.length() > 0) {
                                                    Toast.makeText(ProviderAddNewPrescriptionActivity.this, "Error: " + message, Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });
                                    } catch (Exception e) {
                                        AppUtils.reportError(e, ProviderAddNewPrescriptionActivity.this, progressView);
                                    }
                                } else {
                                    alertDialog.dismiss();
                                    if (medicineInfoRecyclerViewAdapter != null)
                                        medicineInfoRecyclerViewAdapter.upDateItem(prescriptionItem, itemPosition);
                                }
                            }
                        }
                    }
                }
            }
        });

        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        // Prefill for editing the row at itemPosition from mPrescriptionItem.
        if (itemPosition != -1) {
            medicineNameAutoCompleteText.dismissDropDown();
            medicineNameAutoCompleteText.setText(mPrescriptionItem.getItemName());
            String selMed = mPrescriptionItem.getItemSubType();
            medicineType.setText(selMed);
            String selDose = mPrescriptionItem.getDose();
            syrupSpinner.setText(selDose);
            medicine_frequency.setText(mPrescriptionItem.getFrequency());
            durationEditText.setText(mPrescriptionItem.getOccurrences());
            String instruction = mPrescriptionItem.getInstruction();

            mSyrupLayout.setText(instruction);
            if(medicineType.getText().toString().equalsIgnoreCase("Syrup")){
                doseTxt.setText("Dose (ml)");
            }

            if (mPrescriptionItem.getItemSubType().equalsIgnoreCase("Syrup")) {
                // The "ml" suffix comes off for editing, e.g. "5ml" shows as "5".
                syrupSpinner.setText(mPrescriptionItem.getDose().replaceAll("ml", ""));
            }

            instructionOccurrence[0] = mSyrupLayout.getText().toString();

            // performClick runs the matching duration listener, which also sets
            // durationOccurrence. A period matching none of the three leaves "Days".
            if (mPrescriptionItem.getPeriod().equalsIgnoreCase("Days")) {
                daysSilver.performClick();
            } else if (mPrescriptionItem.getPeriod().equalsIgnoreCase("Weeks")) {
                weeksSilver.performClick();
            } else if (mPrescriptionItem.getPeriod().equalsIgnoreCase("Month")) {
                monthSilver.performClick();
            }
        }
    }

    /**
     * Shows the lab test dialog. With itemPosition -1 it adds a new test; otherwise it edits
     * mPrescriptionItem at that row. Only the test name is required.
     */
    private void AddTestMethod(PrescriptionItem mPrescriptionItem, int itemPosition) {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.cp_custom_provider_add_test_page_item, null);
        alertDialogBuilder.setView(dialogView);
        AlertDialog alertDialog = alertDialogBuilder.show();
        View rootView = alertDialog.getWindow().getDecorView().getRootView();
        AppUtils.attachHideKeyboardListener(rootView, this);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        RelativeLayout closeButton = (RelativeLayout) dialogView.findViewById(R.id.closeButton);
        RelativeLayout addButton = (RelativeLayout) dialogView.findViewById(R.id.addButton);

        Spinner testSource = (Spinner) dialogView.findViewById(R.id.labTestSpinner);
        Spinner providerName = (Spinner) dialogView.findViewById(R.id.labNameSpinner);


        EditText edittxtProviderName = (EditText) dialogView.findViewById(R.id.editLabName);
        txttestInstruction = (EditText) dialogView.findViewById(R.id.txttestInstruction);

        final AutoCompleteTextView labTestTitle = (AutoCompleteTextView) dialogView.findViewById(R.id.editTest);
        // FetchLocalTest refills testObjectList, resultTestArrayList and testSortedMap; the
        // suggestions below come from the bundled asset instead.
        new FetchLocalTest().execute();

        // One-element array so the listeners can set the id. It stays null for a new test unless
        // the suggestion click handler sets it, and it is prefilled when editing.
        final String[] testId = new String[1];

        labTestTitle.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence c, int start, int before, int count) {


            }

            public void beforeTextChanged(CharSequence c, int start, int before, int count) {
            }

            public void afterTextChanged(Editable editable) {

                ArrayList<String> tests = new ArrayList<>();
                List<String> filteredTests = new ArrayList<>();


                try {
                    // Two characters minimum before suggestions are built.
                    if (editable.toString().length() >= 2) {
                        try {
                            String testsJson;
                            JSONArray testsArray;

                            // The whole asset is read and parsed again on each qualifying
                            // keystroke. It must be an object with a "tests" array whose entries
                            // each have a "labTestTitle" string.
                            testsJson = loadJSONFromAsset();
                            testsArray = new JSONObject(testsJson).getJSONArray("tests");

                            for (int k = 0; k < testsArray.length(); k++) {
                                tests.add(testsArray.getJSONObject(k).getString("labTestTitle"));
                            }

                            for (String word : tests) {
                                // Both sides go through the same helper and are lower-cased, so
                                // the query matches anywhere in a title regardless of case.
                                String lowerCaseWord = org.apache.commons.lang3.StringUtils.trimToEmpty(word).toLowerCase();
                                String lowerCaseQuery = org.apache.commons.lang3.StringUtils.trimToEmpty(editable.toString()).toLowerCase();

                                if (lowerCaseWord.contains(lowerCaseQuery)) {
                                    filteredTests.add(word);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // A malformed asset leaves filteredTests empty, so the dropdown is
                        // replaced by an empty one.
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(ProviderAddNewPrescriptionActivity.this, android.R.layout.simple_dropdown_item_1line, filteredTests);
                        labTestTitle.setAdapter(adapter);


                        labTestTitle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                try {

                                    testId[0] = String.valueOf(filteredMedList.get(parent.getItemAtPosition(position)).getId());


                                } catch (Exception ex) {
                                    ex.printStackTrace();

                                }

                            }
                        });
                        adapter.notifyDataSetChanged();
                    }

                } catch (Exception e) {
                    // If loadJSONFromAsset returns null, the parse above fails with a non-JSON
                    // exception, and that exception is reported here.
                    AppUtils.reportError(e, ProviderAddNewPrescriptionActivity.this, progressView);
                }
            }
        });


        addButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                final PrescriptionItem prescriptionItem;
                if (mPrescriptionItem != null) {
                    prescriptionItem = mPrescriptionItem;
                } else {
                    prescriptionItem = new PrescriptionItem();
                }

                // Fields are written before the name check. When editing, this is the listed
                // object itself.
                prescriptionItem.setItemName(labTestTitle.getText().toString().trim());
                prescriptionItem.setItemType("Test");
                prescriptionItem.setProviderName(edittxtProviderName.getText().toString());
                prescriptionItem.setItemId(testId[0]);
                prescriptionItem.setInstruction(txttestInstruction.getText().toString());

                if (labTestTitle.getText().toString().length() <= 0) {
                    AppUtils.showSnackbar(labTestTitle, "Please enter the test name");
                } else {

                    if (itemPosition == -1) {
                        // Edit mode adds the test on the server and appends the row only on
                        // success.
                        if (isForEdit) {
                            try {
                                ModelManager.getInstance().getPrescriptionManager().addPrescriptionItem(ProviderAddNewPrescriptionActivity.this, mPrescriptionModel.getId(),
                                        new JSONObject(prescriptionItem.toString()), progressView, recordType, new PrescriptionManager.OnPrescriptionEventListener() {
                                            @Override
                                            public void OnSuccessListener() {
                                                if (labInfoRecyclerViewRecyclerViewAdapter != null)
                                                    labInfoRecyclerViewRecyclerViewAdapter.addItem(prescriptionItem);
                                            }

                                            @Override
                                            public void OnCancelListener(String message) {
                                                if (message != null && message.length() > 0) {
                                                    Toast.makeText(ProviderAddNewPrescriptionActivity.this, "Error: " + message, Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });
                            } catch (Exception e) {
                                AppUtils.reportError(e, ProviderAddNewPrescriptionActivity.this, progressView);
                            }
                        } else {
                            // Outside edit mode the row appears at once. Every such test is queued
                            // for local storage, and InsertOfflineTest skips names already stored.
                            if (labInfoRecyclerViewRecyclerViewAdapter != null)
                                labInfoRecyclerViewRecyclerViewAdapter.addItem(prescriptionItem);

                            trieLeafObjectLabTest = new TrieLeafObjectLabTest();
                            trieLeafObjectLabTest.setId(new Random().nextInt(1000));

                            //inserting in local database
                            new InsertOfflineTest().execute(labTestTitle.getText().toString());

                            alertDialog.dismiss();
                        }
                        alertDialog.dismiss();
                    } else {
                        // Edit mode updates the row only after the server accepts the change. On
                        // failure the dialog stays behind a message.
                        if (isForEdit) {
                            try {
                                ModelManager.getInstance().getPrescriptionManager().editPrescriptionItem(ProviderAddNewPrescriptionActivity.this, mPrescriptionModel.getId(),
                                        new JSONObject(prescriptionItem.toString()), progressView, recordType, new PrescriptionManager.OnPrescriptionEventListener() {
                                            @Override
                                            public void OnSuccessListener() {
                                                alertDialog.dismiss();
                                                if (labInfoRecyclerViewRecyclerViewAdapter != null)
                                                    labInfoRecyclerViewRecyclerViewAdapter.upDateItem(prescriptionItem, itemPosition);
                                            }

                                            @Override
                                            public void OnCancelListener(String message) {
                                                if (message != null && message.length() > 0) {
                                                    Toast.makeText(ProviderAddNewPrescriptionActivity.this, "Error: " + message, Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });
                            } catch (Exception e) {
                                AppUtils.reportError(e, ProviderAddNewPrescriptionActivity.this, progressView);
                            }
                        } else {
                            if (labInfoRecyclerViewRecyclerViewAdapter != null)
                                labInfoRecyclerViewRecyclerViewAdapter.upDateItem(prescriptionItem, itemPosition);
                            alertDialog.dismiss();
                        }
                    }
                    alertDialog.dismiss();
                }
            }
        });

        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });


        // Prefilling needs both a real position and an item.
        if (itemPosition != -1 && mPrescriptionItem != null) {
            labTestTitle.setText(mPrescriptionItem.getItemName());
            edittxtProviderName.setText(mPrescriptionItem.getProviderName());
            testId[0] = mPrescriptionItem.getItemId();
            txttestInstruction.setText(mPrescriptionItem.getInstruction());
        }
    }

    /**
     * Returns false when no template name has been entered (null, empty or only spaces). In that
     * case it shows a toast, reopens the name dialog and enables Save again.
     */
    private boolean getTemplateName() {
        boolean isGood = true;
        if (templateName == null || templateName.trim().length() <= 0) {
            isGood = false;
            AppUtils.showLongToast(this, "Please enter template name");
            unTickButton.performClick();
            saveButton.setEnabled(true);
        }
        return isGood;
    }

    private void getallPrescriptionTemplates() {
        try {
            // The template list arrives later as event 5233.
            ModelManager.getInstance().getPrescriptionManager().getAllPrescriptionTemplates(this, DoctorPrefs.getProviderLoginResponse(this).getUserId(), progressView, recordType);
        } catch (Exception e) {
            AppUtils.reportError(e, this, progressView);
        }
    }

    /**
     * Builds one prescription from what is on screen and posts it; the outcome arrives as event
     * 5235 or -1. Items are sent medicines first, then tests.
     */
    private void callAddPrescription() {
        ArrayList<PrescriptionItem> prescriptionItemList = new ArrayList<>();
        prescriptionItemList.addAll(medicineInfoInfoPojoClassArrayList);
        prescriptionItemList.addAll(providerPreviewLabInfoPojoClassArrayList);

        PrescriptionModel mPrescriptionModel = new PrescriptionModel();
        mPrescriptionModel.setInstruction(txtInstruction.getText().toString());
        if (mPatientInfo != null) {
            // mPatientInfo.toString() must produce JSON, because it is parsed into
            // PrescriptionPatientDetails.
            mPrescriptionModel.setPatientDetails(new Gson().fromJson(mPatientInfo.toString(), PrescriptionPatientDetails.class));
            mPrescriptionModel.setPatientId(mPatientInfo.getId());
        }


        // Empty by default. Replaced below only when a name was given through the tick dialog.
        mPrescriptionModel.setTemplateName("");
        mPrescriptionModel.setProviderProfile(null);
        mPrescriptionModel.setSenderProfile(null);
        // Symptoms and diagnosis are taken from the text fields, which hold the comma-joined chip
        // lists.
        mPrescriptionModel.setSysmptomsStr(descriptionEditText.getText().toString());
        mPrescriptionModel.setDiagnosisStr(titleEditText.getText().toString());
        mPrescriptionModel.setProviderId(DoctorPrefs.getString(this, "USERID"));
        mPrescriptionModel.setPrescriptionItems(prescriptionItemList);

        if (templateName != null && templateName.length() > 0) {
            mPrescriptionModel.setTemplateName(templateName);
        }

        // Template adds always send patientId "dummy_id", replacing any patient id set above.
        if (isForTemplateAdd) {
            mPrescriptionModel.setPatientId("dummy_id");
        }
        mPrescriptionModel.setType("prescription");

        try {
            progressView.setVisibility(View.VISIBLE);
            // mPrescriptionModel.toString() must be JSON because JSONObject parses it here. A
            // parse failure is reported and no request is made.
            ModelManager.getInstance().getPrescriptionManager().createPrescription(this, null, new JSONObject(mPrescriptionModel.toString()), progressView, recordType);
        } catch (Exception e) {
            AppUtils.reportError(e, this, progressView);
        }
    }

    /**
     * Sends the current screen state as the new content of the loaded template, keeping its id and
     * name. No patient fields are set.
     */
    private void callEditPrescriptionTemplate() {
        ArrayList<PrescriptionItem> prescriptionItemList = new ArrayList<>();
        prescriptionItemList.addAll(medicineInfoInfoPojoClassArrayList);
        prescriptionItemList.addAll(providerPreviewLabInfoPojoClassArrayList);

        PrescriptionModel mPrescriptionModel = new PrescriptionModel();
        mPrescriptionModel.setInstruction(txtInstruction.getText().toString());
        if (this.mPrescriptionModel != null) {
            mPrescriptionModel.setId(this.mPrescriptionModel.getId());
        }

        if (this.mPrescriptionModel != null && this.mPrescriptionModel.getTemplateName() != null) {
            mPrescriptionModel.setTemplateName(this.mPrescriptionModel.getTemplateName());
        }

        mPrescriptionModel.setProviderProfile(null);
        mPrescriptionModel.setSenderProfile(null);
        mPrescriptionModel.setSysmptomsStr(descriptionEditText.getText().toString());
        mPrescriptionModel.setDiagnosisStr(titleEditText.getText().toString());
        mPrescriptionModel.setProviderId(DoctorPrefs.getString(this, "USERID"));
        mPrescriptionModel.setPrescriptionItems(prescriptionItemList);

        mPrescriptionModel.setType("prescription");

        try {
            progressView.setVisibility(View.VISIBLE);
            ModelManager.getInstance().getPrescriptionManager().editPrescription(this, mPrescriptionModel, progressView, recordType);
        } catch (Exception e) {
            AppUtils.reportError(e, this, progressView);
        }
    }


    /**
     * Reads assets/alltests.json as UTF-8. Returns null if the asset cannot be opened or read.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("alltests.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }


    @Override
    protected void initView() {
        txtTemplateName = (TextView) findViewById(R.id.txtTemplateName);
        editTemplateNameButton = (RelativeLayout) findViewById(R.id.editTemplateNameButton);
        linearlayoutTemplate = (LinearLayout) findViewById(R.id.linearlayoutTemplate);
        relativeLayoutTemplateName = (RelativeLayout) findViewById(R.id.relativeLayoutTemplateName);

        linearLayoutPatientInfo = (LinearLayout) findViewById(R.id.linearLayoutPatientInfo);
        spinnerTemplates = (AppCompatSpinner) findViewById(R.id.spinnerTemplates);
        // Shown until event 5233 replaces the map with "New Prescription" and the loaded
        // templates. The key "-1" never matches a template id.
        linkTemplateList.put("-1", "getting your templates..");
        // The adapter is created once; later loads reuse it.
        if (adapter == null) {
            adapter = new LinkedHashMapAdapter<>(this, android.R.layout.simple_spinner_item, linkTemplateList);
        }
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinnerTemplates.setAdapter(adapter);

        if (isForEdit) {
            linearlayoutTemplate.setVisibility(View.GONE);
        } else {
            linearlayoutTemplate.setVisibility(View.VISIBLE);
        }

        tickButton = (RelativeLayout) findViewById(R.id.tickButton);
        unTickButton = (RelativeLayout) findViewById(R.id.unTickButton);
        txtSaveButton = (TextView) findViewById(R.id.txtSaveButton);
        tickButton.setVisibility(View.GONE);
        unTickButton.setVisibility(View.VISIBLE);
        txtInstruction = (EditText) findViewById(R.id.txtInstruction);
        orangeInstructionEditButton = (RelativeLayout) findViewById(R.id.orangeInstructionEditButton);


        txtSummaryTimings = (EditText) findViewById(R.id.txtSummaryTimings);


        patientNameTextView = findViewById(R.id.patientNameTextView);
        infoTextView = findViewById(R.id.infoTextView);
        addressTextView = findViewById(R.id.addressTextView);
        numberTextView = findViewById(R.id.numberTextView);
        profileImageView = findViewById(R.id.profileImageView);

        orangeEditButton = findViewById(R.id.orangeEditButton);
        blueEditButton = findViewById(R.id.blueEditButton);
        orangeSymtomEditButton = findViewById(R.id.orangeSymtomEditButton);
        blueSymtomEditButton = findViewById(R.id.blueSymtomEditButton);
        orangeDiagnosisEditButton = findViewById(R.id.orangeDiagnosisEditButton);
        blueDiagnosisEditButton = findViewById(R.id.blueDiagnosisEditButton);


        orangeEditButton.setVisibility(View.VISIBLE);
        blueEditButton.setVisibility(View.GONE);
        orangeSymtomEditButton.setVisibility(View.VISIBLE);
        blueSymtomEditButton.setVisibility(View.GONE);
        orangeDiagnosisEditButton.setVisibility(View.VISIBLE);
        blueDiagnosisEditButton.setVisibility(View.GONE);

        titleEditText = findViewById(R.id.titleEditText);
        descriptionEditText = findViewById(R.id.descriptionEditText);
        // The diagnosis and symptom fields are never typed into; they only display the chip lists.
        titleEditText.setEnabled(false);
        descriptionEditText.setEnabled(false);

        // These lists are handed to the row adapters and read again when saving, so changes made
        // through the adapters are what gets saved.
        providerPreviewLabInfoPojoClassArrayList = new ArrayList<>();
        medicineInfoInfoPojoClassArrayList = new ArrayList<>();

        medicineInfoRecyclerView = (EmptyRecyclerView) findViewById(R.id.medicineInfoRecyclerView);
        EmptyRecyclerView.EmptyTextView medicineNoRecordTextView = medicineInfoRecyclerView.createEmptyView(this);
        medicineNoRecordTextView.setText("");
        medicineNoRecordTextView.refreshEmptyView();
        labInfoRecyclerView = (EmptyRecyclerView) findViewById(R.id.labInfoRecyclerView);
        EmptyRecyclerView.EmptyTextView labNoRecordTextView = labInfoRecyclerView.createEmptyView(this);
        labNoRecordTextView.setText("");
        labNoRecordTextView.refreshEmptyView();
        medicineInfoRecyclerView.setNestedScrollingEnabled(false);
        labInfoRecyclerView.setNestedScrollingEnabled(false);
        addMedicineButton = findViewById(R.id.addMedicineButton);
        addTestButton = findViewById(R.id.addTestButton);
        saveButton = findViewById(R.id.saveButton);
        saveButton.setEnabled(true);
        linearLayoutSaveTemplate = findViewById(R.id.linearLayoutSaveTemplate);

        // Title priority: template add, then template edit, then edit, then new.
        if (screenTitleTextView != null) {
            if (isForTemplateAdd) {
                screenTitleTextView.setText(R.string.cp_AddPrescriptionTemplateText);
            } else if (isForTemplateEdit) {
                screenTitleTextView.setText(R.string.cp_EditPrescriptionTemplateText);
            } else {
                if (isForEdit) {
                    screenTitleTextView.setText(R.string.cp_EditPrescriptionText);
                } else {
                    screenTitleTextView.setText(R.string.cp_NewPrescriptionText);
                }
            }
        }

        // In edit mode saving as a template is hidden and Save becomes Done.
        if (isForEdit) {
            linearLayoutSaveTemplate.setVisibility(View.GONE);
            txtSaveButton.setText("Done");
        } else {
            linearLayoutSaveTemplate.setVisibility(View.VISIBLE);
            txtSaveButton.setText("Save");
        }
    }

    private void setListener() {
        addMedicineButton.setOnClickListener(this);
        addTestButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        orangeEditButton.setOnClickListener(this);
        blueEditButton.setOnClickListener(this);
        orangeSymtomEditButton.setOnClickListener(this);
        blueSymtomEditButton.setOnClickListener(this);
        orangeDiagnosisEditButton.setOnClickListener(this);
        blueDiagnosisEditButton.setOnClickListener(this);
        orangeInstructionEditButton.setOnClickListener(this);
        tickButton.setOnClickListener(this);
        unTickButton.setOnClickListener(this);


        // Marks that the user touched the spinner, so the selection callbacks fired when an
        // adapter is set are ignored.
        spinnerTemplates.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                isSpinnerClicked = true;
                return false;
            }
        });

        spinnerTemplates.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only selections that follow a touch load a template.
                if (!isSpinnerClicked)
                    return;
                spinnerTemplates.setSelection(position);
                @SuppressWarnings("unchecked")
                Map.Entry<String, String> entry = (Map.Entry<String, String>) spinnerTemplates.getSelectedItem();
                // Picks the template with the chosen id. If nothing matches, including the "-1"
                // entry, the loop ends with mPrescriptionModel null. With no templates loaded, it
                // stays as it was.
                for (PrescriptionModel pojo : arrPrescriptionTemplates) {
                    if (!entry.getKey().equalsIgnoreCase("-1") && pojo.getId().equalsIgnoreCase(entry.getKey())) {
                        mPrescriptionModel = pojo;
                        break;
                    }
                    mPrescriptionModel = null;
                }

                // Reloading rebuilds both item lists, the symptoms, the diagnosis and the
                // instruction from the chosen template, or from the patient alone when no template
                // is chosen. Items added by hand are dropped.
                loadAllData();
                isSpinnerClicked = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        if (isForTemplateEdit) {
            editTemplateNameButton.setOnClickListener(this);
        }
    }

    /**
     * Applies mode visibility, then refills everything from mPatientInfo and mPrescriptionModel.
     * loadExistingData runs after loadPatientInfo, so a loaded prescription or template overrides
     * the patient's symptoms and diagnosis.
     */
    private void loadAllData() {
        if (isForTemplateEdit || isForTemplateAdd) {
            if (isForTemplateEdit) {
                relativeLayoutTemplateName.setVisibility(View.VISIBLE);
            }
            linearLayoutPatientInfo.setVisibility(View.GONE);
            linearlayoutTemplate.setVisibility(View.GONE);
            linearLayoutSaveTemplate.setVisibility(View.GONE);
        } else {
            linearLayoutPatientInfo.setVisibility(View.VISIBLE);
            linearlayoutTemplate.setVisibility(View.VISIBLE);
            linearLayoutSaveTemplate.setVisibility(View.VISIBLE);
        }

        // Edit mode hides the template chooser and the save-as-template row, even though the
        // branch above may have shown them.
        if (isForEdit) {
            linearlayoutTemplate.setVisibility(View.GONE);
            linearLayoutSaveTemplate.setVisibility(View.GONE);
        }
        loadPatientInfo();
        MedicineInfo();
        LabInfo();
        loadDoctorInfo();
        loadExistingData();
    }

    /**
     * Copies diagnosis, symptoms and instruction from mPrescriptionModel and does nothing when it
     * is null. Stored strings are split on "," back into chip lists, e.g. "Fever,Cough" gives
     * ["Fever", "Cough"].
     */
    private void loadExistingData() {
        if (mPrescriptionModel != null) {
            if (isForTemplateEdit) {
                txtTemplateName.setText(mPrescriptionModel.getTemplateName());
            }

            arrDiagnosis.clear();
            if (mPrescriptionModel.getDiagnosisStr() != null)
                arrDiagnosis.addAll(Arrays.asList(mPrescriptionModel.getDiagnosisStr().split(",")));
            titleEditText.setText(mPrescriptionModel.getDiagnosisStr());

            arrSymptoms.clear();
            if (mPrescriptionModel.getSysmptomsStr() != null)
                arrSymptoms.addAll(Arrays.asList(mPrescriptionModel.getSysmptomsStr().split(",")));
            descriptionEditText.setText(mPrescriptionModel.getSysmptomsStr());

            txtInstruction.setText(mPrescriptionModel.getInstruction());
            // Summary timings come from the provider login saved in prefs, not from the
            // prescription.
            txtSummaryTimings.setText(DoctorPrefs.getProviderLoginResponse(this).getSummaryTimings());
        }
    }

    private void loadDoctorInfo() {
    }

    /**
     * Reads the mode flags and the optional JSON payloads. The "patientId" extra carries a whole
     * PatientInfoPayload as JSON, not just an id.
     */
    private void getIntentInfo() {
        try {
            if (getIntent() != null) {
                isForEdit = getIntent().getBooleanExtra("foredit", false);
                isForTemplateEdit = getIntent().getBooleanExtra("fortemplateedit", false);
                isForTemplateAdd = getIntent().getBooleanExtra("add_template", false);
                // With no extras bundle this line throws, and the catch skips the prescription and
                // patient parsing below, leaving both null.
                recordType = getIntent().getExtras().getString("recordType");
                if (getIntent() != null && getIntent().hasExtra("prescriptionData")) {
                    String presJson = getIntent().getStringExtra("prescriptionData");
                    // A Gson parse error also falls into the catch. Flags read before it stay set.
                    if (presJson != null)
                        mPrescriptionModel = new Gson().fromJson(presJson, PrescriptionModel.class);
                }

                String patientInfoString = getIntent().getStringExtra("patientId");
                if (patientInfoString != null && patientInfoString.length() > 0) {
                    mPatientInfo = new Gson().fromJson(patientInfoString, PatientInfoPayload.class);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dialog to rename the loaded template on the server. A name that is empty after trimming is
     * refused. The name is sent untrimmed, and the model and label change only on success.
     */
    public void editTemplateName(String templateName) {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.edittext_dialog_item, null);
        alertDialogBuilder.setView(dialogView);
        final EditText editTemplateNameEditText = (EditText) dialogView.findViewById(R.id.editTemplateName);
        editTemplateNameEditText.setText(templateName);
        ImageView imgBtnClose = (ImageView) dialogView.findViewById(R.id.imgBtnClose);
        Button btnCancel = (Button) dialogView.findViewById(R.id.btnCancel);
        Button btnSave = (Button) dialogView.findViewById(R.id.btnSave);
        final AlertDialog alertDialog = alertDialogBuilder.create();
        // The dialog closes only through its own buttons or the server reply.
        alertDialog.setCancelable(false);
        btnSave.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editTemplateNameEditText.getText().toString().trim().length() > 0) {
                    try {
                        ModelManager.getInstance().getPrescriptionManager().renameTemplate(ProviderAddNewPrescriptionActivity.this,
                                mPrescriptionModel.getId(), editTemplateNameEditText.getText().toString(), progressView, recordType,
                                new PrescriptionManager.OnPrescriptionEventListener() {
                                    @Override
                                    public void OnSuccessListener() {
                                        mPrescriptionModel.setTemplateName(editTemplateNameEditText.getText().toString());
                                        txtTemplateName.setText(editTemplateNameEditText.getText().toString());
                                        alertDialog.dismiss();
                                    }

                                    @Override
                                    public void OnCancelListener(String message) {
                                        alertDialog.cancel();
                                    }
                                });
                    } catch (Exception e) {
                        AppUtils.reportError(e, ProviderAddNewPrescriptionActivity.this, progressView);
                    }
                } else {
                    AppUtils.showLongToast(ProviderAddNewPrescriptionActivity.this, "Please enter a valid template name");
                }
            }
        });

        btnCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        imgBtnClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Fills the patient card and seeds symptoms and diagnosis from the patient's history. Entries
     * are split on commas and merged without exact duplicates, in first-seen order: "Fever,Cough"
     * and "Cough,Cold" give "Fever,Cough,Cold".
     */
    private void loadPatientInfo() {
        if (mPatientInfo != null) {
            // A photo is requested only for a non-empty URL. Load errors are ignored and the view
            // keeps its current image.
            if (mPatientInfo.getProfileImageUrl() != null && mPatientInfo.getProfileImageUrl().length() > 0) {
                try {
                    Picasso.with(this).load(mPatientInfo.getProfileImageUrl()).into(profileImageView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            patientNameTextView.setText(mPatientInfo.getPatientName());
            infoTextView.setText(AppUtils.joinAddressParts(mPatientInfo.getUid(), mPatientInfo.getPatientAge(), mPatientInfo.getPatientAgeString(), mPatientInfo.getPatientSex()));
            addressTextView.setText(mPatientInfo.getPatientAddress());
            numberTextView.setText(mPatientInfo.getPatientPhoneNumber());

            arrSymptoms.clear();
            if (mPatientInfo.getMedicalSymptoms() != null) {
                for (MedicalSymptoms obj : mPatientInfo.getMedicalSymptoms()) {
                    ArrayList<String> arrList = new ArrayList<String>(Arrays.asList(obj.getDisplayStr().split(",")));
                    for (String objStr : arrList)
                        if (!arrSymptoms.contains(objStr))
                            arrSymptoms.add(objStr);
                }
            }

            descriptionEditText.setText(TextUtils.join(",", arrSymptoms));

            arrDiagnosis.clear();
            if (mPatientInfo.getDiagnosisHistory() != null) {
                for (DiagnosisHistory obj : mPatientInfo.getDiagnosisHistory()) {
                    ArrayList<String> arrList = new ArrayList<String>(Arrays.asList(obj.getDisplayStr().split(",")));
                    for (String objStr : arrList)
                        if (!arrDiagnosis.contains(objStr))
                            arrDiagnosis.add(objStr);
                }
            }
            titleEditText.setText(TextUtils.join(",", arrDiagnosis));
        }
    }

    /**
     * Rebuilds the test rows from items whose type is "Test" (any case). The new adapter holds
     * providerPreviewLabInfoPojoClassArrayList itself, so its add, update and remove change the
     * list that is saved.
     */
    private void LabInfo() {
        providerPreviewLabInfoPojoClassArrayList.clear();
        if (mPrescriptionModel != null) {
            if (mPrescriptionModel.getPrescriptionItems() != null && mPrescriptionModel.getPrescriptionItems().size() > 0) {
                for (PrescriptionItem item : mPrescriptionModel.getPrescriptionItems()) {
                    if (item.getItemType().equalsIgnoreCase("Test"))
                        providerPreviewLabInfoPojoClassArrayList.add(item);
                }
            }
        }
        labInfoRecyclerViewRecyclerViewAdapter = new LabInfoRecyclerViewRecyclerViewAdapter(getApplication(), providerPreviewLabInfoPojoClassArrayList);
        labInfoRecyclerView.setLayoutManager(new GridLayoutManager(getApplication(), 1));
        labInfoRecyclerView.setItemAnimator(new DefaultItemAnimator());
        labInfoRecyclerView.setAdapter(labInfoRecyclerViewRecyclerViewAdapter);
    }

    /**
     * Rebuilds the medicine rows from items whose type is "Medicine" (any case). As with tests,
     * the adapter works on medicineInfoInfoPojoClassArrayList itself.
     */
    private void MedicineInfo() {
        medicineInfoInfoPojoClassArrayList.clear();
        if (mPrescriptionModel != null) {
            if (mPrescriptionModel.getPrescriptionItems() != null && mPrescriptionModel.getPrescriptionItems().size() > 0) {
                for (PrescriptionItem item : mPrescriptionModel.getPrescriptionItems()) {
                    if (item.getItemType().equalsIgnoreCase("Medicine"))
                        medicineInfoInfoPojoClassArrayList.add(item);
                }
            }
        }
        medicineInfoRecyclerViewAdapter = new MedicineInfoRecyclerViewAdapter(getApplication(), medicineInfoInfoPojoClassArrayList);
        medicineInfoRecyclerView.setLayoutManager(new GridLayoutManager(getApplication(), 1));
        medicineInfoRecyclerView.setItemAnimator(new DefaultItemAnimator());
        medicineInfoRecyclerView.setAdapter(medicineInfoRecyclerViewAdapter);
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

    @Subscribe
    public void onEvent(final Event event) {

        // Statuses other than -1, 5233 and 5235 are ignored.
        switch (event.getStatus()) {
            // request failed
            case -1:
                // Re-enables Save so a failed submit can be retried.
                saveButton.setEnabled(true);
                progressView.setVisibility(View.GONE);
                AppUtils.showAlertDialog(this, "Some error has occurred. Please contact us at info@provider.example", false);
                break;

            // prescription templates loaded
            case 5233:
                // Parsing runs off the main thread; only the adapter and progress changes go back
                // through runOnUiThread.
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        BasePrescription mData = new Gson().fromJson(event.getMessage(), BasePrescription.class);
                        arrPrescriptionTemplates.clear();
                        // The first payload element holds the template list.
                        arrPrescriptionTemplates.addAll(new ArrayList(mData.getPayload().get(0)));
                        linkTemplateList.clear();
                        // "-1" goes in first so "New Prescription" leads the list. Templates
                        // follow in server order, and a repeated id keeps its first position with
                        // the last name.
                        linkTemplateList.put("-1", "New Prescription");


                        for (PrescriptionModel model : arrPrescriptionTemplates) {
                            linkTemplateList.put(model.getId(), model.getTemplateName());
                        }
                        if (adapter == null) {
                            adapter = new LinkedHashMapAdapter<>(ProviderAddNewPrescriptionActivity.this, android.R.layout.simple_spinner_item, linkTemplateList);
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spinnerTemplates.setAdapter(adapter);
                                progressView.setVisibility(View.GONE);
                            }
                        });
                    }
                });
                thread.start();
                break;

            // prescription saved
            case 5235:
                progressView.setVisibility(View.GONE);
                // RESULT_OK tells the caller a prescription was stored.
                setResult(RESULT_OK);
                AppUtils.showAlertDialog(this, "Prescription saved successfully!", true);
                break;
        }
    }


    /**
     * Rows for the prescribed tests. It holds the activity's own list object, so edits here are
     * what callAddPrescription sends.
     */
    private class LabInfoRecyclerViewRecyclerViewAdapter extends RecyclerView.Adapter<LabInfoRecyclerViewRecyclerViewAdapter.MyViewHolder> {

        ArrayList<PrescriptionItem> providerPreviewLabInfoPojoClassArrayList;
        Context context;

        public LabInfoRecyclerViewRecyclerViewAdapter(Context context, ArrayList<PrescriptionItem> pojoClassArrayList) {
            this.context = context;
            this.providerPreviewLabInfoPojoClassArrayList = pojoClassArrayList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cp_custom_provider_preview_lab_info_page_item, parent, false);
            MyViewHolder holder = new MyViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            // The row's current position is read when edit or delete is tapped.
            final PrescriptionItem prescriptionItem = providerPreviewLabInfoPojoClassArrayList.get(position);

            holder.titleTextView.setText(prescriptionItem.getItemName());
            holder.descriptionTextView.setText(prescriptionItem.getInstruction());
            holder.labInfoTextView.setText(prescriptionItem.getProviderName());

            holder.fullLayout.setVisibility(View.VISIBLE);

            // The tick only toggles views. It resets to unticked on every bind and is never saved.
            holder.unTickButton.setVisibility(View.VISIBLE);
            holder.tickButton.setVisibility(View.GONE);

            holder.fullLayout.setVisibility(View.VISIBLE);

            holder.unTickButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.unTickButton.setVisibility(View.GONE);
                    holder.tickButton.setVisibility(View.VISIBLE);
                }
            });

            holder.tickButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.unTickButton.setVisibility(View.VISIBLE);
                    holder.tickButton.setVisibility(View.GONE);
                }
            });

            holder.editButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddTestMethod(prescriptionItem, holder.getAdapterPosition());
                }
            });

            holder.deleteButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    DeleteLabInfo(holder.getAdapterPosition(), prescriptionItem);
                }
            });
        }

        @Override
        public int getItemCount() {
            return providerPreviewLabInfoPojoClassArrayList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView titleTextView, descriptionTextView, labInfoTextView;
            CardView editButton, deleteButton;
            RelativeLayout tickButton, unTickButton;
            LinearLayout fullLayout;

            public MyViewHolder(View view) {
                super(view);
                titleTextView = (TextView) view.findViewById(R.id.titleTextView);
                descriptionTextView = (TextView) view.findViewById(R.id.descriptionTextView);
                labInfoTextView = (TextView) view.findViewById(R.id.labInfoTextView);
                fullLayout = (LinearLayout) view.findViewById(R.id.fullLayout);
                tickButton = (RelativeLayout) view.findViewById(R.id.tickButton);
                unTickButton = (RelativeLayout) view.findViewById(R.id.unTickButton);
                editButton = (CardView) view.findViewById(R.id.editButton);
                deleteButton = (CardView) view.findViewById(R.id.deleteButton);
            }
        }

        private void EditLabTestInfo() {
            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ProviderAddNewPrescriptionActivity.this);
            View dialogView = LayoutInflater.from(ProviderAddNewPrescriptionActivity.this).inflate(R.layout.cp_custom_provider_add_test_page_item, null);
            alertDialogBuilder.setView(dialogView);
            AlertDialog alertDialog = alertDialogBuilder.show();
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            RelativeLayout closeButton = (RelativeLayout) dialogView.findViewById(R.id.closeButton);
            RelativeLayout addButton = (RelativeLayout) dialogView.findViewById(R.id.addButton);
            Spinner testSource = (Spinner) dialogView.findViewById(R.id.labTestSpinner);
            Spinner providerName = (Spinner) dialogView.findViewById(R.id.labNameSpinner);

            addButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });

            closeButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });
        }

        private void removeItem(int position) {
            providerPreviewLabInfoPojoClassArrayList.remove(position);
            notifyItemRemoved(position);
        }

        public void addItem(PrescriptionItem prescriptionItem) {
            providerPreviewLabInfoPojoClassArrayList.add(prescriptionItem);
            notifyItemInserted(providerPreviewLabInfoPojoClassArrayList.indexOf(prescriptionItem));
        }

        public void upDateItem(PrescriptionItem prescriptionItem, int position) {
            providerPreviewLabInfoPojoClassArrayList.set(position, prescriptionItem);
            notifyItemChanged(position);
        }

        /**
         * Confirms deletion. In edit mode the server delete must succeed before the row is
         * removed, and a failure only closes the dialog with a message. Outside edit mode the row
         * goes at once.
         */
        private void DeleteLabInfo(final int position, final PrescriptionItem labPrescriptionItem) {
            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ProviderAddNewPrescriptionActivity.this);
            View dialogView = LayoutInflater.from(ProviderAddNewPrescriptionActivity.this).inflate(R.layout.custom_delete_particular_reminder_item_page, null);
            alertDialogBuilder.setView(dialogView);
            final AlertDialog alertDialog = alertDialogBuilder.show();
            RelativeLayout cancelButton = (RelativeLayout) dialogView.findViewById(R.id.cancelButton);
            RelativeLayout closeButton = (RelativeLayout) dialogView.findViewById(R.id.closeButton);
            RelativeLayout deleteReminderButton = (RelativeLayout) dialogView.findViewById(R.id.deleteReminderButton);

            cancelButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });

            deleteReminderButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isForEdit) {
                        try {
                            // The delete is keyed by the item's own id and the prescription id.
                            ModelManager.getInstance().getPrescriptionManager().deletePrescriptionItem(context, labPrescriptionItem.getId(),
                                    mPrescriptionModel.getId(), progressView, recordType, new PrescriptionManager.OnPrescriptionEventListener() {
                                        @Override
                                        public void OnSuccessListener() {
                                            if (labInfoRecyclerViewRecyclerViewAdapter != null)
                                                labInfoRecyclerViewRecyclerViewAdapter.removeItem(position);
                                            alertDialog.dismiss();
                                        }

                                        @Override
                                        public void OnCancelListener(String message) {
                                            if (message != null && message.length() > 0) {
                                                Toast.makeText(context, "Error : " + message, Toast.LENGTH_SHORT).show();
                                            }
                                            alertDialog.dismiss();
                                        }
                                    });
                        } catch (Exception e) {
                            AppUtils.reportError(e, ProviderAddNewPrescriptionActivity.this, progressView);
                        }
                    } else {
                        if (labInfoRecyclerViewRecyclerViewAdapter != null)
                            labInfoRecyclerViewRecyclerViewAdapter.removeItem(position);
                        alertDialog.dismiss();
                    }
                }
            });

            closeButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });
        }
    }

    /**
     * Rows for the prescribed medicines. It holds the activity's own list object, so edits here
     * are what gets saved.
     */
    private class MedicineInfoRecyclerViewAdapter extends RecyclerView.Adapter<MedicineInfoRecyclerViewAdapter.MyViewHolder> {

        ArrayList<PrescriptionItem> medicineInfoInfoPojoClassArrayList;
        Context context;

        public MedicineInfoRecyclerViewAdapter(Context context, ArrayList<PrescriptionItem> pojoClassArrayList) {
            this.context = context;
            this.medicineInfoInfoPojoClassArrayList = pojoClassArrayList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cp_custom_provider_preview_medicine_info_page_item, parent, false);
            MyViewHolder holder = new MyViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            // The row's current position is read when edit or delete is tapped.
            final PrescriptionItem medPrescriptionItem = medicineInfoInfoPojoClassArrayList.get(position);

            holder.titleTextView.setText(medPrescriptionItem.getItemName());
            holder.tabletTextView.setText(medPrescriptionItem.getItemSubType());
            holder.doseTextView.setText(medPrescriptionItem.getDose());
            if (org.apache.commons.lang3.StringUtils.isBlank(medPrescriptionItem.getFrequency()))
                holder.frequencyTextView.setText(medPrescriptionItem.getFrequency());
            else
                holder.frequencyTextView.setText(medPrescriptionItem.getFrequency() + " times");


            // Occurrences and period show as two fields, e.g. "5" and "Days".
            holder.durationOccurrenceTextView.setText(medPrescriptionItem.getOccurrences());
            holder.durationTextView.setText(medPrescriptionItem.getPeriod());

            holder.instructionTextView.setText(medPrescriptionItem.getInstruction());

            // The tick only toggles views. It resets to unticked on every bind and is never saved.
            holder.unTickButton.setVisibility(View.VISIBLE);
            holder.tickButton.setVisibility(View.GONE);

            holder.fullLayout.setVisibility(View.VISIBLE);

            holder.unTickButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.unTickButton.setVisibility(View.GONE);
                    holder.tickButton.setVisibility(View.VISIBLE);
                }
            });

            holder.tickButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.unTickButton.setVisibility(View.VISIBLE);
                    holder.tickButton.setVisibility(View.GONE);
                }
            });

            holder.editButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddMedicineMethod(medPrescriptionItem, holder.getAdapterPosition());
                }
            });

            holder.deleteButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    DetleteMedicineInfo(holder.getAdapterPosition(), medPrescriptionItem);
                }
            });
        }

        @Override
        public int getItemCount() {
            return medicineInfoInfoPojoClassArrayList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView titleTextView, tabletTextView,
                    doseTextView, frequencyTextView, durationTextView,
                    durationOccurrenceTextView, instructionTextView;
            RelativeLayout tickButton, unTickButton;
            CardView editButton, deleteButton;
            LinearLayout fullLayout;


            public MyViewHolder(View view) {
                super(view);
                titleTextView = (TextView) view.findViewById(R.id.titleTextView);
                tabletTextView = (TextView) view.findViewById(R.id.tabletTextView);
                doseTextView = (TextView) view.findViewById(R.id.doseTextView);
                frequencyTextView = (TextView) view.findViewById(R.id.frequencyTextView);
                durationTextView = (TextView) view.findViewById(R.id.durationTextView);
                durationOccurrenceTextView = (TextView) view.findViewById(R.id.durationOccurrenceTextView);
                instructionTextView = (TextView) view.findViewById(R.id.instructionTextView);

                tickButton = (RelativeLayout) view.findViewById(R.id.tickButton);
                unTickButton = (RelativeLayout) view.findViewById(R.id.unTickButton);

                editButton = (CardView) view.findViewById(R.id.editButton);
                deleteButton = (CardView) view.findViewById(R.id.deleteButton);

                fullLayout = (LinearLayout) view.findViewById(R.id.fullLayout);
            }

        }


        private void EditMedicineInfoMethod() {
            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ProviderAddNewPrescriptionActivity.this);
            View dialogView = LayoutInflater.from(ProviderAddNewPrescriptionActivity.this).inflate(R.layout.cp_custom_provider_medicine_test_page_item, null);
            alertDialogBuilder.setView(dialogView);
            AlertDialog alertDialog = alertDialogBuilder.show();
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


            RelativeLayout closeButton = (RelativeLayout) dialogView.findViewById(R.id.closeButton);
            RelativeLayout addButton = (RelativeLayout) dialogView.findViewById(R.id.addButton);

            RelativeLayout oneByFourOrange = (RelativeLayout) dialogView.findViewById(R.id.oneByFourOrangeButton);
            RelativeLayout oneByFourSilver = (RelativeLayout) dialogView.findViewById(R.id.oneByFourSilverButton);
            oneByFourOrange.setVisibility(View.GONE);
            oneByFourSilver.setVisibility(View.VISIBLE);

            RelativeLayout oneByTwoOrange = (RelativeLayout) dialogView.findViewById(R.id.oneByTwoOrangeButton);
            RelativeLayout oneByTwoSilver = (RelativeLayout) dialogView.findViewById(R.id.oneByTwoSilverButton);
            oneByTwoOrange.setVisibility(View.GONE);
            oneByTwoSilver.setVisibility(View.VISIBLE);

            RelativeLayout oneOrange = (RelativeLayout) dialogView.findViewById(R.id.oneOrangeButton);
            RelativeLayout oneSilver = (RelativeLayout) dialogView.findViewById(R.id.oneSilverButton);
            oneOrange.setVisibility(View.GONE);
            oneSilver.setVisibility(View.VISIBLE);

            RelativeLayout twoOrange = (RelativeLayout) dialogView.findViewById(R.id.twoOrangeButton);
            RelativeLayout twoSilver = (RelativeLayout) dialogView.findViewById(R.id.twoSilverButton);
            twoOrange.setVisibility(View.GONE);
            twoSilver.setVisibility(View.VISIBLE);


            RelativeLayout daysSilver = (RelativeLayout) dialogView.findViewById(R.id.daysSilverButton);
            RelativeLayout daysOrange = (RelativeLayout) dialogView.findViewById(R.id.daysOrangeButton);
            daysSilver.setVisibility(View.VISIBLE);
            daysOrange.setVisibility(View.GONE);

            RelativeLayout weeksOrange = (RelativeLayout) dialogView.findViewById(R.id.weeksOrangeButton);
            RelativeLayout weeksSilver = (RelativeLayout) dialogView.findViewById(R.id.weeksSilverButton);
            weeksOrange.setVisibility(View.GONE);
            weeksSilver.setVisibility(View.VISIBLE);


            RelativeLayout monthOrange = (RelativeLayout) dialogView.findViewById(R.id.monthOrangeButton);
            RelativeLayout monthSilver = (RelativeLayout) dialogView.findViewById(R.id.monthSilverButton);
            monthOrange.setVisibility(View.GONE);
            monthSilver.setVisibility(View.VISIBLE);


            //							1/4
            oneByFourOrange.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    oneByFourOrange.setVisibility(View.GONE);
                    oneByFourSilver.setVisibility(View.VISIBLE);
                }
            });
            oneByFourSilver.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    oneByFourOrange.setVisibility(View.VISIBLE);
                    oneByFourSilver.setVisibility(View.GONE);
                }
            });


            //							1/2
            oneByTwoOrange.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    oneByTwoOrange.setVisibility(View.GONE);
                    oneByTwoSilver.setVisibility(View.VISIBLE);
                }
            });
            oneByTwoSilver.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    oneByTwoOrange.setVisibility(View.VISIBLE);
                    oneByTwoSilver.setVisibility(View.GONE);
                }
            });


//							1
            oneOrange.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    oneOrange.setVisibility(View.GONE);
                    oneSilver.setVisibility(View.VISIBLE);
                }
            });
            oneSilver.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    oneOrange.setVisibility(View.VISIBLE);
                    oneSilver.setVisibility(View.GONE);
                }
            });


//							2

            twoOrange.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    twoOrange.setVisibility(View.GONE);
                    twoSilver.setVisibility(View.VISIBLE);
                }
            });
            twoSilver.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    twoOrange.setVisibility(View.VISIBLE);
                    twoSilver.setVisibility(View.GONE);
                }
            });


            //							Days
            daysSilver.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    daysSilver.setVisibility(View.GONE);
                    daysOrange.setVisibility(View.VISIBLE);
                    weeksOrange.setVisibility(View.GONE);
                    weeksSilver.setVisibility(View.VISIBLE);
                    monthSilver.setVisibility(View.VISIBLE);
                    monthOrange.setVisibility(View.GONE);
                }
            });
//							weeks
            weeksSilver.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    daysSilver.setVisibility(View.VISIBLE);
                    daysOrange.setVisibility(View.GONE);
                    weeksOrange.setVisibility(View.VISIBLE);
                    weeksSilver.setVisibility(View.GONE);
                    monthSilver.setVisibility(View.VISIBLE);
                    monthOrange.setVisibility(View.GONE);
                }
            });
//							month
            monthSilver.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    daysSilver.setVisibility(View.VISIBLE);
                    daysOrange.setVisibility(View.GONE);
                    weeksOrange.setVisibility(View.GONE);
                    weeksSilver.setVisibility(View.VISIBLE);
                    monthSilver.setVisibility(View.GONE);
                    monthOrange.setVisibility(View.VISIBLE);
                }
            });


            addButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });

            closeButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });
        }

        private void removeItem(int position) {
            medicineInfoInfoPojoClassArrayList.remove(position);
            notifyItemRemoved(position);
        }

        public void addItem(PrescriptionItem prescriptionItem) {
            medicineInfoInfoPojoClassArrayList.add(prescriptionItem);
            notifyItemInserted(medicineInfoInfoPojoClassArrayList.indexOf(prescriptionItem));
        }

        public boolean isAlphaNumeric(String string) {
            return string.matches("^[a-zA-Z0-9]*$");
        }

        public void upDateItem(PrescriptionItem prescriptionItem, int position) {
            medicineInfoInfoPojoClassArrayList.set(position, prescriptionItem);
            notifyItemChanged(position);
        }

        /**
         * Same flow as DeleteLabInfo for a medicine row: in edit mode the row is removed only
         * after the server confirms.
         */
        private void DetleteMedicineInfo(final int position, final PrescriptionItem medPrescriptionItem) {
            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ProviderAddNewPrescriptionActivity.this);
            View dialogView = LayoutInflater.from(ProviderAddNewPrescriptionActivity.this).inflate(R.layout.custom_delete_particular_reminder_item_page, null);
            alertDialogBuilder.setView(dialogView);
            final AlertDialog alertDialog = alertDialogBuilder.show();
            RelativeLayout cancelButton = (RelativeLayout) dialogView.findViewById(R.id.cancelButton);
            RelativeLayout closeButton = (RelativeLayout) dialogView.findViewById(R.id.closeButton);
            RelativeLayout deleteReminderButton = (RelativeLayout) dialogView.findViewById(R.id.deleteReminderButton);

            cancelButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });

            deleteReminderButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isForEdit) {
                        try {
                            ModelManager.getInstance().getPrescriptionManager().deletePrescriptionItem(context,
                                    medPrescriptionItem.getId(), mPrescriptionModel.getId(), progressView, recordType, new PrescriptionManager.OnPrescriptionEventListener() {
                                        @Override
                                        public void OnSuccessListener() {
                                            if (medicineInfoRecyclerViewAdapter != null)
                                                medicineInfoRecyclerViewAdapter.removeItem(position);
                                            alertDialog.dismiss();
                                        }

                                        @Override
                                        public void OnCancelListener(String message) {
                                            if (message != null && message.length() > 0) {
                                                Toast.makeText(context, "Error : " + message, Toast.LENGTH_SHORT).show();
                                            }
                                            alertDialog.dismiss();

                                        }
                                    });
                        } catch (Exception e) {
                            AppUtils.reportError(e, ProviderAddNewPrescriptionActivity.this, progressView);
                        }
                    } else {
                        if (medicineInfoRecyclerViewAdapter != null)
                            medicineInfoRecyclerViewAdapter.removeItem(position);
                        alertDialog.dismiss();
                    }
                }
            });

            closeButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });

        }

    }

    /**
     * Adds one test name (param[0]) to the stored preferences document, then passes the stored
     * JSON to the login manager. Every read and write uses row 1 of "localJsonDatabase", which
     * holds the whole document as JSON.
     */
    private class InsertOfflineTest extends AsyncTask<String, String, String> {

        List<Test> emptyTestList;
        private String currentDate;
        List<BillingItems> billingItemsList;
        Map<String, String> diagnosis, preferencesSetting;
        private String myjsonString = "";
        private DatabaseLocalSymptoms databaseLocalSymptoms;
        private PreferencesDataJsonModel preferencesDataJsonModel;
        List<Medicines> medicineEmptyList;
        List<Test> testObjectList;
        SortedMap<String, TrieLeafObjectLabTest> testTempList;
        private PreferencesDataJsonModelItem preferencesDataJsonModelItem;
        private List<String> tempList = new ArrayList();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            diagnosis = new LinkedHashMap<>();
            medicineEmptyList = new ArrayList<>();
            testTempList = new TreeMap<>();
            testObjectList = new ArrayList<>();
            emptyTestList = new ArrayList();
            preferencesSetting = AppUtils.defaultCaptureSettings();
        }

        @Override
        protected String doInBackground(String... param) {

            billingItemsList = new ArrayList<>();

            RoomDatabase.Builder builder = Room.databaseBuilder(ProviderAddNewPrescriptionActivity.this.getApplicationContext(), DatabaseLocalSymptoms.class, "localJsonDatabase");
            builder.fallbackToDestructiveMigration();

            databaseLocalSymptoms = (DatabaseLocalSymptoms) builder.build();

            Date c = Calendar.getInstance().getTime();
            // Day, full month name and four-digit year, in the default locale. Used only when a
            // new document is built.
            SimpleDateFormat df = new SimpleDateFormat("dd-MMMM-yyyy");
            currentDate = df.format(c);


            // Null when nothing is stored. Gson then returns null, the next access throws, and
            // control goes to the catch.
            myjsonString = databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1);

            try {
                preferencesDataJsonModelItem = new Gson().fromJson(myjsonString, PreferencesDataJsonModelItem.class);
                testObjectList = preferencesDataJsonModelItem.getTestList();
                List<String> resultList = new ArrayList<>();

                for (int k = 0; k < testObjectList.size(); k++) {
                    resultList.add(testObjectList.get(k).getItemName());
                }
                // Exact, case-sensitive match against stored names; empty names are skipped.
                if (!resultList.contains(param[0])) {
                    if (param[0].length() > 0) {
                        preferencesDataJsonModelItem.addTest(param[0], "Test", "_");
                        String captureTest = preferencesDataJsonModelItem.getPreferencesSetting().get("captureTest");
                        // The document is written back only when its "captureTest" setting is
                        // "true" (any case). Otherwise the addition is not kept.
                        if (captureTest.equalsIgnoreCase("true"))
                            databaseLocalSymptoms.daoAccessSymptoms().updateRow(new Gson().toJson(preferencesDataJsonModelItem), 1);
                    }

                }


            } catch (Exception ex) {
                // Any failure above builds a fresh document from the default settings plus this
                // test. If a row already exists it is overwritten, so the symptoms, medicines and
                // tests stored before are replaced.
                preferencesDataJsonModelItem = new PreferencesDataJsonModelItem(tempList, billingItemsList, diagnosis, medicineEmptyList, emptyTestList, preferencesSetting, new ArrayList<>());
                preferencesDataJsonModelItem.addTest(param[0], "Test", "_");

                preferencesDataJsonModel = new PreferencesDataJsonModel(preferencesDataJsonModelItem, currentDate, currentDate, DoctorPrefs.getString(ProviderAddNewPrescriptionActivity.this.getApplicationContext(), "USERID"));

                // getRows() reporting "0" means no row yet, so the document is inserted instead of
                // updated.
                if (!(databaseLocalSymptoms.daoAccessSymptoms().getRows().equals("0"))) {
                    databaseLocalSymptoms.daoAccessSymptoms().updateRow(new Gson().toJson(preferencesDataJsonModelItem, PreferencesDataJsonModelItem.class), 1);

                } else {
                    databaseLocalSymptoms.daoAccessSymptoms().insertSingleSymptom(preferencesDataJsonModel);
                }
            }
            // Re-read so onPostExecute sends what is actually stored, which excludes an addition
            // that was not written.
            myjsonString = databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1);
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                ModelManager.getInstance().getLoginManager().AccountSpecificData(ProviderAddNewPrescriptionActivity.this.getApplicationContext(), myjsonString, DoctorPrefs.getString(getApplicationContext(), "USERID"));
            } catch (Exception e) {
                AppUtils.reportError(e, ProviderAddNewPrescriptionActivity.this, progressView);
            }
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
        }
    }

    /**
     * Loads the stored test names into testObjectList, resultTestArrayList and testSortedMap.
     * Nothing is read while the row count reports "0", and parse errors leave whatever was filled
     * so far.
     */
    private class FetchLocalTest extends AsyncTask<AutoCompleteTextView, AutoCompleteTextView, AutoCompleteTextView> {

        private String myjsonString = "";
        private DatabaseLocalSymptoms databaseLocalSymptoms;
        private PreferencesDataJsonModelItem preferencesDataJsonModelItem;
        ArrayAdapter arrayAdapter;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
             testObjectList = new ArrayList<>();
            resultTestArrayList = new ArrayList<>();
            testSortedMap = new TreeMap<>();
        }

        @Override
        protected AutoCompleteTextView doInBackground(AutoCompleteTextView... param) {
            RoomDatabase.Builder builder = Room.databaseBuilder(ProviderAddNewPrescriptionActivity.this.getApplicationContext(), DatabaseLocalSymptoms.class, "localJsonDatabase");
            builder.fallbackToDestructiveMigration();
            databaseLocalSymptoms = (DatabaseLocalSymptoms) builder.build();

            if (!(databaseLocalSymptoms.daoAccessSymptoms().getRows().equals("0"))) {
                myjsonString = databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1);
                preferencesDataJsonModelItem = new Gson().fromJson(myjsonString, PreferencesDataJsonModelItem.class);
                try {
                     testObjectList = preferencesDataJsonModelItem.getTestList();
                    for (int i = 0; i < testObjectList.size(); i++) {
                        TrieLeafObjectLabTest trieLeafObjectLabTest = new TrieLeafObjectLabTest();
                        // Ids are random in 0..99 and not tied to the stored test.
                        trieLeafObjectLabTest.setId(new Random().nextInt(100));
                        testSortedMap.put(testObjectList.get(i).getItemName(), trieLeafObjectLabTest);
                        resultTestArrayList.add(testObjectList.get(i).getItemName());
                    }
                }  catch (Exception ex) {
                }

            }
            return null;
        }

        @Override
        protected void onPostExecute(AutoCompleteTextView autoCompleteTextView) {
            super.onPostExecute(autoCompleteTextView);
        }


        @Override
        protected void onProgressUpdate(AutoCompleteTextView... values) {
            super.onProgressUpdate(values);
        }
    }

    /**
     * Adds medicinesObject, not the passed name, to the stored document in row 1 when its name is
     * not in resultMedicineArrayList. The stored JSON then goes to the login manager.
     */
    private class InsertOfflineMedicine extends AsyncTask<String, String, String> {

        List<Test> emptyTestList;
        private String currentDate;
        List<BillingItems> billingItemsList;
        SortedMap<String, TrieLeafObjectLabTest> testTempList;
        Map<String, String> diagnosis, preferencesSetting;
        List<Medicines> medicinesEmptyList;
        SharedPreferences preferences;
        private DatabaseLocalSymptoms databaseLocalSymptoms;
        private PreferencesDataJsonModel preferencesDataJsonModel;
        private PreferencesDataJsonModelItem preferencesDataJsonModelItem;
        private String myjsonString = "";
        private List<String> symptomList;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            diagnosis = new LinkedHashMap<>();
            // This replaces the activity's medicinesList, so filterLocalMedList finds nothing
            // until FetchLocalMedicines runs again.
            medicinesList = new TreeMap<>();
            medicinesEmptyList = new ArrayList<>();
            billingItemsList = new ArrayList<>();
            symptomList = new ArrayList();
            emptyTestList = new ArrayList();
            preferencesSetting = AppUtils.defaultCaptureSettings();
        }

        @Override
        protected String doInBackground(String... param) {

            RoomDatabase.Builder builder = Room.databaseBuilder(ProviderAddNewPrescriptionActivity.this.getApplicationContext(), DatabaseLocalSymptoms.class, "localJsonDatabase");
            builder.fallbackToDestructiveMigration();

            databaseLocalSymptoms = (DatabaseLocalSymptoms) builder.build();

            Date c = Calendar.getInstance().getTime();
            SimpleDateFormat df = new SimpleDateFormat("dd-MMMM-yyyy");
            currentDate = df.format(c);

            myjsonString = databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1);

            try {
                preferencesDataJsonModelItem = new Gson().fromJson(myjsonString, PreferencesDataJsonModelItem.class);
                medicinesEmptyList = preferencesDataJsonModelItem.getMedicinesList();

                // resultMedicineArrayList comes from the last FetchLocalMedicines run; the match
                // is exact and case-sensitive.
                if (!resultMedicineArrayList.contains(medicinesObject.getItemName())) {
                    preferencesDataJsonModelItem.addMedicine(medicinesObject.getItemName(), medicinesObject.getItemType(), medicinesObject.getItemSubType());
                    String captureMedicine = preferencesDataJsonModelItem.getPreferencesSetting().get("captureMedicine");
                    // The document is written back only when its "captureMedicine" setting is
                    // "true" (any case).
                    if (captureMedicine.equalsIgnoreCase("true"))
                        databaseLocalSymptoms.daoAccessSymptoms().updateRow(new Gson().toJson(preferencesDataJsonModelItem), 1);
                }

            } catch (Exception ex) {
                // Any failure above builds a fresh document from defaults plus this medicine. It
                // overwrites an existing row, replacing what was stored there.
                preferencesDataJsonModelItem = new PreferencesDataJsonModelItem(symptomList, billingItemsList, diagnosis, medicinesEmptyList, emptyTestList, preferencesSetting, new ArrayList<>());
                preferencesDataJsonModelItem.addMedicine(medicinesObject.getItemName(), medicinesObject.getItemType(), medicinesObject.getItemSubType());

                preferencesDataJsonModel = new PreferencesDataJsonModel(preferencesDataJsonModelItem, currentDate, currentDate, DoctorPrefs.getString(ProviderAddNewPrescriptionActivity.this.getApplicationContext(), "USERID"));

                if (!(databaseLocalSymptoms.daoAccessSymptoms().getRows().equals("0"))) {
                    databaseLocalSymptoms.daoAccessSymptoms().updateRow(new Gson().toJson(preferencesDataJsonModelItem, PreferencesDataJsonModelItem.class), 1);

                } else {
                    databaseLocalSymptoms.daoAccessSymptoms().insertSingleSymptom(preferencesDataJsonModel);
                }
            }
            // Re-read so onPostExecute sends what is actually stored.
            myjsonString = databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1);
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                ModelManager.getInstance().getLoginManager().AccountSpecificData(ProviderAddNewPrescriptionActivity.this.getApplicationContext(), myjsonString, DoctorPrefs.getString(getApplicationContext(), "USERID"));
            } catch (Exception e) {
                AppUtils.reportError(e, ProviderAddNewPrescriptionActivity.this, progressView);
            }
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
        }
    }

    /**
     * Fills medicinesList and resultMedicineArrayList from row 1. Each name maps to a leaf
     * carrying the stored sub type as its medicine form and a random id in 0..999, added on the
     * background thread.
     */
    private class FetchLocalMedicines extends AsyncTask<AutoCompleteTextView, AutoCompleteTextView, AutoCompleteTextView> {
        ArrayAdapter arrayAdapter;
        private String myjsonString = "";
        private DatabaseLocalSymptoms databaseLocalSymptoms;
        private PreferencesDataJsonModelItem preferencesDataJsonModelItem;



        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            medicineObjectList = new ArrayList<>();
             resultMedicineArrayList = new ArrayList<>();
        }

        @Override
        protected AutoCompleteTextView doInBackground(AutoCompleteTextView... param) {
            RoomDatabase.Builder builder = Room.databaseBuilder(ProviderAddNewPrescriptionActivity.this.getApplicationContext(), DatabaseLocalSymptoms.class, "localJsonDatabase");
            builder.fallbackToDestructiveMigration();
            databaseLocalSymptoms = (DatabaseLocalSymptoms) builder.build();

            if (!(databaseLocalSymptoms.daoAccessSymptoms().getRows().equals("0"))) {
                myjsonString = databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1);
                preferencesDataJsonModelItem = new Gson().fromJson(myjsonString, PreferencesDataJsonModelItem.class);
                try {
                    medicineObjectList = preferencesDataJsonModelItem.getMedicinesList();
                    for (int i = 0; i < medicineObjectList.size(); i++) {
                        TrieLeafObject trieLeafObject = new TrieLeafObject();
                        trieLeafObject.setMedicineForm(medicineObjectList.get(i).getItemSubType());
                        trieLeafObject.setId(new Random().nextInt(1000));
                        medicinesList.put(medicineObjectList.get(i).getItemName(), trieLeafObject);
                        resultMedicineArrayList.add(medicineObjectList.get(i).getItemName());
                    }


                } catch (Exception ex) {
                }
                // onProgressUpdate only calls super, so publishing the view has no effect here.
                publishProgress(param[0]);
            }
            return null;
        }

        @Override
        protected void onPostExecute(AutoCompleteTextView autoCompleteTextView) {
            super.onPostExecute(autoCompleteTextView);
        }


        @Override
        protected void onProgressUpdate(AutoCompleteTextView... values) {
            super.onProgressUpdate(values);
        }
    }

    /**
     * Returns the local entries whose name starts with query; the match is case-sensitive. With
     * "Pantoprazole", "Paracetamol" and "paracetamol syrup" stored, "Pa" returns the first two and
     * "pa" only the third. An empty query returns every entry.
     */
    public SortedMap<String, TrieLeafObject> filterLocalMedList(String query) {
        SortedMap<String, TrieLeafObject> localFilterList = new TreeMap<>();
        for (Map.Entry<String, TrieLeafObject> entry : medicinesList.entrySet()) {

            if (entry.getKey().startsWith(query)) {
                localFilterList.put(entry.getKey(), entry.getValue());
            }
        }
        return localFilterList;
    }

    /**
     * Publishes each value of the stored diagnosis map, not its keys, as a suggestion.
     * onProgressUpdate runs on the main thread and appends to localDiagnosis, so the list fills
     * while the task runs.
     */
    private class FetchDiagnosisOffline extends AsyncTask<String, String, String> {
        private String myjsonString = "";
        private DatabaseLocalSymptoms databaseLocalSymptoms;
        private PreferencesDataJsonModelItem preferencesDataJsonModelItem;
        private Map<String, String> diagnosisMap;
        private boolean fetched = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            diagnosisMap = new LinkedHashMap<>();
            localDiagnosis = new ArrayList<String>();
        }

        @Override
        protected String doInBackground(String... param) {
            RoomDatabase.Builder builder = Room.databaseBuilder(ProviderAddNewPrescriptionActivity.this.getApplicationContext(), DatabaseLocalSymptoms.class, "localJsonDatabase");
            builder.fallbackToDestructiveMigration();

            databaseLocalSymptoms = (DatabaseLocalSymptoms) builder.build();
            if (!(databaseLocalSymptoms.daoAccessSymptoms().getRows().equals("0"))) {
                myjsonString = databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1);

                preferencesDataJsonModelItem = new Gson().fromJson(myjsonString, PreferencesDataJsonModelItem.class);
                try {
                    diagnosisMap = preferencesDataJsonModelItem.getDiagnosis();
                    if (diagnosisMap.size() > 0)
                        for (String key : diagnosisMap.values()) {
                            publishProgress(key);
                        }
                } catch (Exception ex) {
                }
                fetched = true;
            }


            // This task closes its own database instance when done.
            databaseLocalSymptoms.close();
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            localDiagnosis.add(values[0]);
        }
    }

    /**
     * Publishes each stored symptom. onProgressUpdate appends it to localSymptoms on the main
     * thread, so the list fills while the task runs.
     */
    private class FetchLocalSymptoms extends AsyncTask<String, String, String> {

        private String myjsonString = "";
        private DatabaseLocalSymptoms databaseLocalSymptoms;
        private PreferencesDataJsonModelItem preferencesDataJsonModelItem;
        private List<String> symptomList;

        public FetchLocalSymptoms() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            symptomList = new ArrayList<String>();
            localSymptoms = new ArrayList<String>();

        }

        @Override
        protected String doInBackground(String... param) {
            RoomDatabase.Builder builder = Room.databaseBuilder(ProviderAddNewPrescriptionActivity.this.getApplicationContext(), DatabaseLocalSymptoms.class, "localJsonDatabase");
            builder.fallbackToDestructiveMigration();
            databaseLocalSymptoms = (DatabaseLocalSymptoms) builder.build();

            if (!(databaseLocalSymptoms.daoAccessSymptoms().getRows().equals("0"))) {
                myjsonString = databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1);
                preferencesDataJsonModelItem = new Gson().fromJson(myjsonString, PreferencesDataJsonModelItem.class);
                try {
                    symptomList = preferencesDataJsonModelItem.getSymptoms();
                    for (int i = 0; i < symptomList.size(); i++) {
                        publishProgress(symptomList.get(i));

                    }
                } catch (Exception ex) {
                }
            }
            // This task closes its own database instance when done.
            databaseLocalSymptoms.close();
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            localSymptoms.add(values[0]);
        }
    }

}
