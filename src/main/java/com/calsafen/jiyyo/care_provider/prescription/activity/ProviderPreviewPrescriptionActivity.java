package com.calsafen.jiyyo.care_provider.prescription.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.DaldaNia.Model.ModelPrescription;
import com.calsafen.jiyyo.care_provider.ProviderViewPatientInfoAndMenu;
import com.calsafen.jiyyo.care_provider.model.ProviderLoginResponse;
import com.calsafen.jiyyo.care_provider.pojo_class.ProviderPreviewSymptomsInfoPojoClass;
import com.calsafen.jiyyo.care_provider.prescription.Prescription;
import com.calsafen.jiyyo.care_provider.prescription.models.PrescriptionItem;
import com.calsafen.jiyyo.care_provider.prescription.models.PrescriptionModel;
import com.calsafen.jiyyo.care_provider.prescription.models.PrescriptionResponse;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.PatientInfoPayload;
import com.calsafen.jiyyo.model.utils.ApiUrls;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.jiyyo.lyfe.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Preview of a single prescription, fetched by id or, in template mode, read from a JSON extra. It
 * can export the rendered page as a PNG or open an editor.
 */
public class ProviderPreviewPrescriptionActivity extends ProviderViewPatientInfoAndMenu implements View.OnClickListener {


    RecyclerView symptomsInfoRecyclerView;
    RecyclerView diagnosisInfoRecyclerView;
    RecyclerView medicineInfoRecyclerView;
    RecyclerView labInfoRecyclerView;

    SymptomsInfoRecyclerViewAdapter symptomsInfoRecyclerViewAdapter;
    SymptomsInfoRecyclerViewAdapter diagnosisInfoRecyclerViewAdapter;
    MedicineInfoRecyclerViewAdapter medicineInfoRecyclerViewAdapter;
    LabInfoRecyclerViewRecyclerViewAdapter labInfoRecyclerViewRecyclerViewAdapter;

    ArrayList<ProviderPreviewSymptomsInfoPojoClass> providerPreviewSymptomsInfoPojoClassArrayList;
    ArrayList<ProviderPreviewSymptomsInfoPojoClass> providerPreviewDiagnosisInfoPojoClassArrayList;
    ArrayList<PrescriptionItem> medicineInfoInfoPojoClassArrayList;
    ArrayList<PrescriptionItem> providerPreviewLabInfoPojoClassArrayList;
    private RelativeLayout downloadButton;

    private RelativeLayout editButton;
    private ImageView doctorLogoImage;
    private ImageView doctorProfileOtherImageView;
    private ImageView patientProfileImageView;
    private ImageView imgSignature;
    private TextView txtInstruction;
    private TextView txtSummaryTimings;
    private LinearLayout linearlayoutMainView;
    private LinearLayout layoutDocSection;
    private TextView drNameTextView;
    private TextView doctorSpecialityTextView;
    private TextView addressTextView;
    private TextView numberTextView;
    private TextView emailTextView;
    private TextView patientNameTextView;
    private TextView patientAdditionalInfoTextView;
    private TextView patientAddressTextView;
    private TextView doctorOrDeptNameTextView;
    private TextView specialityTextView;
    private TextView dateTextView;
    private ScrollView scrollView;
    private ImageView barcodeImageView;

    private String apptype;
    private Intent addPrescriptionIntent;
    private boolean isForViewTemplate;
    private PrescriptionModel mPrescriptionData;
    private PatientInfoPayload mPatientInfo;
    private String mPrescriptionId;
    private String imageFileId;
    private String recordType = "";
    private String referralType = "";
    private LinearLayout layout_edit_download;
    private LinearLayout lay_logo, lay_patient_doctor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so anything the superclass does in its onCreate
        // already sees this content view.
        setContentView(R.layout.cp_activity_provider_preview_prescription);

        super.onCreate(savedInstanceState);

        // Extras are read before initView because initView uses apptype and referralType. A
        // missing bundle or value drops into the catch, and referralType can then be null instead
        // of "".
        try {
            apptype = getIntent().getExtras().getString("apptype");
            recordType = getIntent().getExtras().getString("recordType");
            referralType = getIntent().getExtras().getString("referralType");
            Log.e("referralType", referralType);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // initView must run before getIntentData, which toggles views and may render a template.
        // Both must run before loadPrescription, which checks isForViewTemplate.
        initView();

        getIntentData();

        loadPrescription(mPrescriptionId);


    }

    private void SymptomsInfo(PrescriptionModel prescriptionData) {

        boolean alreadyExistOnList = false;
        // Matching is case-insensitive on the description, so loading the same prescription again
        // does not add a second row. getSysmptomsStr() must be non-null.
        for (ProviderPreviewSymptomsInfoPojoClass symptomsInfoPojoClass : providerPreviewSymptomsInfoPojoClassArrayList) {
            if (prescriptionData.getSysmptomsStr().equalsIgnoreCase(symptomsInfoPojoClass.getDescription())) {
                alreadyExistOnList = true;
                break;
            }
        }

        if (!alreadyExistOnList) {
            providerPreviewSymptomsInfoPojoClassArrayList.add(new ProviderPreviewSymptomsInfoPojoClass("Symptoms", prescriptionData.getSysmptomsStr()));
        }


        // A new adapter is built on each load, but it wraps the same list instance.
        symptomsInfoRecyclerViewAdapter = new SymptomsInfoRecyclerViewAdapter(getApplication(), providerPreviewSymptomsInfoPojoClassArrayList);
        symptomsInfoRecyclerView.setLayoutManager(new GridLayoutManager(getApplication(), 1));
        symptomsInfoRecyclerView.setItemAnimator(new DefaultItemAnimator());
        symptomsInfoRecyclerView.setAdapter(symptomsInfoRecyclerViewAdapter);
    }

    private void DiagnosisInfo(PrescriptionModel prescriptionData) {

        boolean alreadyExistOnList = false;
        // Same de-duplication as the symptoms section, applied to getDiagnosisStr(), which must be
        // non-null.
        for (ProviderPreviewSymptomsInfoPojoClass symptomsInfoPojoClass : providerPreviewDiagnosisInfoPojoClassArrayList) {
            if (prescriptionData.getDiagnosisStr().equalsIgnoreCase(symptomsInfoPojoClass.getDescription())) {
                alreadyExistOnList = true;
                break;
            }
        }

        if (!alreadyExistOnList) {
            providerPreviewDiagnosisInfoPojoClassArrayList.add(new ProviderPreviewSymptomsInfoPojoClass("Diagnosis", prescriptionData.getDiagnosisStr()));
        }

        diagnosisInfoRecyclerViewAdapter = new SymptomsInfoRecyclerViewAdapter(getApplication(), providerPreviewDiagnosisInfoPojoClassArrayList);
        diagnosisInfoRecyclerView.setLayoutManager(new GridLayoutManager(getApplication(), 1));
        diagnosisInfoRecyclerView.setItemAnimator(new DefaultItemAnimator());
        diagnosisInfoRecyclerView.setAdapter(diagnosisInfoRecyclerViewAdapter);
    }

    private void MedicineInfo(PrescriptionModel prescriptionData) {
        // With no items the list is replaced by a new empty one, dropping rows from an earlier
        // load. Otherwise only "Medicine" items are added, and any whose id is already listed is
        // skipped, compared case-insensitively.
        if (prescriptionData.getPrescriptionItems().size() <= 0) {
            medicineInfoInfoPojoClassArrayList = new ArrayList<>();

        } else {
            for (PrescriptionItem itemPrescription : prescriptionData.getPrescriptionItems()) {
                if (itemPrescription.getItemType().equalsIgnoreCase("Medicine")) {

                    boolean alreadyExistOnList = false;
                    for (PrescriptionItem medicineInfo : medicineInfoInfoPojoClassArrayList) {
                        if (medicineInfo.getId().equalsIgnoreCase(itemPrescription.getId())) {
                            alreadyExistOnList = true;
                            break;
                        }
                    }

                    if (alreadyExistOnList == false) {
                        medicineInfoInfoPojoClassArrayList.add(itemPrescription);
                    }
                }
            }
        }

        medicineInfoRecyclerViewAdapter = new MedicineInfoRecyclerViewAdapter(getApplication(), medicineInfoInfoPojoClassArrayList);
        medicineInfoRecyclerView.setLayoutManager(new GridLayoutManager(getApplication(), 1));
        medicineInfoRecyclerView.setItemAnimator(new DefaultItemAnimator());
        medicineInfoRecyclerView.setAdapter(medicineInfoRecyclerViewAdapter);
    }

    private void LabInfo(PrescriptionModel prescriptionData) {
        // Same rule as MedicineInfo, applied to items of type "Test".
        if (prescriptionData.getPrescriptionItems().size() <= 0) {
            providerPreviewLabInfoPojoClassArrayList = new ArrayList<>();

        } else {
            for (PrescriptionItem  prescriptionObj : prescriptionData.getPrescriptionItems()) {
                if (prescriptionObj.getItemType().equalsIgnoreCase("Test")) {

                    boolean alreadyExistOnList = false;
                    for (PrescriptionItem labInfoObj : providerPreviewLabInfoPojoClassArrayList) {
                        if (labInfoObj.getId().equalsIgnoreCase(prescriptionObj.getId())) {
                            alreadyExistOnList = true;
                            break;
                        }
                    }

                    if (alreadyExistOnList == false) {
                        providerPreviewLabInfoPojoClassArrayList.add(prescriptionObj);
                    }
                }
            }
        }

        labInfoRecyclerViewRecyclerViewAdapter = new LabInfoRecyclerViewRecyclerViewAdapter(getApplication(), providerPreviewLabInfoPojoClassArrayList);
        labInfoRecyclerView.setLayoutManager(new GridLayoutManager(getApplication(), 1));
        labInfoRecyclerView.setItemAnimator(new DefaultItemAnimator());
        labInfoRecyclerView.setAdapter(labInfoRecyclerViewRecyclerViewAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // EDIT_PRESCRIPTION is the request code the edit action starts with. An edit returning RESULT_OK
            // closes this preview, and any other result keeps it open.
            case Prescription.EDIT_PRESCRIPTION:
                if (resultCode == RESULT_OK) {
                    finish();
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first so the inherited handling of shared controls still happens.
        // Only the download and edit ids are handled here.
        super.onClick(v);

        switch (v.getId()) {

            case R.id.downloadButton:
                try {
                    // The button is hidden while the capture draws, so it is absent from the
                    // image, and is shown again afterwards.
                    downloadButton.setVisibility(View.GONE);
                    this.getBitmapByView(scrollView);
                    downloadButton.setVisibility(View.VISIBLE);

                    // The name must match what getBitmapByView just wrote: the same "carebook"
                    // folder under external Downloads and the first four characters of
                    // imageFileId. A 32-hex-digit UUID cut to four digits gives 16^4 = 65,536
                    // names, so a new export can overwrite an older one.
                    File file = new File(new File(Environment.getExternalStorageDirectory(), "Download/" + "carebook"), imageFileId.substring(0, 4) + ".png");
                    // The authority string has to equal the FileProvider authority declared for
                    // this app, or getUriForFile throws and the catch below reports it.
                    Uri photoURI = FileProvider.getUriForFile(this,
                            "com.jiyyo.lyfe.fileprovider",
                            file);

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                    intent.setDataAndType(photoURI, getMimeTypeFromExtension("png"));
                    startActivity(Intent.createChooser(intent, "Open image with"));
                } catch (Exception e) {
                    AppUtils.reportError(e, ProviderPreviewPrescriptionActivity.this, progressView);
                }
                break;
            case R.id.editButton:
                // The stored "advanceprescription" flag picks which editor opens. Both receive the
                // patient and prescription as strings; a missing patient is passed as null, and
                // mPrescriptionData must be set before Edit is tapped.
                if (DoctorPrefs.getBoolean(this, "advanceprescription")) {
                    addPrescriptionIntent = new Intent(ProviderPreviewPrescriptionActivity.this, ProviderAddNewPrescriptionActivity.class);

                } else {
                    addPrescriptionIntent = new Intent(ProviderPreviewPrescriptionActivity.this, ProviderAddNewUiPrescriptionActivity.class);
                }
                addPrescriptionIntent.putExtra("patientId", mPatientInfo != null ? mPatientInfo.toString() : null);
                addPrescriptionIntent.putExtra("foredit", true);
                addPrescriptionIntent.putExtra("prescriptionData", mPrescriptionData.toString());

                startActivityForResult(addPrescriptionIntent, Prescription.EDIT_PRESCRIPTION);
                break;
        }
    }

    /**
     * The view must already be laid out, because createBitmap throws on a zero width or height.
     */
    public static Bitmap getBitmapFromView(View view) {
        //Define a bitmap with the same size as the view
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        //Bind a canvas to it
        Canvas canvas = new Canvas(returnedBitmap);
        //Get the view's background
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null)
            //has background drawable, then draw it on the canvas
            bgDrawable.draw(canvas);
        else
            //does not have background drawable, then draw white background on the canvas
            canvas.drawColor(Color.WHITE);
        // draw the view on the canvas
        view.draw(canvas);
        //return the bitmap
        return returnedBitmap;
    }

    private void getIntentData() {

        if (getIntent() != null) {

            String patientIdStr = getIntent().getStringExtra("patientId");
            // A null or empty "patientId" extra leaves mPatientInfo null, and the patient section
            // is then skipped when rendering.
            if ((patientIdStr != null) && (patientIdStr.length() > 0)) {
                mPatientInfo = new Gson().fromJson(patientIdStr, PatientInfoPayload.class);
            }

            mPrescriptionId = getIntent().getStringExtra("PRESCRIPTION_ID");

            String prescriptionDataStr = getIntent().getStringExtra("prescriptionData");
            // Gson returns null for a null string, so a missing "prescriptionData" extra leaves
            // mPrescriptionData null.
            mPrescriptionData = new Gson().fromJson(prescriptionDataStr, PrescriptionModel.class);

            isForViewTemplate = getIntent().getBooleanExtra("view_template", false);

            // Template mode renders straight from the extra and replaces the title set in
            // initView. It also hides the logo, the patient/doctor header and the edit/download
            // row. loadPrescription makes no request in this mode.
            if (isForViewTemplate) {
                screenTitleTextView.setText("View Template");
                if (mPrescriptionData != null) {
                    loadPrescriptionData(null, mPrescriptionData);
                }

                lay_logo.setVisibility(View.GONE);
                lay_patient_doctor.setVisibility(View.GONE);
                layout_edit_download.setVisibility(View.GONE);
            }else{
                lay_logo.setVisibility(View.VISIBLE);
                lay_patient_doctor.setVisibility(View.VISIBLE);
                layout_edit_download.setVisibility(View.VISIBLE);
            }
        }
    }

    public static String getMimeTypeFromExtension(String extension) {
        if (extension != null) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            return mime.getMimeTypeFromExtension(extension);
        }

        // Reached only for a null extension, which gives "application/null". MimeTypeMap returns
        // null for an unknown extension.
        return "application/" + extension;
    }

    private void loadPrescription(String appointmentId) {
        try {
            // The result of this request arrives through onEvent, which also hides the progress
            // view. In template mode the progress view is never shown. The argument passed in is
            // mPrescriptionId from the intent.
            if (!isForViewTemplate) {
                progressView.setVisibility(View.VISIBLE);
                ModelManager.getInstance().getPrescriptionManager().getPrescription(this, appointmentId, progressView, recordType);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.reportError(e, ProviderPreviewPrescriptionActivity.this, progressView);
        }
    }

    /**
     * The second parameter shadows the field of the same name. patientInfo only decides whether
     * loadHeaderData runs, and the patient section reads the field mPatientInfo.
     */
    private void loadPrescriptionData(PatientInfoPayload patientInfo, PrescriptionModel mPrescriptionData) {
        if (patientInfo != null) {
            loadHeaderData();
        }

        if (mPrescriptionData != null) {
            SymptomsInfo(mPrescriptionData);
            DiagnosisInfo(mPrescriptionData);
            MedicineInfo(mPrescriptionData);
            LabInfo(mPrescriptionData);

            // A missing signature or logo falls back to fixed placeholder images. A missing
            // barcode leaves that ImageView as it was.
            if (mPrescriptionData.getProviderProfile() != null && mPrescriptionData.getProviderProfile().getSignatureImageUrl() != null &&
                    mPrescriptionData.getProviderProfile().getSignatureImageUrl().length() > 0) {
                Picasso.with(this)
                        .load(mPrescriptionData.getProviderProfile().getSignatureImageUrl())
                        .into(imgSignature);
            } else {
                Picasso.with(this)
                        .load("https://assets.carebook.example/image/upload/v1531954203/assets/dashboard/blank_signature.png")
                        .into(imgSignature);
            }

            if (mPrescriptionData.getProviderProfile() != null && mPrescriptionData.getProviderProfile().getLogoImageUrl() != null &&
                    mPrescriptionData.getProviderProfile().getLogoImageUrl().length() > 0) {
                Picasso.with(this)
                        .load(mPrescriptionData.getProviderProfile().getLogoImageUrl())
                        .into(doctorLogoImage);
            } else {
                Picasso.with(this)
                        .load("https://assets.carebook.example/raw/upload/v1528542042/assets/dashboard/images/billing/clinic_img.png")
                        .into(doctorLogoImage);
            }

            if (mPrescriptionData.getBarCodeImageUrl() != null && mPrescriptionData.getBarCodeImageUrl().length() > 0) {
                Picasso.with(this)
                        .load(mPrescriptionData.getBarCodeImageUrl())
                        .into(barcodeImageView);
            }

            // Doctor name, title, address and phone come from the stored login response, not from
            // the prescription, so that stored response must be non-null. Empty values hide their
            // row.
            ProviderLoginResponse providerData = DoctorPrefs.getProviderLoginResponse(this);
            drNameTextView.setText(providerData.getName());
            if (providerData.getTitle() != null && providerData.getTitle().length() > 0) {
                doctorSpecialityTextView.setText(providerData.getTitle());
            } else {
                doctorSpecialityTextView.setVisibility(View.GONE);
            }

            if (providerData.getAddress() != null && providerData.getAddress().length() > 0) {
                addressTextView.setText(providerData.getAddress());
            } else {
                addressTextView.setVisibility(View.GONE);
            }

            if (providerData.getPhoneNumber() != null && providerData.getPhoneNumber().length() > 0) {
                numberTextView.setText(providerData.getPhoneNumber());
            } else {
                numberTextView.setVisibility(View.GONE);
            }

            if (mPatientInfo != null) {
                if (mPatientInfo.getProfileImageUrl() != null && mPatientInfo.getProfileImageUrl().length() > 0) {
                    Picasso.with(this)
                            .load(mPatientInfo.getProfileImageUrl())
                            .into(patientProfileImageView);
                } else {
                    Picasso.with(this)
                            .load(AppUtils.getDefaultAvatarUrl("", mPatientInfo.getPatientSex()))
                            .into(patientProfileImageView);
                }

                // The doctor's name takes priority over the doctor-or-department value. With
                // neither value, the whole section is hidden.
                if (mPatientInfo.getDoctorName() != null && mPatientInfo.getDoctorName().length() > 0) {
                    doctorOrDeptNameTextView.setText(mPatientInfo.getDoctorName());
                } else {
                    if (mPatientInfo.getDoctorOrDepartment() != null && mPatientInfo.getDoctorOrDepartment().length() > 0) {
                        doctorOrDeptNameTextView.setText(mPatientInfo.getDoctorOrDepartment());
                    } else {
                        layoutDocSection.setVisibility(View.GONE);
                    }

                }


                if (mPatientInfo.getPatientName() != null && mPatientInfo.getPatientName().length() > 0) {
                    patientNameTextView.setText(mPatientInfo.getPatientName());
                }

                String joinStr = AppUtils.joinAddressParts(mPatientInfo.getUid(), mPatientInfo.getPatientAge(), mPatientInfo.getPatientAgeString(), mPatientInfo.getPatientSex());
                patientAdditionalInfoTextView.setText(joinStr);
                patientAddressTextView.setText(mPatientInfo.getPatientAddress());
            }

            dateTextView.setText(mPrescriptionData.getCreationDate());

            // In template mode the date field shows the template name instead.
            if (isForViewTemplate) {
                dateTextView.setText(mPrescriptionData.getTemplateName());
            }

            txtInstruction.setText(mPrescriptionData.getInstruction());

            // Cleared to "" when absent so a previous value does not remain.
            if (mPrescriptionData.getProviderProfile() != null && mPrescriptionData.getProviderProfile().getSummaryTimings() != null) {
                txtSummaryTimings.setText(mPrescriptionData.getProviderProfile().getSummaryTimings());
            } else {
                txtSummaryTimings.setText("");
            }
        }
    }

    public Bitmap getBitmapByView(ScrollView scrollView) {
        int h = 0;
        Bitmap bitmap;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
            // Children are painted white first so the PNG has no transparent areas.
            scrollView.getChildAt(i).setBackgroundResource(R.color.white);
        }

        // Height is the sum of the children's heights rather than the ScrollView's own, so the
        // whole scrolled content is captured. At ARGB_8888 (4 bytes per pixel) a 1080 x 5000
        // capture needs 1080*5000*4 = 21,600,000 bytes. A zero width or total height makes
        // createBitmap throw.
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);

        FileOutputStream fos = null;
        try {
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/carebook");
            if (!dir.isDirectory()) {
                dir.mkdirs();
            }

            // imageFileId is assigned only after the folder exists, and onClick reads it again to
            // locate the file.
            imageFileId = UUID.randomUUID().toString().replace("-", "");

            File ttt = new File(dir, imageFileId.substring(0, 4) + ".png");
            fos = new FileOutputStream(ttt);

        } catch (FileNotFoundException e) {
            // If the file cannot be opened, fos stays null and nothing is written, but imageFileId
            // keeps its new value.
            e.printStackTrace();
        }

        if (fos != null) {
            try {
                // PNG is lossless, so the quality value 100 is ignored. Compress, flush or close
                // errors are swallowed and the bitmap is still returned.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
            } catch (IOException e) {
            }
        }

        return bitmap;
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
    public void onEvent(Event evtObj) {

        // Progress is hidden for every event received, including statuses not handled below.
        progressView.setVisibility(View.GONE);

        switch (evtObj.getStatus()) {

            case 52371:

                try {
                    Log.d("ModelPrescription", evtObj.getPrescriptions().toString());

                    Gson gson = AppUtils.createGson();
                    Type type = new TypeToken<List<ModelPrescription>>() {
                    }.getType();
                    JsonElement jsonElement = gson.toJsonTree(evtObj.getPrescriptions(), type);


                    if (jsonElement.isJsonArray()) {
                        JsonElement prescArray = jsonElement.getAsJsonArray();
                        Log.d("ModelPrescription", "str : " + prescArray);
                        JSONArray jsonArray = new JSONArray(prescArray.toString());
                        Log.d("ModelPrescription", "array : " + jsonArray);

                        // The array is wrapped as {"payload": [...]} so it parses into the same
                        // PrescriptionResponse shape used by the other status branch. Only the
                        // first payload entry is shown.
                        JSONObject objToParse = new JSONObject();
                        objToParse.put("payload", jsonArray);
                        Log.d("ModelPrescription", objToParse.toString());
                        PrescriptionResponse prescriptionResponse = new Gson().fromJson(objToParse.toString(), PrescriptionResponse.class);

                        if (prescriptionResponse.getPayload() != null) {
                            if (prescriptionResponse.getPayload().size() > 0) {
                                mPrescriptionData = prescriptionResponse.getPayload().get(0);
                                loadPrescriptionData(mPatientInfo, mPrescriptionData);
                            }
                        }

                    }
                } catch (Exception e) {
                    AppUtils.reportError(e, ProviderPreviewPrescriptionActivity.this, null);
                }
                break;

            case 5237:
                // Here the event message itself must be a PrescriptionResponse JSON string. An
                // empty or missing payload leaves the screen as it is.
                PrescriptionResponse prescriptionResponse = new Gson().fromJson(evtObj.getMessage(), PrescriptionResponse.class);
                if (prescriptionResponse.getPayload() != null) {
                    if (prescriptionResponse.getPayload().size() > 0) {
                        mPrescriptionData = prescriptionResponse.getPayload().get(0);
                        loadPrescriptionData(mPatientInfo, mPrescriptionData);
                    }
                }
                break;

            case -1:
                // The dialog text is fixed. The event message only decides whether the dialog
                // appears.
                if (!AppUtils.isBlank(evtObj.getMessage())) {
                    AppUtils.showConfirmDialog(this, "No prescription record found!");
                }
                break;
        }
    }

    private void loadHeaderData() {

    }

    @Override
    public void onResume() {
        super.onResume();

        Boolean refreshPrevScreen = DoctorPrefs.getBoolean(ProviderPreviewPrescriptionActivity.this, "REFRESH_PREVIOUS_SCREEN");

        if (refreshPrevScreen != null) {
            if (refreshPrevScreen) {
                // The flag is cleared before the restart so the new instance does not restart
                // again in its own onResume. A null flag counts as no refresh.
                DoctorPrefs.saveBoolean(ProviderPreviewPrescriptionActivity.this, "REFRESH_PREVIOUS_SCREEN", false);
                // finish followed by startActivity with the same intent reloads this screen from
                // scratch with the original extras.
                finish();
                startActivity(getIntent());
            }
        }
    }

    // Downloads the prescription as a PDF and hands the response to AppUtils for saving
    void run() {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        clientBuilder.connectTimeout(10L, unit);
        clientBuilder.writeTimeout(10L, unit);
        clientBuilder.readTimeout(60L, unit);
        OkHttpClient client = clientBuilder.build();
        Request.Builder requestBuilder = new Request.Builder();
        // The prescription id is appended as the "id" query value, so mPrescriptionData must be
        // non-null here.
        requestBuilder.url(ApiUrls.buildUrl(this, "jws/prescription/downloadPrescription") + "?id="
                + mPrescriptionData.getId());
        // OkHttp delivers these callbacks off the main thread, so the response is passed to
        // runOnUiThread before any view is touched.
        client.newCall(requestBuilder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                call.cancel();
                AppUtils.reportRequestError(e, ProviderPreviewPrescriptionActivity.this, null, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                ProviderPreviewPrescriptionActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AppUtils.savePdfResponse(ProviderPreviewPrescriptionActivity.this, response,
                                "Prescription_" + ProviderPreviewPrescriptionActivity.this.mPrescriptionData.getId()
                                + ".pdf");
                        // progressView is hidden only when a response arrives. A failure leaves it
                        // as it was.
                        ProviderPreviewPrescriptionActivity.this.progressView.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    @Override
    public void initView() {
        layout_edit_download = (LinearLayout) findViewById(R.id.layout_edit_download);
        lay_logo = (LinearLayout) findViewById(R.id.lay_logo);
        lay_patient_doctor = (LinearLayout) findViewById(R.id.lay_patient_doctor);
        linearlayoutMainView = (LinearLayout)findViewById(R.id.linearlayoutMainView);
        scrollView = (ScrollView) findViewById(R.id.nestScrollView);
        txtInstruction = (TextView) findViewById(R.id.txtInstruction);
        txtSummaryTimings = (TextView) findViewById(R.id.txtSummaryTimings);
        layoutDocSection = (LinearLayout)findViewById(R.id.layoutDocSection);
        imgSignature = (ImageView) findViewById(R.id.imgSignature);
        doctorLogoImage = (ImageView) findViewById(R.id.doctorLogoImage);
        barcodeImageView = (ImageView) findViewById(R.id.barcodeImageView);
        drNameTextView = (TextView) findViewById(R.id.drNameTextView);
        doctorSpecialityTextView = (TextView) findViewById(R.id.doctorSpecialityTextView);
        addressTextView = (TextView) findViewById(R.id.addressTextView);
        numberTextView = (TextView) findViewById(R.id.numberTextView);
        patientProfileImageView = (ImageView) findViewById(R.id.patientProfileImageView);
        doctorProfileOtherImageView = (ImageView) findViewById(R.id.doctorProfileOtherImageView);
        patientNameTextView = (TextView) findViewById(R.id.patientNameTextView);
        patientAdditionalInfoTextView = (TextView) findViewById(R.id.patientAdditionalInfoTextView);
        patientAddressTextView = (TextView) findViewById(R.id.patientAddressTextView);
        doctorOrDeptNameTextView = (TextView) findViewById(R.id.doctorOrDeptNameTextView);
        emailTextView = (TextView) findViewById(R.id.emailTextView);
        specialityTextView = (TextView) findViewById(R.id.specialityTextView);
        dateTextView = (TextView) findViewById(R.id.dateTextView);
        symptomsInfoRecyclerView = (RecyclerView) findViewById(R.id.symptomsInfoRecyclerView);
        diagnosisInfoRecyclerView = (RecyclerView) findViewById(R.id.diagnosisInfoRecyclerView);
        medicineInfoRecyclerView = (RecyclerView) findViewById(R.id.medicineInfoRecyclerView);
        labInfoRecyclerView = (RecyclerView) findViewById(R.id.labInfoRecyclerView);
        // Nested scrolling is off so the lists move with the outer ScrollView instead of scrolling
        // on their own.
        symptomsInfoRecyclerView.setNestedScrollingEnabled(false);
        diagnosisInfoRecyclerView.setNestedScrollingEnabled(false);
        medicineInfoRecyclerView.setNestedScrollingEnabled(false);
        labInfoRecyclerView.setNestedScrollingEnabled(false);

        // These lists are created once and kept for the activity's life. The section methods
        // append to them across repeated loads.
        providerPreviewSymptomsInfoPojoClassArrayList = new ArrayList<>();
        providerPreviewDiagnosisInfoPojoClassArrayList = new ArrayList<>();
        providerPreviewLabInfoPojoClassArrayList = new ArrayList<>();
        medicineInfoInfoPojoClassArrayList = new ArrayList<>();

        downloadButton = (RelativeLayout) findViewById(R.id.downloadButton);
        editButton = (RelativeLayout) findViewById(R.id.editButton);

        downloadButton.setOnClickListener(this);
        editButton.setOnClickListener(this);

        if (screenTitleTextView != null) {
            screenTitleTextView.setText(R.string.cp_previewPrescriptionTitleText);
        }
        try {
            // Edit is hidden for the "patient" app type or an "OutGoing" referral, compared
            // case-insensitively. With apptype "patient" the referral check is short-circuited.
            // Otherwise a null referralType throws into the catch and the button stays visible.
            if ("patient".equals(apptype)||referralType.equalsIgnoreCase("OutGoing"))
            {
                editButton.setVisibility(View.GONE);
            }
        }
        catch (Exception e)
        {
            AppUtils.reportError(e, ProviderPreviewPrescriptionActivity.this,progressView);
        }
    }


    /**
     * This adapter serves both symptoms and diagnosis. Each row shows its title ("Symptoms" or
     * "Diagnosis") and its description. It holds the list it was given, so appends to that list
     * appear on the next rebind.
     */
    private class SymptomsInfoRecyclerViewAdapter extends RecyclerView.Adapter<SymptomsInfoRecyclerViewAdapter.MyViewHolder> {
        Context context;
        ArrayList<ProviderPreviewSymptomsInfoPojoClass> providerPreviewSymptomsInfoPojoClassArrayList;

        public SymptomsInfoRecyclerViewAdapter(Context context, ArrayList<ProviderPreviewSymptomsInfoPojoClass> providerPreviewSymptomsInfoPojoClassArrayList) {
            this.context = context;
            this.providerPreviewSymptomsInfoPojoClassArrayList = providerPreviewSymptomsInfoPojoClassArrayList;

        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cp_custom_provider_preview_sysmptoms_page_item, viewGroup, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(SymptomsInfoRecyclerViewAdapter.MyViewHolder myViewHolder, int i) {
            myViewHolder.titleTextView.setText(providerPreviewSymptomsInfoPojoClassArrayList.get(i).getTitle());
            myViewHolder.descriptionTextView.setText(providerPreviewSymptomsInfoPojoClassArrayList.get(i).getDescription());
        }

        @Override
        public int getItemCount() {
            return providerPreviewSymptomsInfoPojoClassArrayList.size();
        }


        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView titleTextView;
            TextView descriptionTextView;

            public MyViewHolder(View view) {
                super(view);
                titleTextView = (TextView) view.findViewById(R.id.titleTextView);
                descriptionTextView = (TextView) view.findViewById(R.id.descriptionTextView);
            }
        }
    }

    /**
     * One row per medicine item, showing name, subtype, dose, frequency, occurrences, period and
     * instruction.
     */
    private class MedicineInfoRecyclerViewAdapter extends RecyclerView.Adapter<MedicineInfoRecyclerViewAdapter.MyViewHolderClass> {

        Context context;
        ArrayList<PrescriptionItem> medicineInfoInfoPojoClassArrayList;

        public MedicineInfoRecyclerViewAdapter(Context context, ArrayList<PrescriptionItem> medicineInfoInfoPojoClassArrayList) {
            this.medicineInfoInfoPojoClassArrayList = medicineInfoInfoPojoClassArrayList;
            this.context = context;
        }

        @Override
        public MyViewHolderClass onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cp_custom_provider_preview_medicine_info_page_item, viewGroup, false);
            return new MyViewHolderClass(itemView);
        }

        @Override
        public void onBindViewHolder(MedicineInfoRecyclerViewAdapter.MyViewHolderClass myViewHolderClass, int i) {
            myViewHolderClass.titleTextView.setText(medicineInfoInfoPojoClassArrayList.get(i).getItemName());
            myViewHolderClass.tabletTextView.setText(medicineInfoInfoPojoClassArrayList.get(i).getItemSubType());
            myViewHolderClass.doseTextView.setText(medicineInfoInfoPojoClassArrayList.get(i).getDose());
            if (org.apache.commons.lang3.StringUtils.isBlank(medicineInfoInfoPojoClassArrayList.get(i).getFrequency())) {
                myViewHolderClass.frequencyTextView.setText(medicineInfoInfoPojoClassArrayList.get(i).getFrequency());
            } else {
                myViewHolderClass.frequencyTextView.setText(medicineInfoInfoPojoClassArrayList.get(i).getFrequency() + " times");
            }
            myViewHolderClass.durationOccurrenceTextView.setText(medicineInfoInfoPojoClassArrayList.get(i).getOccurrences());
            myViewHolderClass.durationTextView.setText(medicineInfoInfoPojoClassArrayList.get(i).getPeriod());
            myViewHolderClass.instructionTextView.setText(medicineInfoInfoPojoClassArrayList.get(i).getInstruction());
        }

        @Override
        public int getItemCount() {
            return medicineInfoInfoPojoClassArrayList.size();
        }

        public class MyViewHolderClass extends RecyclerView.ViewHolder {
            TextView titleTextView;
            TextView tabletTextView;
            TextView doseTextView;
            TextView frequencyTextView;
            TextView durationTextView;
            TextView durationOccurrenceTextView;
            TextView instructionTextView;

            public MyViewHolderClass(View view) {
                super(view);
                titleTextView = (TextView) view.findViewById(R.id.titleTextView);
                tabletTextView = (TextView) view.findViewById(R.id.tabletTextView);
                doseTextView = (TextView) view.findViewById(R.id.doseTextView);
                frequencyTextView = (TextView) view.findViewById(R.id.frequencyTextView);
                durationTextView = (TextView) view.findViewById(R.id.durationTextView);
                durationOccurrenceTextView = (TextView) view.findViewById(R.id.durationOccurrenceTextView);
                instructionTextView = (TextView) view.findViewById(R.id.instructionTextView);
            }
        }
    }

    /**
     * One row per test item, showing name, instruction and provider name.
     */
    private class LabInfoRecyclerViewRecyclerViewAdapter extends RecyclerView.Adapter<LabInfoRecyclerViewRecyclerViewAdapter.MyViewHolderClass> {
        Context context;
        ArrayList<PrescriptionItem> providerPreviewLabInfoPojoClassArrayList;

        public LabInfoRecyclerViewRecyclerViewAdapter(Context context, ArrayList<PrescriptionItem> providerPreviewLabInfoPojoClassArrayList) {
            this.context = context;
            this.providerPreviewLabInfoPojoClassArrayList = providerPreviewLabInfoPojoClassArrayList;
        }

        @Override
        public MyViewHolderClass onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cp_custom_provider_preview_lab_info_page_item, viewGroup, false);
            return new MyViewHolderClass(itemView);
        }

        @Override
        public void onBindViewHolder(LabInfoRecyclerViewRecyclerViewAdapter.MyViewHolderClass myViewHolderClass, int i) {
            myViewHolderClass.titleTextView.setText(providerPreviewLabInfoPojoClassArrayList.get(i).getItemName());
            myViewHolderClass.descriptionTextView.setText(providerPreviewLabInfoPojoClassArrayList.get(i).getInstruction());
            myViewHolderClass.labInfoTextView.setText(providerPreviewLabInfoPojoClassArrayList.get(i).getProviderName());


        }

        @Override
        public int getItemCount() {
            return providerPreviewLabInfoPojoClassArrayList.size();
        }

        public class MyViewHolderClass extends RecyclerView.ViewHolder {
            TextView titleTextView;
            TextView descriptionTextView;
            TextView labInfoTextView;

            public MyViewHolderClass(View view) {
                super(view);
                titleTextView = (TextView) view.findViewById(R.id.titleTextView);
                descriptionTextView = (TextView) view.findViewById(R.id.descriptionTextView);
                labInfoTextView = (TextView) view.findViewById(R.id.labInfoTextView);
            }
        }
    }
}
