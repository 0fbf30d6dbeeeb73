package com.calsafen.jiyyo.care_provider.prescription.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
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
import android.widget.ProgressBar;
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
import com.calsafen.jiyyo.care_provider.ProviderViewPatientInfoAndMenu;
import com.calsafen.jiyyo.care_provider.bean.PrescriptionCountRequest;
import com.calsafen.jiyyo.care_provider.bean.PrescriptionCountResponse;
import com.calsafen.jiyyo.care_provider.bean.ReferralTargetsPojo;
import com.calsafen.jiyyo.care_provider.model.ProviderLoginResponse;
import com.calsafen.jiyyo.care_provider.pojo_class.ManageReferralTargetPojoClass;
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
import com.calsafen.jiyyo.utility.ProviderApi;
import com.calsafen.jiyyo.utility.RetrofitFactory;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.jiyyo.lyfe.R;
import com.network.ApiCallback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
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
 * Preview screen for one prescription. It loads the prescription by id, or renders a template
 * passed in the intent, and fills symptoms, diagnosis, medicines and lab tests. It can capture the
 * page as a greyscale single-page PDF in Download/careapp, and it opens the edit screen.
 */
public class ProviderPreviewPrescriptionNew extends ProviderViewPatientInfoAndMenu implements View.OnClickListener{

    RecyclerView symptomsInfoRecyclerView;
    ArrayList<ProviderPreviewSymptomsInfoPojoClass> providerPreviewSymptomsInfoPojoClassArrayList;
    SymptomsInfoRecyclerViewAdapter symptomsInfoRecyclerViewAdapter;

    RecyclerView diagnosisInfoRecyclerView;
    ArrayList<ProviderPreviewSymptomsInfoPojoClass> providerPreviewDiagnosisInfoPojoClassArrayList;
    SymptomsInfoRecyclerViewAdapter diagnosisInfoRecyclerViewAdapter;
    private TextView followupPeriodMessage;
    RecyclerView labInfoRecyclerView;
    ArrayList<PrescriptionItem> providerPreviewLabInfoPojoClassArrayList;
    LabInfoRecyclerViewRecyclerViewAdapter labInfoRecyclerViewRecyclerViewAdapter;


    RecyclerView medicineInfoRecyclerView;
    MedicineInfoRecyclerViewAdapter medicineInfoRecyclerViewAdapter;
    ArrayList<PrescriptionItem> medicineInfoInfoPojoClassArrayList;
    private RelativeLayout backButton;
    private RelativeLayout downloadButton;
    private RelativeLayout editButton;
    private LinearLayout printPrescriptionHeader;
    private LinearLayout normalPrescriptionView;
    private String apptype="";
    private String recordType="";
    private String referralType="";
    private String referralRecordId="";
    private boolean feeVisiblePrescription= true;
    private LinearLayout layout_edit_download,lay_patient_doctor;
    private TextView postConsultType,chemistInfo, postConsultStatus,jiyyoTextInfo,qualificationTextView,qualificationTextViewNew;
    private LinearLayout postConsultStatusLayout,postConsultTypeLayout,linearlayoutMainView;
    private TextView dateTextView,txtSummaryTimings,doctorSpecialityTextView,addressTextViewNew,drNameTextViewNew,consultationFeeNew;

    private LinearLayout staticData;
    private  LinearLayout lin_qr;

    ProgressBar mProgressBar;
    private TextView txtInstruction;
    private String mPrescriptionId;
    private String doctorType ;
    private PrescriptionModel mPrescriptionData;
    private PatientInfoPayload mPatientInfo;
    private ImageView barcodeImageView ;
    private ImageView imgSignature ,doctorLogoImage ,doctorLogoImageNew ,mQrCodeIv,patientProfileImageView, doctorProfileOtherImageView;
    private TextView doctorOrDeptNameTextView,emailTextView,specialityTextView;
    private NestedScrollView scrollView;
    private TextView qr_text,patientNameTextView,patientAdditionalInfoTextView,patientAddressTextView,drNameTextView,addressTextView,numberTextView,consultationFee,registrationNo;
    private RelativeLayout layoutDocSection;

    private Bitmap bitmap;
    private boolean isForViewTemplate;
    ArrayList<ManageReferralTargetPojoClass> manageReferralTargetPojoClassArrayList ;

    Intent addPrescriptionIntent;
    private int prescriptionViewCount = 0;

    @Override
    public void initView() {
        layout_edit_download=findViewById(R.id.layout_edit_download);
        lay_patient_doctor=findViewById(R.id.lay_patient_doctor);
        postConsultStatus=findViewById(R.id.postConsultStatus);
        postConsultType=findViewById(R.id.postConsultType);
        postConsultStatusLayout=findViewById(R.id.postConsultStatusLayout);
        postConsultTypeLayout=findViewById(R.id.postConsultTypeLayout);
        linearlayoutMainView=findViewById(R.id.linearlayoutMainView);
        chemistInfo=findViewById(R.id.chemistInfo);
        qualificationTextView=findViewById(R.id.qualificationTextView);
        jiyyoTextInfo=findViewById(R.id.jiyyoTextInfo);
        qualificationTextViewNew=findViewById(R.id.qualificationTextViewNew);
        followupPeriodMessage=findViewById(R.id.followupPeriodMessage);

        scrollView = findViewById(R.id.nestScrollView);
        staticData = findViewById(R.id.staticData);
        printPrescriptionHeader = findViewById(R.id.printPrescriptionHeader);
        normalPrescriptionView = findViewById(R.id.normalPrescriptionView);
        dateTextView = findViewById(R.id.dateTextView);
        txtInstruction = findViewById(R.id.txtInstruction);
        consultationFee=findViewById(R.id.consultationFee);
        consultationFeeNew=findViewById(R.id.consultationFeeNew);
        registrationNo=findViewById(R.id.registrationNo);
        txtSummaryTimings=findViewById(R.id.txtSummaryTimings);
        layoutDocSection = findViewById(R.id.layoutDocSection);
        imgSignature = findViewById(R.id.imgSignature);
        doctorLogoImage =  findViewById(R.id.doctorLogoImage);
        doctorLogoImageNew =  findViewById(R.id.doctorLogoImageNew);
        barcodeImageView = findViewById(R.id.barcodeImageView);
        drNameTextView = findViewById(R.id.drNameTextView);
        drNameTextViewNew = findViewById(R.id.drNameTextViewNew);
        doctorSpecialityTextView = findViewById(R.id.doctorSpecialityTextView);
        addressTextView = findViewById(R.id.addressTextView);
        addressTextViewNew = findViewById(R.id.addressTextViewNew);
        numberTextView = findViewById(R.id.numberTextView);

        patientProfileImageView=findViewById(R.id.patientProfileImageView);
        doctorProfileOtherImageView = findViewById(R.id.doctorProfileOtherImageView);
        mQrCodeIv = findViewById(R.id.image_qr_code);
        qr_text=findViewById(R.id.qr_text);
        lin_qr=findViewById(R.id.lin_qr);

        patientNameTextView = findViewById(R.id.patientNameTextView);
        patientAdditionalInfoTextView = findViewById(R.id.patientAdditionalInfoTextView);
        patientAddressTextView = findViewById(R.id.patientAddressTextView);
        doctorOrDeptNameTextView = findViewById(R.id.doctorOrDeptNameTextView);
        emailTextView = findViewById(R.id.emailTextView);
        specialityTextView = findViewById(R.id.specialityTextView);

        symptomsInfoRecyclerView = findViewById(R.id.symptomsInfoRecyclerView);
        diagnosisInfoRecyclerView = findViewById(R.id.diagnosisInfoRecyclerView);
        medicineInfoRecyclerView = findViewById(R.id.medicineInfoRecyclerView);
        labInfoRecyclerView = findViewById(R.id.labInfoRecyclerView);

        // The lists sit inside the outer NestedScrollView, so their own nested scrolling is turned
        // off and the page scrolls as one.
        symptomsInfoRecyclerView.setNestedScrollingEnabled(false);
        diagnosisInfoRecyclerView.setNestedScrollingEnabled(false);
        medicineInfoRecyclerView.setNestedScrollingEnabled(false);
        labInfoRecyclerView.setNestedScrollingEnabled(false);

        providerPreviewSymptomsInfoPojoClassArrayList = new ArrayList<ProviderPreviewSymptomsInfoPojoClass>();
        providerPreviewDiagnosisInfoPojoClassArrayList = new ArrayList<ProviderPreviewSymptomsInfoPojoClass>();
        providerPreviewLabInfoPojoClassArrayList = new ArrayList<PrescriptionItem>();
        medicineInfoInfoPojoClassArrayList = new ArrayList<PrescriptionItem>();
        downloadButton = findViewById(R.id.downloadButton);
        editButton = findViewById(R.id.editButton);

        downloadButton.setOnClickListener(this);
        editButton.setOnClickListener(this);


        if(screenTitleTextView!=null)
            screenTitleTextView.setText(R.string.cp_previewPrescriptionTitleText);

        try {
            // The stored contact text replaces the layout's default only when it is non-empty. Any
            // exception keeps the default.
            if(!DoctorPrefs.getString(this , "PRESCRIPTION_CONTACT_DETAILS").isEmpty()) {
                jiyyoTextInfo.setText(DoctorPrefs.getString(this , "PRESCRIPTION_CONTACT_DETAILS"));
            }
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_provider_preview_prescription_new);
        super.onCreate(savedInstanceState);
        try {
            apptype=getIntent().getExtras().getString("apptype");
            recordType=getIntent().getExtras().getString("recordType");
            // A missing recordType key leaves recordType null, which later selects the logged-in
            // provider's profile for the header. referralType falls back to "OPD" only when extras
            // exist but lack that key.
            referralType=getIntent().getExtras().getString("referralType");
            if(referralType==null)
                referralType="OPD";
            referralRecordId=getIntent().getExtras().getString("referralRecordId");
            backButton = findViewById(R.id.backButton);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        // initView must run before getIntentData, because template mode fills the recycler views
        // and toggles lay_patient_doctor and layout_edit_download there.
        initView();

        // getIntentData sets mPrescriptionId and isForViewTemplate, which loadPrescription reads,
        // so it has to come first.
        getIntentData();
        loadPrescription(mPrescriptionId);

        // call api to increase prescription count
        if(referralType.equalsIgnoreCase("OutGoing")) {
            hitPrescriptionCount(mPrescriptionId);
        }

        // mPrescriptionData is read for the sender line only here, so the chemist line reflects
        // the intent's prescriptionData. onEvent never calls this again after a fetched
        // prescription arrives.
        setSenderProfileInfo();
        try {
            homeButton.setVisibility(View.GONE);
            notificationButton.setVisibility(View.GONE);
        }catch (Exception e) {
            e.printStackTrace();
        }

        // show qr code and description if any
        showQrCodeView();

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handlePrescriptionCount();
            }
        });
    }

    private void checkQrCodeImage() {
        try {
            if(!isForViewTemplate) {
                progressView.setVisibility(View.VISIBLE);
                ModelManager.getInstance().getPrescriptionManager().getQrCodeImage(this, "5f64afcc6e284b131de3bd53", "DoctorApp");
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.reportError(e, this, progressView);
        }
    }

    private void handlePrescriptionCount() {
        try {

            // A result is returned only for outgoing referrals whose reported view count is
            // nonzero and at most FEEDBACK_POPUP_COUNTER. With the counter at 3, a count of 2
            // returns RESULT_OK with the count and prescription id, while 4 just finishes. Until
            // the count request answers, the count is 0 and nothing is returned.
            if(prescriptionViewCount==0)
                finish();
            else if(referralType.equalsIgnoreCase("OutGoing") &&
                    prescriptionViewCount<= DoctorPrefs.getInt(ProviderPreviewPrescriptionNew.this, "FEEDBACK_POPUP_COUNTER")
            )
            {
                Intent resultIntent = new Intent();
                resultIntent.putExtra("prescriptionViewCount",prescriptionViewCount);
                resultIntent.putExtra("prescriptionId", mPrescriptionId);
                setResult(RESULT_OK, resultIntent);
                finish();
            }
            else
                finish();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void hitPrescriptionCount(String prescriptionId) {
        if(mProgressBar!=null)
            mProgressBar.setVisibility(View.VISIBLE);
        RetrofitFactory.createRetrofit(ProviderPreviewPrescriptionNew.this, AppUtils.getBaseUrl())
                .create(ProviderApi.class)
                .countPrescriptions(
                        getPrescriptionCountRequest(prescriptionId)
                )
                .enqueue(new ApiCallback<PrescriptionCountResponse>() {
                    @Override
                    public void onFailure(retrofit2.Call<PrescriptionCountResponse> call, Throwable t) {
                        super.onFailure(call, t);
                        if(mProgressBar!=null)
                            mProgressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(retrofit2.Call<PrescriptionCountResponse> call, retrofit2.Response<PrescriptionCountResponse> response) {
                        if(mProgressBar!=null)
                            mProgressBar.setVisibility(View.GONE);

                        // The count is taken from the first payload entry only. An unsuccessful
                        // reply or an empty payload leaves the previous count.
                        if(response.isSuccessful() && response.body().isSuccess()
                                && response.body().getPayload().size()>0)
                        {
                            try {
                                prescriptionViewCount = response.body().getPayload().get(0).getPrescriptionViewCount();
                            }catch (Exception e)
                            {
                                AppUtils.reportError(e ,ProviderPreviewPrescriptionNew.this, null);
                            }
                        }
                    }
                });
    }

    private PrescriptionCountRequest getPrescriptionCountRequest(String prescriptionId) {
        PrescriptionCountRequest request = new PrescriptionCountRequest();
        request.setId(prescriptionId);
        // isViewed is sent as the string "True", not as a boolean.
        request.setIsViewed("True");
        return request;
    }


    private void showQrCodeView() {
        // Without the show_qr_code preference the whole QR block is hidden. With it but no image
        // URL, the block shows the layout's own image.
        if(DoctorPrefs.getBoolean(this, "show_qr_code")){
            lin_qr.setVisibility(View.VISIBLE);
            qr_text.setText(""+DoctorPrefs.getString(this, "PRESCRIPTION_QR_IMAGE_DESCRIPTION"));
            if(DoctorPrefs.getString(this, "PRESCRIPTION_QR_IMAGE_URL")!=null && !DoctorPrefs.getString(this, "PRESCRIPTION_QR_IMAGE_URL").isEmpty())
            {
                RequestCreator requestCreator= Picasso.with(this).load(DoctorPrefs.getString(this, "PRESCRIPTION_QR_IMAGE_URL"));
                requestCreator.fit();
                requestCreator.centerCrop();
                requestCreator.placeholder(R.drawable.qrcodeyoutube);
                requestCreator.error(R.drawable.qrcodeyoutube);
                requestCreator.into(mQrCodeIv);
            }

        }else {
            lin_qr.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        handlePrescriptionCount();
    }

    private void loadPrescription(String prescriptionId) {
        try {
            // Template previews never fetch. They render only the prescriptionData passed in the
            // intent.
            if(!isForViewTemplate) {
                progressView.setVisibility(View.VISIBLE);
                ModelManager.getInstance().getPrescriptionManager().getPrescription(this, prescriptionId, progressView,recordType);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.reportError(e, this, progressView);
        }
    }

    private void SymptomsInfo(PrescriptionModel array){
        boolean isAlreadyExists = false;
        // Symptoms are matched case-insensitively on the description, so reloading the same
        // prescription after an event does not add a second row. Different symptom text adds a row
        // beside the old one.
        for(ProviderPreviewSymptomsInfoPojoClass ppsipc : providerPreviewSymptomsInfoPojoClassArrayList)
        {
            if(array.getSysmptomsStr().equalsIgnoreCase(ppsipc.getDescription()))
            {
                isAlreadyExists = true;
                break;
            }
        }

        if(!isAlreadyExists)
            providerPreviewSymptomsInfoPojoClassArrayList.add(new ProviderPreviewSymptomsInfoPojoClass("Symptoms",array.getSysmptomsStr()));

        // A new adapter is attached on every call. It holds the activity's list itself, not a
        // copy.
        symptomsInfoRecyclerViewAdapter = new SymptomsInfoRecyclerViewAdapter(getApplication() , providerPreviewSymptomsInfoPojoClassArrayList);
        symptomsInfoRecyclerView.setLayoutManager(new GridLayoutManager(getApplication(),1));
        symptomsInfoRecyclerView.setItemAnimator(new DefaultItemAnimator());
        symptomsInfoRecyclerView.setAdapter(symptomsInfoRecyclerViewAdapter);
    }

    /**
     * This uses the same case-insensitive dedupe as SymptomsInfo, keyed on the diagnosis text.
     */
    private void DiagnosisInfo(PrescriptionModel array){
        boolean isAlreadyExists = false;
        for(ProviderPreviewSymptomsInfoPojoClass ppsipc : providerPreviewDiagnosisInfoPojoClassArrayList)
        {
            if(array.getDiagnosisStr().equalsIgnoreCase(ppsipc.getDescription()))
            {
                isAlreadyExists = true;
                break;
            }
        }

        if(!isAlreadyExists)
            providerPreviewDiagnosisInfoPojoClassArrayList.add(new ProviderPreviewSymptomsInfoPojoClass("Diagnosis",array.getDiagnosisStr()));

        diagnosisInfoRecyclerViewAdapter= new SymptomsInfoRecyclerViewAdapter(getApplication() , providerPreviewDiagnosisInfoPojoClassArrayList);
        diagnosisInfoRecyclerView.setLayoutManager(new GridLayoutManager(getApplication(),1));
        diagnosisInfoRecyclerView.setItemAnimator(new DefaultItemAnimator());
        diagnosisInfoRecyclerView.setAdapter(diagnosisInfoRecyclerViewAdapter);
    }

    private void LabInfo(PrescriptionModel array){
        // An empty item list replaces the list with a fresh one, which clears earlier rows. A
        // non-empty list only adds Test items whose id is not already present, so rows from
        // earlier loads are kept.
        if(array.getPrescriptionItems().size()<=0)
            providerPreviewLabInfoPojoClassArrayList=new ArrayList<>();
        else
        for(PrescriptionItem ppsipc : array.getPrescriptionItems())
        {
            if(ppsipc.getItemType().equalsIgnoreCase("Test")) {
                boolean isAlreadyExists = false;
                for (PrescriptionItem ppsipc2 : providerPreviewLabInfoPojoClassArrayList) {
                    if (ppsipc2.getId().equalsIgnoreCase(ppsipc.getId())) {
                        isAlreadyExists = true;
                        break;
                    }
                }
                if (!isAlreadyExists)
                    providerPreviewLabInfoPojoClassArrayList.add(ppsipc);
            }
        }

        labInfoRecyclerViewRecyclerViewAdapter = new LabInfoRecyclerViewRecyclerViewAdapter(getApplication() , providerPreviewLabInfoPojoClassArrayList);
        labInfoRecyclerView.setLayoutManager(new GridLayoutManager(getApplication(),1));
        labInfoRecyclerView.setItemAnimator(new DefaultItemAnimator());
        labInfoRecyclerView.setAdapter(labInfoRecyclerViewRecyclerViewAdapter);
    }

    private void MedicineInfo(PrescriptionModel array){
        // This follows the same rule as LabInfo, applied to items of type Medicine.
        if(array.getPrescriptionItems().size()<=0)
            medicineInfoInfoPojoClassArrayList=new ArrayList<>();
        else
            for(PrescriptionItem ppsipc : array.getPrescriptionItems())
            {
                if(ppsipc.getItemType().equalsIgnoreCase("Medicine")) {
                    boolean isAlreadyExists = false;
                    for (PrescriptionItem ppsipc2 : medicineInfoInfoPojoClassArrayList) {
                        if (ppsipc2.getId().equalsIgnoreCase(ppsipc.getId())) {
                            isAlreadyExists = true;
                            break;
                        }
                    }
                    if (!isAlreadyExists)
                        medicineInfoInfoPojoClassArrayList.add(ppsipc);
                }
            }
        medicineInfoRecyclerViewAdapter= new MedicineInfoRecyclerViewAdapter(getApplication() , medicineInfoInfoPojoClassArrayList);
        medicineInfoRecyclerView.setLayoutManager(new GridLayoutManager(getApplication(),1));
        medicineInfoRecyclerView.setItemAnimator(new DefaultItemAnimator());
        medicineInfoRecyclerView.setAdapter(medicineInfoRecyclerViewAdapter);
    }


    /**
     * Each medicine row is a single text line built from the item's fields.
     */
    private class MedicineInfoRecyclerViewAdapter extends RecyclerView.Adapter<MedicineInfoRecyclerViewAdapter.MyViewHolderClass>{

        String timesornot;
        Context context;
        ArrayList<PrescriptionItem> medicineInfoInfoPojoClassArrayList;

        public MedicineInfoRecyclerViewAdapter(Context context, ArrayList<PrescriptionItem> medicineInfoInfoPojoClassArrayList) {
            this.medicineInfoInfoPojoClassArrayList = medicineInfoInfoPojoClassArrayList;
            this.context = context;
        }

        @Override
        public MyViewHolderClass onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cp_custom_provider_preview_layout__no_divider,parent,false);
            return new MyViewHolderClass(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolderClass holder, int position) {

            if(org.apache.commons.lang3.StringUtils.isBlank(medicineInfoInfoPojoClassArrayList.get(position).getFrequency()))
                timesornot=(medicineInfoInfoPojoClassArrayList.get(position).getFrequency());
            else
                timesornot=(medicineInfoInfoPojoClassArrayList.get(position).getFrequency() + " times");

            String period=medicineInfoInfoPojoClassArrayList.get(position).getPeriod();
            // A missing period becomes an empty string so the title does not contain the word
            // null.
            if(period==null)period="";
            // Parts are joined with single spaces in a fixed order: name, sub type, dose,
            // frequency text, occurrences, period and instruction.
            holder.titleTextView.setText(
                    medicineInfoInfoPojoClassArrayList.get(position).getItemName()+" "+
                            medicineInfoInfoPojoClassArrayList.get(position).getItemSubType()+" "+
                            medicineInfoInfoPojoClassArrayList.get(position).getDose()+" "+
                            timesornot+" "+
                            medicineInfoInfoPojoClassArrayList.get(position).getOccurrences()+" "+
                            period+" "+
                            medicineInfoInfoPojoClassArrayList.get(position).getInstruction()
            );

        }

        @Override
        public int getItemCount() {
            return medicineInfoInfoPojoClassArrayList.size();
        }

        public class MyViewHolderClass extends RecyclerView.ViewHolder{

            TextView titleTextView;

            public MyViewHolderClass(View itemView) {
                super(itemView);

                titleTextView = itemView.findViewById(R.id.titleTextView);
            }
        }
    }


    /**
     * Lab rows show only the item name. A binding error is printed and leaves the row as it was.
     */
    private class LabInfoRecyclerViewRecyclerViewAdapter extends RecyclerView.Adapter<LabInfoRecyclerViewRecyclerViewAdapter.MyViewHolderClass>{

        Context context;
        ArrayList<PrescriptionItem> providerPreviewLabInfoPojoClassArrayList;

        public LabInfoRecyclerViewRecyclerViewAdapter(Context context, ArrayList<PrescriptionItem> providerPreviewLabInfoPojoClassArrayList) {
            this.context = context;
            this.providerPreviewLabInfoPojoClassArrayList = providerPreviewLabInfoPojoClassArrayList;
        }

        @Override
        public LabInfoRecyclerViewRecyclerViewAdapter.MyViewHolderClass onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cp_custom_provider_preview_layout__no_divider, parent, false);
            return new MyViewHolderClass(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolderClass holder, int position) {
            try {
                holder.titleTextView.setText(providerPreviewLabInfoPojoClassArrayList.get(position).getItemName() );
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return providerPreviewLabInfoPojoClassArrayList.size();
        }

        public class MyViewHolderClass extends RecyclerView.ViewHolder{

            TextView titleTextView;

            public MyViewHolderClass(View itemView) {
                super(itemView);

                titleTextView = itemView.findViewById(R.id.titleTextView);

            }
        }

    }

    /**
     * Each row shows a title and a description, and the description passes through
     * AppUtils.stripJsonDecorations before display.
     */
    private class SymptomsInfoRecyclerViewAdapter extends RecyclerView.Adapter<SymptomsInfoRecyclerViewAdapter.MyViewHolder>{

        Context context;
        ArrayList<ProviderPreviewSymptomsInfoPojoClass> providerPreviewSymptomsInfoPojoClassArrayList;

        public SymptomsInfoRecyclerViewAdapter(Context context,ArrayList<ProviderPreviewSymptomsInfoPojoClass> providerPreviewSymptomsInfoPojoClassArrayList){
            this.context  = context;
            this.providerPreviewSymptomsInfoPojoClassArrayList = providerPreviewSymptomsInfoPojoClassArrayList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cp_custom_provider_preview_sysmptoms_page_item,parent,false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            holder.titleTextView.setText(providerPreviewSymptomsInfoPojoClassArrayList.get(position).getTitle());
            holder.descriptionTextView.setText(AppUtils.stripJsonDecorations(providerPreviewSymptomsInfoPojoClassArrayList.get(position).getDescription()));
        }

        @Override
        public int getItemCount() {
            return providerPreviewSymptomsInfoPojoClassArrayList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder{

            TextView titleTextView,descriptionTextView;


            public MyViewHolder(View itemView) {
                super(itemView);

                titleTextView = itemView.findViewById(R.id.titleTextView);
                descriptionTextView = itemView.findViewById(R.id.descriptionTextView);
            }
        }

    }

    private void getIntentData() {
        if (getIntent() != null) {
            String patientString = getIntent().getStringExtra("patientId");
            // Patient info is parsed only from a non-empty patientId extra. Otherwise mPatientInfo
            // stays null and the patient section is not filled.
            if (patientString != null && patientString.length() > 0)
                mPatientInfo = new Gson().fromJson(patientString, PatientInfoPayload.class);

            mPrescriptionId = getIntent().getStringExtra("PRESCRIPTION_ID");
            // Gson returns null for a missing extra, so mPrescriptionData can be null here. It is
            // checked before the template render below.
            mPrescriptionData = new Gson().fromJson(getIntent().getStringExtra("prescriptionData"), PrescriptionModel.class);
            isForViewTemplate = getIntent().getBooleanExtra("view_template", false);
            // In template mode the prescription is rendered at once from the intent, and the
            // patient/doctor details and the edit and download buttons are hidden.
            if (isForViewTemplate) {
                screenTitleTextView.setText("View Template");
                if (mPrescriptionData != null)
                    loadPrescriptionData(null, mPrescriptionData);
                lay_patient_doctor.setVisibility(View.GONE);
                layout_edit_download.setVisibility(View.GONE);
            } else {
                lay_patient_doctor.setVisibility(View.VISIBLE);
                layout_edit_download.setVisibility(View.VISIBLE);
            }
        }
    }


    private void loadPrescriptionData(PatientInfoPayload patientInfo, final PrescriptionModel item) {

        if (patientInfo != null)
            loadHeaderData();

        if (item != null) {
            SymptomsInfo(item);
            DiagnosisInfo(item);

            MedicineInfo(item);
            LabInfo(item);
            try {
                // The post-consultation rows are managed only for MedicalOfficer and Incoming
                // referrals. For other types their visibility stays as the layout sets it.
                if (referralType.equalsIgnoreCase("MedicalOfficer") || referralType.equalsIgnoreCase("Incoming")) {
                    if (item.getPostConsultationType()!=null && !item.getPostConsultationType().isEmpty()) {
                        postConsultStatusLayout.setVisibility(View.VISIBLE);
                        postConsultTypeLayout.setVisibility(View.VISIBLE);
                        postConsultType.setTextColor(getResources().getColor(R.color.callGreen));
                        postConsultType.setText(item.getPostConsultationType());
                        if (item.getPostConsultationStatus().equalsIgnoreCase("Pending")) {
                            postConsultStatus.setText("Pending");
                        } else {
                            postConsultStatus.setText(item.getPostConsultationStatus());
                        }

                        postConsultStatus.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The popup receives the prescription id and the referralRecordId
                                // taken from the intent extras.
                                AppUtils.showPostConsultPopup(ProviderPreviewPrescriptionNew.this, item.getId(), referralRecordId);
                            }
                        });
                    }
                    else {
                        postConsultStatusLayout.setVisibility(View.GONE);
                        postConsultTypeLayout.setVisibility(View.GONE);
                    }
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            // When there is no signature URL, a fixed blank signature image is loaded so the view
            // always receives an image.
            if (item.getProviderProfile() != null && item.getProviderProfile().getSignatureImageUrl() != null && item.getProviderProfile().getSignatureImageUrl().length() > 0)
                Picasso.with(this).load(item.getProviderProfile().getSignatureImageUrl()).into(imgSignature);
            else
                Picasso.with(this).load("https://res.cloudinary.com/sample-app/image/upload/v1531954203/assets/dashboard/blank_signature.png").into(imgSignature);

            // Both header logo views get the same image, either the provider's logo or a default
            // clinic image.
            if (item.getProviderProfile() != null && item.getProviderProfile().getLogoImageUrl() != null && item.getProviderProfile().getLogoImageUrl().length() > 0){
                Picasso.with(this).load(item.getProviderProfile().getLogoImageUrl()).into(doctorLogoImage);
                Picasso.with(this).load(item.getProviderProfile().getLogoImageUrl()).into(doctorLogoImageNew);
            }

            else
            {
                Picasso.with(this).load("https://res.cloudinary.com/sample-app/raw/upload/v1528542042/assets/dashboard/images/billing/clinic_img.png").into(doctorLogoImage);
                Picasso.with(this).load("https://res.cloudinary.com/sample-app/raw/upload/v1528542042/assets/dashboard/images/billing/clinic_img.png").into(doctorLogoImageNew);
            }
            if (item.getBarCodeImageUrl() != null && item.getBarCodeImageUrl().length() > 0)
                Picasso.with(this).load(item.getBarCodeImageUrl()).into(barcodeImageView);


            // A null recordType fills the header from the logged-in provider's stored profile. Any
            // other value, including an empty string, uses the provider profile inside
            // mPrescriptionData.
            if(recordType==null){
                ProviderLoginResponse doctorprofile = DoctorPrefs.getProviderLoginResponse(this);
                drNameTextView.setText(doctorprofile.getName());
                drNameTextViewNew.setText(doctorprofile.getName());
                if(doctorprofile.getTitle()!=null && doctorprofile.getTitle().length()>0)
                    doctorSpecialityTextView.setText(doctorprofile.getTitle());
                else
                    doctorSpecialityTextView.setVisibility(View.GONE);

                if(doctorprofile.getAddress()!=null && doctorprofile.getAddress().length()>0){
                    addressTextView.setText(doctorprofile.getAddress());
                    addressTextViewNew.setText(doctorprofile.getAddress());
                } else {
                    addressTextView.setVisibility(View.GONE);
                    addressTextViewNew.setVisibility(View.GONE);
                }

                if(doctorprofile.getPhoneNumber()!=null && doctorprofile.getPhoneNumber().length()>0){
                    numberTextView.setText(doctorprofile.getPhoneNumber());
                } else
                    numberTextView.setVisibility(View.GONE);
            }
            else {
                // This branch reads mPrescriptionData rather than item. Every caller here passes
                // mPrescriptionData as item, so both are the same object. Any exception inside
                // stops the header update at that point.
                try {
                    // The registration number is shown only when it has at least 3 characters.
                    // "12" hides the row, while "12345" shows "Regd. No : 12345".
                    if (mPrescriptionData.getProviderProfile().getRegistrationNumber()!=null && mPrescriptionData.getProviderProfile().getRegistrationNumber().length()>=3) {
                        try {
                         registrationNo.setText("Regd. No : " + mPrescriptionData.getProviderProfile().getRegistrationNumber());
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                            registrationNo.setVisibility(View.GONE);
                        }
                    }
                else
                    registrationNo.setVisibility(View.GONE);

                    try {
                        // feeVisiblePrescription defaults to true and is changed only by
                        // setFeeVisibleAndDoctorType. The fee therefore shows unless a matching
                        // referral target turns it off.
                        if(feeVisiblePrescription)
                        {
                            consultationFeeNew.setVisibility(View.VISIBLE);
                            consultationFeeNew.setText("Consultation Fee : "+ mPrescriptionData.getProviderProfile().getConsultationFee());
                        }
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                txtSummaryTimings.setText(mPrescriptionData.getProviderProfile().getSummaryTimings());

                    if(mPrescriptionData.getProviderProfile().getSpecialities()!=null)
                doctorSpecialityTextView.setText(""+mPrescriptionData.getProviderProfile().getSpecialities());


                if(mPrescriptionData.getProviderProfile().getPersonalDetail().getName()!=null && mPrescriptionData.getProviderProfile().getPersonalDetail().getName().length()>0){
                    drNameTextView.setText(mPrescriptionData.getProviderProfile().getPersonalDetail().getName());
                    drNameTextViewNew.setText(mPrescriptionData.getProviderProfile().getPersonalDetail().getName());
                }


                if(mPrescriptionData.getProviderProfile().getPersonalDetail().getAddress()!=null && mPrescriptionData.getProviderProfile().getPersonalDetail().getAddress().length()>0){
                    addressTextView.setText(mPrescriptionData.getProviderProfile().getPersonalDetail().getAddress());
                    addressTextViewNew.setText(mPrescriptionData.getProviderProfile().getPersonalDetail().getAddress());
                }

                    if(mPrescriptionData.getProviderProfile().getQualifications()!=null && mPrescriptionData.getProviderProfile().getQualifications().size()>0){
                        qualificationTextView.setText(AppUtils.stripJsonDecorations(mPrescriptionData.getProviderProfile().getQualifications().toString()));
                        qualificationTextViewNew.setText(AppUtils.stripJsonDecorations(mPrescriptionData.getProviderProfile().getQualifications().toString()));
                    }

                    if(mPrescriptionData.getProviderProfile().getContactNumbers()!=null && mPrescriptionData.getProviderProfile().getContactNumbers().size()>0)
                        if(mPrescriptionData.getProviderProfile().getContactNumbers().get(0).getNumber()!=null && mPrescriptionData.getProviderProfile().getContactNumbers().get(0).getNumber().length()>0)
                            numberTextView.setText(mPrescriptionData.getProviderProfile().getContactNumbers().get(0).getNumber());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Patient details come from the patientId extra parsed in getIntentData, not from the
            // prescription.
            if (mPatientInfo != null) {
                if (mPatientInfo.getProfileImageUrl() != null && mPatientInfo.getProfileImageUrl().length() > 0)
                    Picasso.with(this).load(mPatientInfo.getProfileImageUrl()).into(patientProfileImageView);
                else
                    Picasso.with(this).load(AppUtils.getDefaultAvatarUrl("", mPatientInfo.getPatientSex())).into(patientProfileImageView);


                if (mPatientInfo.getPatientName() != null && mPatientInfo.getPatientName().length() > 0)
                    patientNameTextView.setText(mPatientInfo.getPatientName());

                patientAdditionalInfoTextView.setText(AppUtils.joinAddressParts(mPatientInfo.getUid(), mPatientInfo.getPatientAge(), mPatientInfo.getPatientAgeString(), mPatientInfo.getPatientSex()));

                patientAddressTextView.setText(mPatientInfo.getPatientAddress());
            }
                dateTextView.setText(item.getCreationDate());

            // In template mode the date row shows the template name instead of the creation date.
            if(isForViewTemplate)
                dateTextView.setText(item.getTemplateName());
            txtInstruction.setText(AppUtils.stripJsonDecorations(item.getInstruction()));
        }
    }

    private void loadHeaderData() {
    }

    private void setSenderProfileInfo()
    {
        try {
            String address="",number = "",name="";
            // Editing is hidden for the patient app and for outgoing or MedicalOfficer referrals.
            // In every other case the layout's visibility is kept.
            if ("patient".equals(apptype) || "OutGoing".equalsIgnoreCase(referralType) || "MedicalOfficer".equalsIgnoreCase(referralType)) {
                editButton.setVisibility(View.GONE);
            }
            chemistInfo.setVisibility(View.VISIBLE);
            // Any missing part of the sender profile, including an empty contact list, stops the
            // reads here and leaves the remaining values as empty strings.
            try {
                name = mPrescriptionData.getSenderProfile().getPersonalDetail().getName();
                address = mPrescriptionData.getSenderProfile().getPersonalDetail().getAddress();
                number = mPrescriptionData.getSenderProfile().getContactNumbers().get(0).getNumber();
            }
            catch (Exception e)
            {
            }

            // With name "X", address "A" and number "1", the line reads "... - X | A | 1". A
            // number only gives "... - X | 1", an address only gives "... - X | A", and neither
            // gives "Health Partner E-clinic - X".
            if(!address.isEmpty() && !number.isEmpty()){
                name ="Health Partner  E-clinic - "+name+" | "+address+" | "+number;
            }else if(address.isEmpty() && !number.isEmpty()){
                name ="Health Partner E-clinic - "+name+" | "+number;
            }else if(!address.isEmpty()){
                name ="Health Partner E-clinic - "+name+" | "+address;
            }else{
                name ="Health Partner E-clinic - "+name;
            }
            chemistInfo.setText(name);
        }
        catch (Exception e)
        {
                e.printStackTrace();
        }
    }


    private void openGeneratedPDF(){

        // The path must resolve to the file createPdf wrote, Download/careapp under external
        // storage, named by the first four characters of args. Any later call that resets args,
        // such as getBitmapByView, changes which file this opens. The authority must match the
        // FileProvider declared for the app.
        Uri path = FileProvider.getUriForFile(this,"com.jiyyo.lyfe.fileprovider",new File(new File(Environment.getExternalStorageDirectory(),"Download/careapp"),args.substring(0,4)+".pdf"));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The grant lets the chosen viewer read the file through the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(path,getMimeTypeFromExtension("pdf"));
        startActivity(Intent.createChooser(intent,"Open pdf with"));

        // This restores the buttons hidden before the capture and clears the progress view shown
        // when the download started.
        layout_edit_download.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
    }

    /**
     * This returns the type registered for the extension, e.g. "pdf" gives "application/pdf".
     */
    public static String getMimeTypeFromExtension(String extension) {
        if (extension != null) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            return mime.getMimeTypeFromExtension(extension);
        }
        return "application/" + extension;
    }

    private String args;


    private void createPdf(){
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // The page is 650 × 842 points. The captured bitmap is scaled to exactly that size, each
        // axis separately: a 1080 × 2400 capture is scaled by about 0.60 horizontally and 0.35
        // vertically, so the whole prescription lands on one page.
        int hight = 842;
        int width = 650;
        PdfDocument pdfDocument = new PdfDocument();
        PdfDocument.PageInfo mypageinfo = new PdfDocument.PageInfo.Builder(width,hight,1).create();
        PdfDocument.Page myPage = pdfDocument.startPage(mypageinfo);
        Canvas canvas = myPage.getCanvas();
        Paint mypaint = new Paint();
        canvas.drawPaint(mypaint);
        bitmap = Bitmap.createScaledBitmap(bitmap,width,hight,true);
        mypaint.setColor(Color.BLUE);
        canvas.drawBitmap(bitmap,0,0,null);
        pdfDocument.finishPage(myPage);

        try{
            File dir = new File( Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)+"/careapp");
            if(!dir.isDirectory())
                dir.mkdirs();
            // args holds a 32-character hex UUID and only its first four characters name the file,
            // e.g. "3f9a.pdf". openGeneratedPDF rebuilds the path from args, so args must be set
            // before that call.
            args=UUID.randomUUID().toString().replace("-", "");

            File filePath = new File(dir,args.substring(0,4)+".pdf");
            pdfDocument.writeTo(new FileOutputStream(filePath));

        }catch (Exception e){
            e.printStackTrace();
            Toast.makeText(ProviderPreviewPrescriptionNew.this, "Something wrong: " + e.toString(), Toast.LENGTH_LONG).show();
        }
        pdfDocument.close();
        openGeneratedPDF();
    }

    public static Bitmap getBitmapFromView(View view) {
        // Unlike loadBitmapFromView, this paints the view's background first, or white when there
        // is none, so the result has no transparent areas. The view's width and height must be
        // nonzero or createBitmap throws.
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null)
            bgDrawable.draw(canvas);
        else
            canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return returnedBitmap;
    }

    public static Bitmap loadBitmapFromView(View v, int width, int height) {
        // Only the view itself is drawn, with no background fill, so areas the view leaves
        // transparent stay transparent in the bitmap.
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.draw(c);
        return b;
    }

    public static Bitmap blacknwhite(View image, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888); //creates a new bitmap to draw the greyscale onto

        Canvas c = new Canvas(bitmap); //basically a utility class to help draw onto a bitmap

        ColorMatrix cm = new ColorMatrix(); //4x5 matrix for transforming the color
        cm.setSaturation(0); // this will make a greyscale bitmap

        Paint p = new Paint(); //we're going to apply this paint to the bitmap. Painting onto a canvas with a paint applied to it will draw the color onto the bitmap using the settings from the paint
        p.setColorFilter(new ColorMatrixColorFilter(cm)); //the ColorMatrixColorFilter converts the bitmap pixel data using our 4x5 matrix
        c.drawBitmap(loadBitmapFromView(image, width, height), 0, 0, p); //draw the view's bitmap onto 'c' using the paint 'p', which converts the colors to greyscale as it draws

        return bitmap;
    }


    public Bitmap getBitmapByView(ScrollView scrollView) {
        int h = 0;
        Bitmap bitmap = null;
        // The height is the sum of the children's heights, so content scrolled off screen is
        // included. Each child's background is set to white permanently, not only for the capture.
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
            scrollView.getChildAt(i).setBackgroundResource(R.color.white);
        }
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);

            // create a media file name
        FileOutputStream fos = null;
        try {
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/careapp");
            if (!dir.isDirectory())
                dir.mkdirs();
            // This overwrites args, the same field createPdf and openGeneratedPDF use to build the
            // PDF file name.
            args = UUID.randomUUID().toString().replace("-", "");

            File mediaFile = new File(dir, args.substring(0,4) + ".png");
            fos = new FileOutputStream(mediaFile);

        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        }
        // save image into the downloads folder
        if (fos != null) {
            try {
                // PNG is lossless, so the quality value 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
            } catch (IOException e) {
            }
        }
        return bitmap;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // EDIT_PRESCRIPTION is the request code used when opening the edit screen, and a successful edit closes
        // this preview.
        if(requestCode==Prescription.EDIT_PRESCRIPTION)
        {
            if(resultCode==RESULT_OK)
            {
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        int id = v.getId();
        if (id == R.id.downloadButton) {
            // capture the prescription view after 3s on a background thread and save it as pdf.
            try {
                // These are hidden before the capture so the buttons and post-consultation rows do
                // not appear in the PDF. openGeneratedPDF shows layout_edit_download again.
                layout_edit_download.setVisibility(View.GONE);
                postConsultTypeLayout.setVisibility(View.GONE);
                postConsultStatusLayout.setVisibility(View.GONE);
                progressView.setVisibility(View.VISIBLE);
                Thread pdfThread = new Thread() {
                    @Override
                    public void run() {
                        try {
                            // sleep the thread for 3 seconds before prescription pdf generate.
                            Thread.sleep(3000);
                        } catch (InterruptedException e) {
                        }
                        // Views must be drawn on the UI thread, so only the wait runs on the
                        // background thread and the capture is posted back.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The capture uses linearlayoutMainView's current size. It must
                                // have been laid out with nonzero width and height, or
                                // Bitmap.createBitmap throws.
                                bitmap = blacknwhite(linearlayoutMainView, linearlayoutMainView.getWidth(), linearlayoutMainView.getHeight());
                                createPdf();
                            }
                        });
                    }
                };
                pdfThread.start();
            }
            catch (Exception e) {
                AppUtils.reportError(e, this, progressView);
            }
        }
        else {
            if (id == R.id.editButton){
                // check configuration on prescription enabled.
                if (DoctorPrefs.getBoolean(ProviderPreviewPrescriptionNew.this, "advanceprescription"))
                    addPrescriptionIntent = new Intent(ProviderPreviewPrescriptionNew.this, ProviderAddNewPrescriptionActivity.class);
                    // for normal prescription.
                else
                    addPrescriptionIntent = new Intent(ProviderPreviewPrescriptionNew.this, ProviderAddNewUiPrescriptionActivity.class);


                // Both extras carry the objects' toString() output, and a missing patient is
                // passed as null. Request code EDIT_PRESCRIPTION ties the
                // result to onActivityResult, which closes this preview when the edit returns
                // RESULT_OK.
                addPrescriptionIntent.putExtra("patientId",mPatientInfo != null ? mPatientInfo.toString() : null);
                addPrescriptionIntent.putExtra("foredit",true);
                addPrescriptionIntent.putExtra("prescriptionData",mPrescriptionData.toString());
                startActivityForResult(addPrescriptionIntent,Prescription.EDIT_PRESCRIPTION);
            }
        }
    }

    @Subscribe
    public void onEvent(Event event) {
        // The progress view is hidden for every event status, including ones no case handles.
        progressView.setVisibility(View.GONE);
        switch (event.getStatus()) {
            case -1:
                if (!AppUtils.isBlank(event.getMessage())) {
                    // The dialog text is fixed. The event message only decides whether the dialog
                    // is shown at all.
                    AppUtils.showConfirmDialog(ProviderPreviewPrescriptionNew.this, "No prescription record found!");
                }
                break;

            case 5237:
                PrescriptionResponse response = AppUtils. createGson().fromJson(event.getMessage(), PrescriptionResponse.class);
                if (response.getPayload().size() > 0 && response.getPayload() != null && response.getPayload().size() > 0){
                    mPrescriptionData = response.getPayload().get(0);

                    try {
                        // Referral targets are applied before loadPrescriptionData because that
                        // call reads feeVisiblePrescription when it fills the consultation fee.
                        // Swapping the two would render with the previous value, which is true by
                        // default.
                        setReferralTargetsData(mPrescriptionData.getProviderProfile().getIdn());
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                    loadPrescriptionData(mPatientInfo, mPrescriptionData);
                }
                break;
            case 52371:
                try {
                    // Clearing recordType makes loadPrescriptionData fill the doctor header from
                    // the logged-in provider's stored profile instead of the provider profile
                    // inside the prescription.
                    recordType=null;
                    Log.d("ModelPrescription",event.getPrescriptions().toString());

                    JsonElement str = AppUtils.createGson().toJsonTree(event.getPrescriptions(), new TypeToken<List<ModelPrescription>>() {}.getType());
                    if(!str.isJsonArray())
                        break;
                    str = str.getAsJsonArray();

                    Log.d("ModelPrescription", "str : " + str);
                    JSONArray array = new JSONArray(str.toString());
                    Log.d("ModelPrescription", "array : " + array);
                    JSONObject jsonObject = new JSONObject();
                    // Wrapping the array as {"payload": [...]} lets the same PrescriptionResponse
                    // model used for the network reply parse these records too.
                    jsonObject.put("payload", array);
                    Log.d("ModelPrescription", jsonObject.toString());
                    PrescriptionResponse prescriptionResponse1 = new Gson().fromJson(jsonObject.toString(),
                            PrescriptionResponse.class);
                    if(prescriptionResponse1 .getPayload().size() > 0 && prescriptionResponse1 != null && prescriptionResponse1.getPayload().size() > 0) {
                        mPrescriptionData = prescriptionResponse1.getPayload().get(0);
                        loadPrescriptionData(mPatientInfo, mPrescriptionData);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;
            case 5249:
                Toast.makeText(this,"QrCODE status successfully changed"+event.getMessage(),Toast.LENGTH_SHORT).show();
                // Reloading reruns loadPrescriptionData, and the dedupe in the list builders keeps
                // rows from being added twice.
                loadPrescription(mPrescriptionId);
                break;
            case 54121:
                Toast.makeText(this,"Postconsultation status successfully changed",Toast.LENGTH_SHORT).show();
                loadPrescription(mPrescriptionId);
                break;
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag is cleared before the restart so the new instance, which runs onResume again,
        // does not restart itself in a loop. finish() followed by startActivity(getIntent())
        // rebuilds the screen with the same extras.
        Boolean REFRESH_PREVIOUS_SCREEN = DoctorPrefs.getBoolean(this, "REFRESH_PREVIOUS_SCREEN");
        if (REFRESH_PREVIOUS_SCREEN != null && REFRESH_PREVIOUS_SCREEN) {
            DoctorPrefs.saveBoolean(this, "REFRESH_PREVIOUS_SCREEN",false);
            finish();
            startActivity(getIntent());
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    void run() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.writeTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);

        final OkHttpClient client = builder.build();
        Request.Builder builder_req = new Request.Builder();
        builder_req.url(ApiUrls.buildUrl(this, "jws/prescription/downloadPrescription") + "?id=" + mPrescriptionData.getId());
        client.newCall(builder_req.build()).enqueue(new Callback() { //async
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                call.cancel();
                AppUtils.handleError(e, ProviderPreviewPrescriptionNew.this, null, null);
            }

            @Override
            public void onResponse(Call call, final Response response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AppUtils.openDownloadedPdf(ProviderPreviewPrescriptionNew.this, response, "Prescription_" + mPrescriptionData.getId() + ".pdf");
                        progressView.setVisibility(View.GONE);
                    }
                });
            }
        });
    }


    private void setFeeVisibleAndDoctorType(String idn) {
        try {

            // There is no break, so when several targets match the idn (case-insensitively) the
            // last one sets the fee flag and the doctor type. No match leaves both unchanged.
            for(int i=0;i<manageReferralTargetPojoClassArrayList.size() ;i++)
            {
                if(manageReferralTargetPojoClassArrayList.get(i).getDoctoridn().equalsIgnoreCase(idn))
                {
                    feeVisiblePrescription= manageReferralTargetPojoClassArrayList.get(i).isFeeVisiblePrescription();
                    doctorType= manageReferralTargetPojoClassArrayList.get(i).getDoctorType();
                    setFollowupPeriodMessage(doctorType);
                }
            }
        }
        catch (Exception e)
        {
            AppUtils.reportError(e,this, null);
        }
    }

    private void setFollowupPeriodMessage(String doctorType) {
        try {
            followupPeriodMessage.setText(AppUtils.formatConfiguredMessage("FOLLOW_UP_PERIOD_MESSAGE", doctorType));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void setReferralTargetsData(String idn) {
        try {
            ReferralTargetsPojo model = new Gson().fromJson(DoctorPrefs.getString(this,
                        "REFERRAL_TARGETS_DATA"), ReferralTargetsPojo.class
                );
            // Only the first payload entry's targets are used. Any failure, such as missing stored
            // data, is reported and leaves the fee flag and doctor type at their current values.
            manageReferralTargetPojoClassArrayList = new ArrayList<>(
                    model.getPayload().get(0).getReferralTargetPojoClasses()
            );
            setFeeVisibleAndDoctorType(idn);
        }catch (Exception e)
        {
            AppUtils.reportError(e,this,null);
        }
    }
}
