package com.calsafen.jiyyo.pharmacy;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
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
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.DaldaNia.Model.ModelPrescription;
import com.calsafen.jiyyo.base.ReferralCallActivity;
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
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.jiyyo.lyfe.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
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

public class PharmacyPrescriptionPreviewActivity extends ReferralCallActivity implements View.OnClickListener {


    ArrayList<ProviderPreviewSymptomsInfoPojoClass> providerPreviewSymptomsInfoPojoClassArrayList;
    ArrayList<ProviderPreviewSymptomsInfoPojoClass> providerPreviewDiagnosisInfoPojoClassArrayList;
    ArrayList<PrescriptionItem> providerPreviewLabInfoPojoClassArrayList;
    ArrayList<PrescriptionItem> medicineInfoInfoPojoClassArrayList;
    RecyclerView symptomsInfoRecyclerView;
    SymptomsInfoRecyclerViewAdapter symptomsInfoRecyclerViewAdapter;
    RecyclerView diagnosisInfoRecyclerView;
    SymptomsInfoRecyclerViewAdapter diagnosisInfoRecyclerViewAdapter;
    RecyclerView labInfoRecyclerView;
    LabInfoRecyclerViewRecyclerViewAdapter labInfoRecyclerViewRecyclerViewAdapter;
    RecyclerView medicineInfoRecyclerView;
    MedicineInfoRecyclerViewAdapter medicineInfoRecyclerViewAdapter;
    private LinearLayout linearlayoutMainView;
    private LinearLayout lay_patient_doctor;
    private LinearLayout layout_edit_download;
    private Bitmap bitmap;
    private NestedScrollView scrollView;

    /**
     * Data Model
     */
    private PrescriptionModel mPrescriptionData;
    private String mPrescriptionId;
    private PatientInfoPayload mPatientInfo;
    /**
     * Set from the "view_template" extra. It hides the patient/doctor and action rows and shows
     * the template name where the date normally goes.
     */
    private boolean isForViewTemplate;

    // TextView Declarations
    private TextView consultationFee;
    private TextView consultationFeeNew;
    private TextView txtInstruction;
    private TextView txtSummaryTimings;
    private TextView patientNameTextView;
    private TextView patientAdditionalInfoTextView;
    private TextView qualificationTextView;
    private TextView qualificationTextViewNew;
    private TextView drNameTextView;
    private TextView drNameTextViewNew;
    private TextView doctorSpecialityTextView;
    private TextView specialityTextView;
    private TextView addressTextView;
    private TextView addressTextViewNew;
    private TextView numberTextView;
    private TextView dateTextView;
    private TextView doctorOrDeptNameTextView;
    private TextView emailTextView;
    private TextView patientAddressTextView;
    private RelativeLayout layoutDocSection;
    private RelativeLayout downloadButton;
    private RelativeLayout GenerateBillButton;

    // ImageView Declarations
    private ImageView imgSignature;
    private ImageView doctorLogoImage;
    private ImageView doctorLogoImageNew;
    private ImageView barcodeImageView;
    private ImageView patientProfileImageView;
    private ImageView doctorProfileOtherImageView;

    // Linearlayout Declaration
    private LinearLayout staticData;
    private LinearLayout printPrescriptionHeader;
    private LinearLayout normalPrescriptionView;

    /**
     * Random name shared by createPdf, getBitmapByView and openGeneratedPDF. Only its first 4
     * characters are used in file names.
     */
    private String args;
    private String apptype = "";
    private String recordType = "";
    private String referralType = "";
    private boolean pharmacyBillGenerated;
    private String patientName;
    private String patientId;
    private String patientAge;
    private String patientSex;
    private String patientAgeYears;
    private String patientUid;
    private String patientProfileImage;
    private boolean fromLabView;
    private String prescriptionIdFromLabView;

    Intent addPrescriptionIntent;


    /**
     * Adds the diagnosis text as one "Diagnosis" row unless a row with the same description
     * (case-insensitive) is already present. Repeated loads therefore don't add it twice.
     */
    private void DiagnosisInfo(PrescriptionModel dataModel) {


        boolean addThisItem = false;

        for (ProviderPreviewSymptomsInfoPojoClass model : providerPreviewDiagnosisInfoPojoClassArrayList) {
            if (dataModel.getDiagnosisStr().equalsIgnoreCase(model.getDescription())) {
                addThisItem = true;
                break;
            }
        }
        if (addThisItem == false) {
            providerPreviewDiagnosisInfoPojoClassArrayList.add(new ProviderPreviewSymptomsInfoPojoClass("Diagnosis", dataModel.getDiagnosisStr()));
        }


        diagnosisInfoRecyclerViewAdapter = new SymptomsInfoRecyclerViewAdapter(getApplication(), providerPreviewDiagnosisInfoPojoClassArrayList);
        diagnosisInfoRecyclerView.setLayoutManager(new GridLayoutManager(getApplication(), 1));
        diagnosisInfoRecyclerView.setItemAnimator(new DefaultItemAnimator());
        diagnosisInfoRecyclerView.setAdapter(diagnosisInfoRecyclerViewAdapter);
    }

    /**
     * Collects items of type "Test" (case-insensitive), skipping any whose id matches one already
     * listed. When the prescription has no items, the field is replaced by a new empty list, so
     * rows added earlier are dropped. The adapter is rebuilt on every call around whichever list
     * the field holds.
     */
    private void LabInfo(PrescriptionModel dataModel) {

        if (dataModel.getPrescriptionItems().size() <= 0) {
            providerPreviewLabInfoPojoClassArrayList = new ArrayList<>();
        } else {
            for (PrescriptionItem item : dataModel.getPrescriptionItems()) {
                if (item.getItemType().equalsIgnoreCase("Test")) {
                    boolean alreadyAdded = false;
                    for (PrescriptionItem addedItem : providerPreviewLabInfoPojoClassArrayList) {
                        if (addedItem.getId().equalsIgnoreCase(item.getId())) {
                            alreadyAdded = true;
                            break;
                        }
                    }
                    if (!alreadyAdded) {
                        providerPreviewLabInfoPojoClassArrayList.add(item);
                    }
                }
            }
        }

        labInfoRecyclerViewRecyclerViewAdapter = new LabInfoRecyclerViewRecyclerViewAdapter(getApplication(), providerPreviewLabInfoPojoClassArrayList);
        labInfoRecyclerView.setLayoutManager(new GridLayoutManager(getApplication(), 1));
        labInfoRecyclerView.setItemAnimator(new DefaultItemAnimator());
        labInfoRecyclerView.setAdapter(labInfoRecyclerViewRecyclerViewAdapter);
    }

    /**
     * Same as LabInfo but for items of type "Medicine". Duplicates by id are skipped, and an empty
     * item list resets the field to a new list.
     */
    private void MedicineInfo(PrescriptionModel dataModel) {

        if (dataModel.getPrescriptionItems().size() <= 0) {
            medicineInfoInfoPojoClassArrayList = new ArrayList<>();
        } else {
            for (PrescriptionItem item : dataModel.getPrescriptionItems()) {
                if (item.getItemType().equalsIgnoreCase("Medicine")) {
                    boolean alreadyAdded = false;
                    for (PrescriptionItem addedItem : medicineInfoInfoPojoClassArrayList) {
                        if (addedItem.getId().equalsIgnoreCase(item.getId())) {
                            alreadyAdded = true;
                            break;
                        }
                    }
                    if (!alreadyAdded) {
                        medicineInfoInfoPojoClassArrayList.add(item);
                    }
                }
            }
        }

        medicineInfoRecyclerViewAdapter = new MedicineInfoRecyclerViewAdapter(getApplication(), medicineInfoInfoPojoClassArrayList);
        medicineInfoRecyclerView.setLayoutManager(new GridLayoutManager(getApplication(), 1));
        medicineInfoRecyclerView.setItemAnimator(new DefaultItemAnimator());
        medicineInfoRecyclerView.setAdapter(medicineInfoRecyclerViewAdapter);
    }

    /**
     * Adds the symptoms text as one "Symptoms" row, with the same case-insensitive duplicate check
     * as DiagnosisInfo.
     */
    private void SymptomsInfo(PrescriptionModel dataModel) {

        boolean alreadyAdded = false;

        for (ProviderPreviewSymptomsInfoPojoClass model : providerPreviewSymptomsInfoPojoClassArrayList) {
            if (dataModel.getSysmptomsStr().equalsIgnoreCase(model.getDescription())) {
                alreadyAdded = true;
                break;
            }
        }
        if (!alreadyAdded) {
            providerPreviewSymptomsInfoPojoClassArrayList.add(new ProviderPreviewSymptomsInfoPojoClass("Symptoms", dataModel.getSysmptomsStr()));
        }

        symptomsInfoRecyclerViewAdapter = new SymptomsInfoRecyclerViewAdapter(getApplication(), providerPreviewSymptomsInfoPojoClassArrayList);
        symptomsInfoRecyclerView.setLayoutManager(new GridLayoutManager(getApplication(), 1));
        symptomsInfoRecyclerView.setItemAnimator(new DefaultItemAnimator());
        symptomsInfoRecyclerView.setAdapter(symptomsInfoRecyclerViewAdapter);
    }

    /**
     * Holds the list passed in by reference, so it reads the activity's list directly rather than
     * a copy.
     */
    private class LabInfoRecyclerViewRecyclerViewAdapter extends RecyclerView.Adapter<LabInfoRecyclerViewRecyclerViewAdapter.MyViewHolderClass> {

        Context context;
        ArrayList<PrescriptionItem> providerPreviewLabInfoPojoClassArrayList;

        public LabInfoRecyclerViewRecyclerViewAdapter(Context context, ArrayList<PrescriptionItem> providerPreviewLabInfoPojoClassArrayList) {
            this.context = context;
            this.providerPreviewLabInfoPojoClassArrayList = providerPreviewLabInfoPojoClassArrayList;
        }

        @Override
        public int getItemCount() {
            return providerPreviewLabInfoPojoClassArrayList.size();
        }

        @Override
        public void onBindViewHolder(MyViewHolderClass holder, int position) {
            holder.titleTextView.setText(providerPreviewLabInfoPojoClassArrayList.get(position).getItemName());

        }

        @Override
        public MyViewHolderClass onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cp_custom_provider_preview_layout__no_divider, parent, false);
            MyViewHolderClass myViewHolder = new MyViewHolderClass(view);
            return myViewHolder;
        }

        public class MyViewHolderClass extends RecyclerView.ViewHolder {
            TextView titleTextView;

            public MyViewHolderClass(View view) {
                super(view);

                titleTextView = (TextView) view.findViewById(R.id.titleTextView);
            }

        }
    }

    private class MedicineInfoRecyclerViewAdapter extends RecyclerView.Adapter<MedicineInfoRecyclerViewAdapter.MyViewHolderClass> {

        Context context;
        String timesornot;
        ArrayList<PrescriptionItem> medicineInfoInfoPojoClassArrayList;

        public MedicineInfoRecyclerViewAdapter(Context context, ArrayList<PrescriptionItem> medicineInfoInfoPojoClassArrayList) {
            this.medicineInfoInfoPojoClassArrayList = medicineInfoInfoPojoClassArrayList;
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return medicineInfoInfoPojoClassArrayList.size();
        }

        @Override
        public void onBindViewHolder(MyViewHolderClass holder, int position) {
            // timesornot is an adapter field that is overwritten on every bind, so it carries
            // nothing from one row to the next.
            if (org.apache.commons.lang3.StringUtils.isBlank(medicineInfoInfoPojoClassArrayList.get(position).getFrequency()))
                timesornot = medicineInfoInfoPojoClassArrayList.get(position).getFrequency();
            else
                timesornot = medicineInfoInfoPojoClassArrayList.get(position).getFrequency() + " times";
            // Only period is null-guarded. Any other null part is rendered as the text "null" by
            // string concatenation. The parts join in a fixed order with single spaces: name,
            // subtype, dose, frequency, occurrences, period, instruction.
            String period = medicineInfoInfoPojoClassArrayList.get(position).getPeriod();
            if (period == null) {
                period = "";
            }
            holder.titleTextView.setText(medicineInfoInfoPojoClassArrayList.get(position).getItemName() + " " +
                    medicineInfoInfoPojoClassArrayList.get(position).getItemSubType() + " " +
                    medicineInfoInfoPojoClassArrayList.get(position).getDose() + " " +
                    timesornot + " " +
                    medicineInfoInfoPojoClassArrayList.get(position).getOccurrences() + " " +
                    period + " " +
                    medicineInfoInfoPojoClassArrayList.get(position).getInstruction());

        }

        @Override
        public MyViewHolderClass onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cp_custom_provider_preview_layout__no_divider, parent, false);
            MyViewHolderClass myViewHolder = new MyViewHolderClass(view);
            return myViewHolder;
        }

        public class MyViewHolderClass extends RecyclerView.ViewHolder {
            TextView titleTextView;

            public MyViewHolderClass(View view) {
                super(view);

                titleTextView = (TextView) view.findViewById(R.id.titleTextView);

            }
        }
    }

    private class SymptomsInfoRecyclerViewAdapter extends RecyclerView.Adapter<SymptomsInfoRecyclerViewAdapter.MyViewHolder> {

        Context context;
        ArrayList<ProviderPreviewSymptomsInfoPojoClass> providerPreviewSymptomsInfoPojoClassArrayList;

        public SymptomsInfoRecyclerViewAdapter(Context context, ArrayList<ProviderPreviewSymptomsInfoPojoClass> providerPreviewSymptomsInfoPojoClassArrayList) {
            this.context = context;
            this.providerPreviewSymptomsInfoPojoClassArrayList = providerPreviewSymptomsInfoPojoClassArrayList;
        }

        @Override
        public int getItemCount() {
            return providerPreviewSymptomsInfoPojoClassArrayList.size();
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            holder.titleTextView.setText(providerPreviewSymptomsInfoPojoClassArrayList.get(position).getTitle());
            holder.descriptionTextView.setText(AppUtils.stripJsonDecorations(providerPreviewSymptomsInfoPojoClassArrayList.get(position).getDescription()));

        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cp_custom_provider_preview_sysmptoms_page_item, parent, false);
            MyViewHolder myViewHolder = new MyViewHolder(view);
            return myViewHolder;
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
     * On request EDIT_PRESCRIPTION with RESULT_OK this screen closes. Any other request or result is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case Prescription.EDIT_PRESCRIPTION:
                if (resultCode == RESULT_OK) {
                    finish();
                }
                break;
        }
    }

    /**
     * Renders the captured bitmap onto a single 650 x 842 page, writes it under
     * Downloads/clinicdocs, then opens it. The bitmap field must already hold the capture when
     * this runs.
     */
    private void createPdf() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int convertHighet = 842, convertWidth = 650;

        PdfDocument document = new PdfDocument();
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(convertWidth, convertHighet, 1).create();

        PdfDocument.Page page = document.startPage(pageInfo);

        Canvas canvas = page.getCanvas();

        Paint paint = new Paint();
        canvas.drawPaint(paint);

        // The capture is stretched to exactly 650 x 842 with no regard for aspect ratio. For
        // example, a 1080 x 2400 view is scaled by about 0.60 across and 0.35 down, so text ends
        // up squashed vertically.
        bitmap = Bitmap.createScaledBitmap(bitmap, convertWidth, convertHighet, true);

        paint.setColor(Color.BLUE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        document.finishPage(page);

// Write PDF file to SD card!
        try {
            // The folder is created on demand. openGeneratedPDF rebuilds this same location from
            // getExternalStorageDirectory() plus "Download/clinicdocs".
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/clinicdocs");

            if (!file.isDirectory()) {
                file.mkdirs();
            }

            // Only the first 4 hex characters of the random UUID name the file, so there are 16^4
            // = 65,536 possible names. A new file that lands on an existing name truncates and
            // overwrites it. args is a field that openGeneratedPDF reads back, so it must be set
            // here before that call.
            args = UUID.randomUUID().toString().replace("-", "");
            File pdfPrescription =
                    new File(file, args.substring(0, 4) + ".pdf");

            FileOutputStream fileOutputStream = new FileOutputStream(pdfPrescription);

            document.writeTo(fileOutputStream);

        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.reportError(e, this, null);
            Toast.makeText(this, "Something wrong: " + e.toString(), Toast.LENGTH_LONG).show();
        }

// close the document
        document.close();

        // This sits after the catch, so it runs whether or not the write succeeded.
        openGeneratedPDF();

    }

    /**
     * The view must already be laid out. Bitmap.createBitmap throws IllegalArgumentException when
     * width or height is 0. When the view has no background, white is filled first so the result
     * has no transparent areas.
     */
    public static Bitmap getBitmapFromView(View view) {
        //Define a bitmap with the same size as the view
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        //Bind a canvas to it
        Canvas canvas = new Canvas(returnedBitmap);
        //Get the view's background
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            //has background drawable, then draw it on the canvas
            bgDrawable.draw(canvas);
        } else {
            //does not have background drawable, then draw white background on the canvas
            canvas.drawColor(Color.WHITE);
        }
        // draw the view on the canvas
        view.draw(canvas);
        //return the bitmap
        return returnedBitmap;
    }

    private void getIntentData() {

        if (getIntent() != null) {
            mPrescriptionId = getIntent().getStringExtra("PRESCRIPTION_ID");
            mPrescriptionData = AppUtils.createGson().fromJson(getIntent().getStringExtra("prescriptionData"), PrescriptionModel.class);
            isForViewTemplate = getIntent().getBooleanExtra("view_template", false);

            if (isForViewTemplate) {
                screenTitleTextView.setText("View Template");

                if (mPrescriptionData != null) {
                    loadPrescriptionData(null, mPrescriptionData);
                }

                lay_patient_doctor.setVisibility(View.GONE);
                layout_edit_download.setVisibility(View.GONE);
            } else {
                lay_patient_doctor.setVisibility(View.VISIBLE);
                layout_edit_download.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * For a non-null extension the platform map is used; "pdf" gives "application/pdf". An unknown
     * extension returns null.
     */
    public static String getMimeTypeFromExtension(String extension) {
        String type = null;
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        } else {
            type = "application/" + extension;
        }
        return type;
    }

    /**
     * Unlike getBitmapFromView, no background is painted here, so transparent parts of the view
     * stay transparent. Content outside width x height is clipped, and both values must be
     * positive.
     */
    public static Bitmap loadBitmapFromView(View v, int width, int height) {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.draw(c);
        return b;
    }

    /**
     * The result doesn't come back as a return value; it arrives through onEvent, which hides
     * progressView again.
     */
    private void loadPrescription(String prescriptionId) {

        try {
            progressView.setVisibility(View.VISIBLE);
            ModelManager.getInstance().getPrescriptionManager().getPrescription(this, prescriptionId, progressView, recordType);
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.reportError(e, this, progressView);
        }
    }

    /**
     * patientInfo only controls the loadHeaderData call. A null dataModel leaves every view
     * untouched.
     */
    private void loadPrescriptionData(PatientInfoPayload patientInfo, PrescriptionModel dataModel) {

        if (patientInfo != null) {
            loadHeaderData();

        }

        if (dataModel != null) {
            SymptomsInfo(dataModel);
            DiagnosisInfo(dataModel);
            MedicineInfo(dataModel);
            LabInfo(dataModel);

            // Without a signature URL, a default blank-signature image is loaded so the slot is
            // never left empty.
            if (dataModel.getProviderProfile() != null && dataModel.getProviderProfile().getSignatureImageUrl() != null && dataModel.getProviderProfile().getSignatureImageUrl().length() > 0) {
                Picasso.with(this).load(dataModel.getProviderProfile().getSignatureImageUrl()).into(imgSignature);
            } else {
                String url = "https://res.cloudinary.com/clinicdocs/image/upload/v1531954203/assets/dashboard/blank_signature.png";
                Picasso.with(this).load(url).into(imgSignature);

            }

            if (dataModel.getProviderProfile() != null && dataModel.getProviderProfile().getLogoImageUrl() != null && dataModel.getProviderProfile().getLogoImageUrl().length() > 0) {
                Picasso.with(this).load(dataModel.getProviderProfile().getLogoImageUrl()).into(doctorLogoImage);
                Picasso.with(this).load(dataModel.getProviderProfile().getLogoImageUrl()).into(doctorLogoImageNew);
            } else {
                String url = "https://res.cloudinary.com/clinicdocs/raw/upload/v1528542042/assets/dashboard/images/billing/clinic_img.png";
                Picasso.with(this).load(url).into(doctorLogoImage);
                Picasso.with(this).load(url).into(doctorLogoImageNew);
            }
            // Without a barcode URL, the barcode view keeps whatever it already shows.
            if (dataModel.getBarCodeImageUrl() != null && dataModel.getBarCodeImageUrl().length() > 0) {
                Picasso.with(this).load(dataModel.getBarCodeImageUrl()).into(barcodeImageView);
            }
            // Any null in the provider profile chain throws here and is caught. The remaining
            // provider fields after the failing one are then left as they were, and the error is
            // only reported. This block reads mPrescriptionData rather than dataModel; every
            // caller passes that field, so the two are the same object.
            try {
                if (mPrescriptionData.getProviderProfile().getPersonalDetail().getName() != null && mPrescriptionData.getProviderProfile().getPersonalDetail().getName().length() > 0) {
                    drNameTextViewNew.setText(mPrescriptionData.getProviderProfile().getPersonalDetail().getName());
                }
                if (mPrescriptionData.getProviderProfile().getPersonalDetail().getAddress() != null && mPrescriptionData.getProviderProfile().getPersonalDetail().getAddress().length() > 0) {
                    addressTextViewNew.setText(mPrescriptionData.getProviderProfile().getPersonalDetail().getAddress());
                }
                if (mPrescriptionData.getProviderProfile().getQualifications() != null && mPrescriptionData.getProviderProfile().getQualifications().size() > 0) {
                    qualificationTextViewNew.setText(AppUtils.stripJsonDecorations(mPrescriptionData.getProviderProfile().getQualifications().toString()));
                }
                if (mPrescriptionData.getProviderProfile().getContactNumbers() != null && mPrescriptionData.getProviderProfile().getContactNumbers().size() > 0 && mPrescriptionData.getProviderProfile().getContactNumbers().get(0).getNumber() != null && mPrescriptionData.getProviderProfile().getContactNumbers().get(0).getNumber().length() > 0) {
                    numberTextView.setText(mPrescriptionData.getProviderProfile().getContactNumbers().get(0).getNumber());
                }
            } catch (Exception e) {
                AppUtils.reportError(e, PharmacyPrescriptionPreviewActivity.this, null);
            }
            // The patient block depends on the patientName extra. With no profile image, a default
            // avatar chosen by patientSex is used.
            if (patientName != null) {
                if (patientProfileImage != null && patientProfileImage.length() > 0) {
                    Picasso.with(this)
                            .load(patientProfileImage)
                            .into(patientProfileImageView);
                } else {

                    Picasso.with(this)
                            .load(AppUtils.getDefaultAvatarUrl("", patientSex))
                            .into(patientProfileImageView);
                }
                if (patientName != null && patientName.length() > 0) {
                    patientNameTextView.setText(patientName);
                }
                String text = AppUtils.joinAddressParts(patientUid, patientAge, patientAgeYears, patientSex);

                patientAdditionalInfoTextView.setText(text);

            }
            dateTextView.setText(dataModel.getCreationDate());
            // In template mode the template name replaces the creation date in the same view.
            if (isForViewTemplate) {
                dateTextView.setText(dataModel.getTemplateName());
            }

            txtInstruction.setText(AppUtils.stripJsonDecorations(dataModel.getInstruction()));
        }

    }

    /**
     * Besides launching the chooser, this restores the UI that the download click changed. The
     * buttons come back, staticData hides and progressView hides.
     */
    private void openGeneratedPDF() {

        // This path has to point at the same file createPdf wrote, which is
        // Downloads/clinicdocs/<first 4 of args>.pdf. If either side changes its folder or naming,
        // the chooser opens a file that doesn't exist.
        File file = new File(new File(Environment.getExternalStorageDirectory(), "Download/clinicdocs"), args.substring(0, 4) + ".pdf");
        // The authority string must match the FileProvider declared in the manifest, or
        // getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(PharmacyPrescriptionPreviewActivity.this, "com.jiyyo.lyfe.fileprovider", file);


        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(uri, PharmacyPrescriptionPreviewActivity.getMimeTypeFromExtension("pdf"));

        startActivity(Intent.createChooser(intent, "Open pdf with"));
        layout_edit_download.setVisibility(View.VISIBLE);
        staticData.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);

    }

    /**
     * Height is the sum of the children's heights, so the bitmap covers the full scrollable
     * content, not just the visible part. Each child's background is set to white, and that change
     * remains after the capture.
     */
    public Bitmap getBitmapByView(ScrollView scrollView) {
        int h = 0;
        Bitmap bitmap = null;


        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
            scrollView.getChildAt(i).setBackgroundResource(R.color.white);
        }
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.ARGB_8888);


        scrollView.draw(new Canvas(bitmap));


        //save bitmap to SD card here:

        FileOutputStream out = null;
        try {
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/clinicdocs");

            if (!file.isDirectory()) {
                file.mkdirs();
            }

            // This overwrites args, the same field createPdf uses, so the last writer decides
            // which name openGeneratedPDF rebuilds.
            args = UUID.randomUUID().toString().replace("-", "");

            File imagePrescription = new File(file, args.substring(0, 4) + ".png");

            out = new FileOutputStream(imagePrescription);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            AppUtils.reportError(e, this, null);
        }


        if (out != null) {


            try {
                // PNG is lossless, so the quality value has no effect. If saving fails, the bitmap
                // is still returned.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
                out.close();
            } catch (IOException e) {


            }
        }

        return bitmap;


    }

    /**
     * Must run after setContentView, since every lookup here targets that layout.
     */
    public void initView() {

        layout_edit_download = findViewById(R.id.layout_edit_download);
        lay_patient_doctor = findViewById(R.id.lay_patient_doctor);
        linearlayoutMainView = findViewById(R.id.linearlayoutMainView);
        qualificationTextView = findViewById(R.id.qualificationTextView);
        qualificationTextViewNew = findViewById(R.id.qualificationTextViewNew);
        scrollView = findViewById(R.id.nestScrollView);
        staticData = findViewById(R.id.staticData);
        printPrescriptionHeader = findViewById(R.id.printPrescriptionHeader);
        normalPrescriptionView = findViewById(R.id.normalPrescriptionView);
        txtInstruction = findViewById(R.id.txtInstruction);
        consultationFee = findViewById(R.id.consultationFee);
        consultationFeeNew = findViewById(R.id.consultationFeeNew);
        txtSummaryTimings = findViewById(R.id.txtSummaryTimings);
        layoutDocSection = findViewById(R.id.layoutDocSection);
        imgSignature = findViewById(R.id.imgSignature);
        doctorLogoImage = findViewById(R.id.doctorLogoImage);
        doctorLogoImageNew = findViewById(R.id.doctorLogoImageNew);
        barcodeImageView = findViewById(R.id.barcodeImageView);
        drNameTextView = findViewById(R.id.drNameTextView);
        drNameTextViewNew = findViewById(R.id.drNameTextViewNew);
        doctorSpecialityTextView = findViewById(R.id.doctorSpecialityTextView);
        addressTextView = findViewById(R.id.addressTextView);
        addressTextViewNew = findViewById(R.id.addressTextViewNew);
        numberTextView = findViewById(R.id.numberTextView);
        patientProfileImageView = findViewById(R.id.patientProfileImageView);
        doctorProfileOtherImageView = findViewById(R.id.doctorProfileOtherImageView);
        patientNameTextView = findViewById(R.id.patientNameTextView);
        patientAdditionalInfoTextView = findViewById(R.id.patientAdditionalInfoTextView);
        patientAddressTextView = findViewById(R.id.patientAddressTextView);
        doctorOrDeptNameTextView = findViewById(R.id.doctorOrDeptNameTextView);
        emailTextView = findViewById(R.id.emailTextView);
        specialityTextView = findViewById(R.id.specialityTextView);
        dateTextView = findViewById(R.id.dateTextView);
        symptomsInfoRecyclerView = findViewById(R.id.symptomsInfoRecyclerView);
        diagnosisInfoRecyclerView = findViewById(R.id.diagnosisInfoRecyclerView);
        medicineInfoRecyclerView = findViewById(R.id.medicineInfoRecyclerView);
        labInfoRecyclerView = findViewById(R.id.labInfoRecyclerView);

        // With nested scrolling off, each list lays out all its rows inside the NestedScrollView
        // and only the outer view scrolls.
        symptomsInfoRecyclerView.setNestedScrollingEnabled(false);
        diagnosisInfoRecyclerView.setNestedScrollingEnabled(false);
        medicineInfoRecyclerView.setNestedScrollingEnabled(false);
        labInfoRecyclerView.setNestedScrollingEnabled(false);

        // These lists are created once here. The *Info methods append to them and check them for
        // duplicates on later loads.
        providerPreviewSymptomsInfoPojoClassArrayList = new ArrayList<>();
        providerPreviewDiagnosisInfoPojoClassArrayList = new ArrayList<>();
        providerPreviewLabInfoPojoClassArrayList = new ArrayList<>();
        medicineInfoInfoPojoClassArrayList = new ArrayList<>();

        downloadButton = findViewById(R.id.downloadButton);
        GenerateBillButton = findViewById(R.id.editButton);

        downloadButton.setOnClickListener(this);
        GenerateBillButton.setOnClickListener(this);

        if (screenTitleTextView != null)
            screenTitleTextView.setText("Prescription Preview");

        if (pharmacyBillGenerated)
            GenerateBillButton.setVisibility(View.GONE);


    }

    private void loadHeaderData() {

    }

    /**
     * super.onClick runs first so the base class can handle its own buttons before the ids checked
     * here.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);

        int id = v.getId();

        if (id == R.id.downloadButton) {
            try {
                layout_edit_download.setVisibility(View.GONE);
                staticData.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.VISIBLE);
                // The capture runs 3 seconds later on the UI thread. By then the visibility
                // changes above (hidden buttons, shown staticData) have been laid out and drawn
                // into the captured view.
                Thread captureThread = new Thread() {
                    @Override
                    public void run() {

                        try {
                            Thread.sleep(3000);    //1000 milliseconds is one second.
                        } catch (InterruptedException ex) {
                        }

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // The view is captured at its current laid-out size. Anything
                                // scrolled out of sight inside linearlayoutMainView is included
                                // only as far as its own height reaches.
                                bitmap = loadBitmapFromView(linearlayoutMainView, linearlayoutMainView.getWidth(), linearlayoutMainView.getHeight());
                                createPdf();
                            }
                        });
                    }
                };

                captureThread.start();

            } catch (Exception e) {
                AppUtils.reportError(e, this, progressView);
            }


        } else if (id == R.id.editButton) {

            // The bill screen gets the prescription, patient and routing extras. This screen
            // finishes, so Back from the bill screen doesn't return here.
            Intent pharmacy_generate_bill = new Intent(PharmacyPrescriptionPreviewActivity.this, PharmacyGenerateBillActivity.class);
            pharmacy_generate_bill.putExtra("prescriptionData", mPrescriptionData.toString());
            pharmacy_generate_bill.putExtra("PRESCRIPTION_ID", mPrescriptionId);
            pharmacy_generate_bill.putExtra("patientName", patientName);
            pharmacy_generate_bill.putExtra("patientAge", patientAge);
            pharmacy_generate_bill.putExtra("patientId", patientId);
            pharmacy_generate_bill.putExtra("patientSex", patientSex);
            pharmacy_generate_bill.putExtra("patientAgeYears", patientAgeYears);
            pharmacy_generate_bill.putExtra("patientProfileImage", patientProfileImage);
            pharmacy_generate_bill.putExtra("patientUid", patientUid);
            pharmacy_generate_bill.putExtra("apptype", apptype);
            pharmacy_generate_bill.putExtra("recordType", recordType);
            pharmacy_generate_bill.putExtra("referralType", referralType);
            startActivity(pharmacy_generate_bill);

            finish();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.activity_pharmacy_prescription_preview);
        super.onCreate(savedInstanceState);


        // A missing extras bundle throws NullPointerException on the first read and is caught.
        // Every extra after that point keeps its default. A key that is absent from an existing
        // bundle returns null, which replaces the "" defaults of apptype, recordType and
        // referralType.
        try {
            apptype = getIntent().getExtras().getString("apptype");
            recordType = getIntent().getExtras().getString("recordType");

            // This must be read before initView, which hides the bill button when it is true.
            pharmacyBillGenerated = getIntent().getBooleanExtra("pharmacyBillGenerated", false);

            referralType = getIntent().getExtras().getString("referralType");
            patientName = getIntent().getExtras().getString("patientName");
            patientId = getIntent().getExtras().getString("patientId");
            patientAge = getIntent().getExtras().getString("patientAge");
            patientSex = getIntent().getExtras().getString("patientSex");
            patientAgeYears = getIntent().getExtras().getString("patientAgeYears");
            patientUid = getIntent().getExtras().getString("patientUid");
            patientProfileImage = getIntent().getExtras().getString("patientProfileImage");
            fromLabView = getIntent().getExtras().getBoolean("fromLabView");
            prescriptionIdFromLabView = getIntent().getExtras().getString("prescriptionId");

        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.reportError(e, this, null);
        }
        initView();

        // This must run after initView because it toggles lay_patient_doctor and
        // layout_edit_download. In template mode it already calls loadPrescriptionData, and the
        // else branch below calls it again. The duplicate checks in the four *Info methods keep
        // the rows from doubling.
        getIntentData();


        homeButton.setVisibility(View.GONE);
        notificationButton.setVisibility(View.GONE);

        // Opened from the lab view, the prescription is fetched by id and shown once the result
        // arrives in onEvent. The bill button stays hidden on this path.
        if(fromLabView){
            loadPrescription(prescriptionIdFromLabView);
            GenerateBillButton.setVisibility(View.GONE);
        }else {
            loadPrescriptionData(null, mPrescriptionData);
        }

    }

    @Subscribe
    public void onEvent(Event event) {

        progressView.setVisibility(View.GONE);

        switch (event.getStatus()) {
            // The dialog appears only when the event carries a non-blank message, and its text is
            // always the fixed one shown.
            case -1: {
                if (!AppUtils.isBlank(event.getMessage())) {
                    AppUtils.showConfirmDialog(this, "No prescription record found!");
                }

            }
            break;

            case 5237: {
                PrescriptionResponse prescriptionResponse = AppUtils.createGson().fromJson(
                        event.getMessage(), PrescriptionResponse.class);

                // Only the first payload entry is loaded into the view.
                if (prescriptionResponse.getPayload().size() > 0 && prescriptionResponse.getPayload() != null) {
                    if (prescriptionResponse.getPayload().size() > 0) {
                        mPrescriptionData = prescriptionResponse.getPayload().get(0);
                        loadPrescriptionData(null, mPrescriptionData);
                    }

                }
            }
            break;

            // The received list is converted to a JSON tree and wrapped as {"payload": [...]}.
            // This lets it be parsed with the same PrescriptionResponse shape the 5237 case uses.
            // Only the first payload entry is shown.
            case 52371:

                try {
                    Log.d("ModelPrescription", event.getPrescriptions().toString());

                    JsonElement resp = AppUtils.createGson().toJsonTree(event.getPrescriptions(),
                            new TypeToken<List<ModelPrescription>>() {
                            }.getType());
                    if (resp.isJsonArray()) {


                        JsonElement newArr = resp.getAsJsonArray();
                        Log.d("ModelPrescription", "str : " + newArr);
                        JSONArray jsonArr = new JSONArray(newArr.toString());

                        Log.d("ModelPrescription", "array : " + jsonArr);
                        JSONObject obj = new JSONObject();
                        obj.put("payload", jsonArr);
                        Log.d("ModelPrescription", obj.toString());

                        PrescriptionResponse prescriptionResponse = AppUtils.createGson().fromJson(
                                obj.toString(), PrescriptionResponse.class);

                        if (prescriptionResponse.getPayload().size() > 0 && prescriptionResponse.getPayload() != null) {
                            if (prescriptionResponse.getPayload().size() > 0) {

                                mPrescriptionData = prescriptionResponse.getPayload().get(0);
                                loadPrescriptionData(mPatientInfo, mPrescriptionData);
                            }
                        }

                    } else return;

                } catch (Exception e) {
                    AppUtils.reportError(e, this, null);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        Boolean refresh = DoctorPrefs.getBoolean(this, "REFRESH_PREVIOUS_SCREEN");

        // The flag is cleared before restarting so that the relaunched copy of this screen doesn't
        // restart again in its own onResume.
        if (refresh != null && refresh) {

            DoctorPrefs.saveBoolean(this, "REFRESH_PREVIOUS_SCREEN", false);
            finish();
            startActivity(getIntent());
        }

    }

    /**
     * Registration is paired with unregister in onStop, so events posted while the screen is
     * stopped are not delivered here.
     */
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

    //Download pdf
    void run() {

        // client timeouts in seconds
        OkHttpClient.Builder b = new OkHttpClient.Builder();
        // Fetches the prescription PDF for mPrescriptionData's id, which must be non-null when
        // this runs.
        b.connectTimeout(10L, TimeUnit.SECONDS);
        b.writeTimeout(10L, TimeUnit.SECONDS);
        b.readTimeout(60L, TimeUnit.SECONDS);

        OkHttpClient client = b.build();

        Request.Builder builder = new Request.Builder();
        builder.url(ApiUrls.buildUrl(this, "jws/prescription/downloadPrescription") + "?id=" + mPrescriptionData.getId());

        // OkHttp calls back on a background thread, so the response is handed to the UI thread
        // before touching views. progressView is hidden only on that success path.
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException error) {
                error.printStackTrace();
                call.cancel();
                AppUtils.handleError(error, PharmacyPrescriptionPreviewActivity.this, null, null);
            }

            @Override
            public void onResponse(Call call, final Response response) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AppUtils.openDownloadedPdf(PharmacyPrescriptionPreviewActivity.this, response, "Prescription_" + mPrescriptionData.getId() + ".pdf");
                        progressView.setVisibility(View.GONE);
                    }
                });
            }
        });
    }
}
