package com.calsafen.jiyyo.patient_data;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.care_provider.ProviderAddEditComment;
import com.calsafen.jiyyo.care_provider.fragment.ProviderCaseHistoryFragment;
import com.calsafen.jiyyo.download.DownloadHelper;
import com.calsafen.jiyyo.model.FileUploadManager;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Attachment;
import com.calsafen.jiyyo.model.bean.AttachmentBean;
import com.calsafen.jiyyo.model.bean.CommentBean;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.GetProfileDataBean;
import com.calsafen.jiyyo.model.bean.MyPatientsBean;
import com.calsafen.jiyyo.model.bean.PatientInfoPayload;
import com.calsafen.jiyyo.model.bean.ReferralComment;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.CameraHelper;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.patient_data.pojoclass.MedicalRecordPojoClass;
import com.calsafen.jiyyo.patient_data.pojoclass.PatientHomePagePojoClass;
import com.darsh.multipleimageselect.activities.AlbumSelectActivity;
import com.darsh.multipleimageselect.models.Image;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.gson.Gson;
import com.jiyyo.lyfe.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.models.sort.SortingTypes;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import uripath.util.helper.FileUtil;

public class PatientMedicalRecordActivity extends PatientBaseActivity {
    RecyclerView horizontalFamilyInfoRecyclerView, reportRecyclerView;
    ArrayList<PatientHomePagePojoClass> horizontalFamilyInfoArrayList;
    ArrayList<MedicalRecordPojoClass> medicalRecordImageShowPojoClassArrayList, medicalRecordVerticalArraylist;
    ImageView showMoreImageView, uploadPreviewImageView;
    RelativeLayout closeButton, uploadButton, donetopButton, selectDocumentButton, showMoreRelativeLayout;
    RelativeLayout reportTypeRelativeLayout1, reportTypeRelativeLayout2, reportTypeRelativeLayout3, reportTypeRelativeLayout4, reportTypeRelativeLayout5, reportTypeRelativeLayout6, reportTypeRelativeLayout7, reportTypeRelativeLayout8, reportTypeRelativeLayout9, reportTypeRelativeLayout10, reportTypeRelativeLayout11, reportTypeRelativeLayout12, reportTypeRelativeLayout13, reportTypeRelativeLayout14, reportTypeRelativeLayout15, reportTypeRelativeLayout16;
    TextView showMoreTextView, reportTypeTextView1, reportTypeTextView2, reportTypeTextView3, reportTypeTextView4, reportTypeTextView5, reportTypeTextView6, reportTypeTextView7, reportTypeTextView8, reportTypeTextView9, reportTypeTextView10, reportTypeTextView11, reportTypeTextView12, reportTypeTextView13, reportTypeTextView14, reportTypeTextView15, reportTypeTextView16;
    private LinearLayout reportTypeLayout2, reportTypeLayout3;
    CircularProgressView m_progressView, m_progressViewFullScreen;
    TextView messageTextView;
    RelativeLayout navigationButton;
    private String mAction = "MyMedicalRecords";
    private EditText searchEditText;


    View mConvertView;
    EditText etComment;

    int last_selected_position = -1;
    private final List<HorizontalFamilyInfoRecyclerViewAdapter.MyViewHolderClass> _holderList = new ArrayList<>();



    //File Upload
    protected Uri imageUrl;
    protected Dialog dialogOption;
    AlertDialog alertDialog;
    protected String attachmentName, attachmentNameStr;
    protected List<String> attachmentNameList;
    private ArrayList<Uri> docPaths = new ArrayList<>();

    private int progressBarStatus = 0;
    private Handler progressBarbHandler = new Handler();
    private long fileSize = 0;
    private boolean showReportTypes = false;
    private int selectedReportTypeIndex = -1;
    TextView reportTypeTextView;

    protected GetProfileDataBean patientRecord;
    String commentidt1,patientidt1;
    protected CommentBean commentBean = new CommentBean();
    protected ArrayList<CommentBean> arrayList = new ArrayList<>();
    private ArrayList<CommentBean> reportInfoPojoClassArrayList;
    HorizontalFamilyInfoRecyclerViewAdapter horizontalFamilyInfoRecyclerViewAdapter;
    String patientId, recordId;
    private boolean flag;
    MedicalRecordViewAdapter medicalRecordViewAdapter;
    private ProgressDialog progressBar;

    private ProviderAddEditComment editComment;

    /**
     * progressView must already be set, so initView has to run before this. The patient comes from
     * the "SELECTED_PATIENT_ID" preference, and the result arrives as event 138.
     */
    private void getAllMedicalRecordsForPatient() {
        try {
            progressView.setVisibility(View.VISIBLE);
            String patientId = DoctorPrefs.getString(this, "SELECTED_PATIENT_ID");
            ModelManager.getInstance().getPatientsManager().getAllMedicalRecordsForPatient(this, patientId);
        } catch (Exception e) {
            AppUtils.reportError(e,this,progressView);
        }
    }

    /**
     * The family list result arrives as event 2057.
     */
    private void hitApiLoadFamily() {
        try {
            progressView.setVisibility(View.VISIBLE);
            String doctorId = DoctorPrefs.getString(this, "USERNAME");
            ModelManager.getInstance().getPatientsManager().getFamilyMembers(this, doctorId);

        } catch (Exception e) {
            AppUtils.reportError(e,this,progressView);
        }
    }

    private void hitDeleteCommentApi(String patientId, String commentId) {
        try {
            ModelManager.getInstance().getPatientsManager().deleteCommentRecord(this, commentId, patientId);
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.reportError(e,this,null);
        }
    }

    private void initView() {
        medicalRecordImageShowPojoClassArrayList = new ArrayList<>();
        medicalRecordVerticalArraylist = new ArrayList<>();

        //initiallize all view
        navigationButton = (RelativeLayout) findViewById(R.id.navigationButton);
        reportRecyclerView = (RecyclerView) findViewById(R.id.reportRecyclerView);
        progressView = (CircularProgressView) findViewById(R.id.progress_view);
        horizontalFamilyInfoRecyclerView = (RecyclerView) findViewById(R.id.horizontalFamilyInfoRecyclerView);
        horizontalFamilyInfoRecyclerView.setNestedScrollingEnabled(false);
        horizontalFamilyInfoRecyclerView.setVisibility(View.VISIBLE);
        reportInfoPojoClassArrayList = new ArrayList<>();
        horizontalFamilyInfoArrayList = new ArrayList<>();
        messageTextView = findViewById(R.id.messageTextView);

        //use to hide keyboard
        AppUtils.attachHideKeyboardListener(getWindow().getDecorView().getRootView(), PatientMedicalRecordActivity.this);
    }

    private void listener() {
        navigationButton.setOnClickListener(this);
    }

    /**
     * The views, the selected type and commentBean are reset, so nothing of the previous dialog
     * names or uploads the next record.
     */
    private void resetAddReportDialog() {
        resetReportTypeBackground(mConvertView);
        selectedReportTypeIndex = -1;
        reportTypeTextView = null;
        commentBean = new CommentBean();
        showHideReportTypes(showReportTypes);
        etComment.setText("");

        RequestCreator requestCreator = Picasso.with(this).load(R.drawable.bg_dash_orange_item_color);
        requestCreator.noFade();
        requestCreator.into(uploadPreviewImageView);

    }

    /**
     * Tiles and labels are found by building resource names from a 1-based index, for example
     * "reportTypeRelativeLayout3". The layout must define an id for every index up to
     * attachmentNameList.size(), or findViewById returns null here. attachmentNameList must
     * already be set by setAttachmentNameList.
     */
    private void resetReportTypeBackground(View convertView) {

        for (int i=1; i<=attachmentNameList.size(); i++ ) {
            int relativeLayoutID = getResources().getIdentifier("reportTypeRelativeLayout"+i, "id", getPackageName());
            int textViewID = getResources().getIdentifier("reportTypeTextView"+i, "id", getPackageName());
            RelativeLayout currentRelativeLayout = (RelativeLayout) convertView.findViewById(relativeLayoutID);
            currentRelativeLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_silver_dark_rec));
            TextView currentTextView = convertView.findViewById(textViewID);
            currentTextView.setTextColor(getResources().getColor(R.color.specializationUnSelectedColor));
        }
    }
    /**
     * The selected label is kept in reportTypeTextView, and uploadReport reads the report name
     * from it.
     */
    private void selectReportType(int index) {
        int relativeLayoutID = getResources().getIdentifier("reportTypeRelativeLayout"+index, "id", getPackageName());
        int textViewID = getResources().getIdentifier("reportTypeTextView"+index, "id", getPackageName());
        RelativeLayout currentRelativeLayout = (RelativeLayout) mConvertView.findViewById(relativeLayoutID);
        currentRelativeLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_dash_orange_item_color));
        reportTypeTextView = mConvertView.findViewById(textViewID);
        reportTypeTextView.setTextColor(getResources().getColor(R.color.whiteColor));

    }
    /**
     * This changes only the tile's look. reportTypeTextView keeps pointing at the label.
     */
    private void unSelectReportType(int index) {
        int relativeLayoutID = getResources().getIdentifier("reportTypeRelativeLayout"+index, "id", getPackageName());
        int textViewID = getResources().getIdentifier("reportTypeTextView"+index, "id", getPackageName());

        RelativeLayout currentRelativeLayout = (RelativeLayout) mConvertView.findViewById(relativeLayoutID);
        currentRelativeLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_silver_dark_rec));

        TextView currentTextView = mConvertView.findViewById(textViewID);
        currentTextView.setTextColor(getResources().getColor(R.color.specializationUnSelectedColor));
    }

    /**
     * This reads entries 0 to 15 unconditionally, so AppUtils.getReportTypes() must return at
     * least 16 names. A shorter list throws IndexOutOfBoundsException. Label n shows list entry
     * n-1.
     */
    private void setAttachmentNameList() {
        attachmentNameList = AppUtils.getReportTypes();

        reportTypeTextView1.setText(attachmentNameList.get(0));
        reportTypeTextView2.setText(attachmentNameList.get(1));
        reportTypeTextView3.setText(attachmentNameList.get(2));
        reportTypeTextView4.setText(attachmentNameList.get(3));
        reportTypeTextView5.setText(attachmentNameList.get(4));
        reportTypeTextView6.setText(attachmentNameList.get(5));
        reportTypeTextView7.setText(attachmentNameList.get(6));
        reportTypeTextView8.setText(attachmentNameList.get(7));
        reportTypeTextView9.setText(attachmentNameList.get(8));
        reportTypeTextView10.setText(attachmentNameList.get(9));
        reportTypeTextView11.setText(attachmentNameList.get(10));
        reportTypeTextView12.setText(attachmentNameList.get(11));
        reportTypeTextView13.setText(attachmentNameList.get(12));
        reportTypeTextView14.setText(attachmentNameList.get(13));
        reportTypeTextView15.setText(attachmentNameList.get(14));
        reportTypeTextView16.setText(attachmentNameList.get(15));


        showHideReportTypes(showReportTypes);
    }

    /**
     * Report types start at row 1. Collapsing hides rows 2 and 3 and switches the toggle to its
     * "show more" icon and text.
     */
    private void showHideReportTypes(boolean showReportTypes) {
        if (!showReportTypes) {
            reportTypeLayout2.setVisibility(View.GONE);
            reportTypeLayout3.setVisibility(View.GONE);
            showMoreImageView.setImageResource(R.drawable.plus_patient);
            showMoreTextView.setText(getResources().getString(R.string.showMoreText));
        } else {
            reportTypeLayout2.setVisibility(View.VISIBLE);
            reportTypeLayout3.setVisibility(View.VISIBLE);
            showMoreImageView.setImageResource(R.drawable.minus_patient);
            showMoreTextView.setText(getResources().getString(R.string.showLessText));
        }
    }

    private void setHorizontalFamilyInfo(ArrayList<PatientHomePagePojoClass> listArray) {
        horizontalFamilyInfoRecyclerViewAdapter = new HorizontalFamilyInfoRecyclerViewAdapter(getApplicationContext(), listArray);
        horizontalFamilyInfoRecyclerView.setItemAnimator(new DefaultItemAnimator());
        horizontalFamilyInfoRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        horizontalFamilyInfoRecyclerView.setAdapter(horizontalFamilyInfoRecyclerViewAdapter);
    }

    /**
     * The dialog is reset before it is built, so it opens with default tiles, an empty comment and
     * the placeholder preview.
     */
    private AlertDialog showAddReportDialog(View convertView) {

        resetAddReportDialog();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            super.checkPermission(this);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(PatientMedicalRecordActivity.this);
        // The popup view is inflated once and reused for every dialog. A view can have only one
        // parent, so it is detached from the previous dialog's container before setView; otherwise
        // the builder throws IllegalStateException on the second open.
        if (convertView.getParent() != null) {
            ((FrameLayout) convertView.getParent()).removeView(convertView);
        }
        builder.setView(convertView);
        AlertDialog dialog = builder.show();

        //use to hide keyboard
        AppUtils.attachHideKeyboardListener(dialog.getWindow().getDecorView().getRootView(), PatientMedicalRecordActivity.this);
        // Pan mode keeps the comment field visible above the keyboard without resizing the popup
        // layout.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        return dialog;
    }

    /**
     * The server order is reversed for display. A null or empty list leaves the current adapter in
     * place.
     */
    private void showFamilyMembers(List<MyPatientsBean> array) {
        horizontalFamilyInfoArrayList.clear();
        if (array != null && !array.isEmpty()) {
            for (int i = array.size() - 1; i >= 0; i--) {
                horizontalFamilyInfoArrayList.add(new PatientHomePagePojoClass(array.get(i).getId(), array.get(i).getPatientName(), array.get(i).getPatientSex(), array.get(i).getRelationship(), array.get(i).getProfileImageUrl()));
            }
            setHorizontalFamilyInfo(horizontalFamilyInfoArrayList);
        }
    }

    /**
     * Each attachment becomes one row, and comments without attachments produce none. The report
     * name falls back to the attachment's document tags when its name is blank. The empty-message
     * visibility depends on the number of comments, not rows.
     */
    private void showMedicalRecordInfo(List<ReferralComment> comments) {
        medicalRecordVerticalArraylist.clear();
        if (comments != null && comments.size() > 0) {
            for (ReferralComment comment : comments) {
                List<Attachment> attachments = comment.getAttachments();
                if (attachments != null) {
                    for (Attachment attachment : attachments) {
                        String commentText = AppUtils.isBlank(comment.getComment()) ? "" : comment.getComment();
                        String reportName = AppUtils.isBlank(attachment.getName()) ? attachment.getDocumentTags() : attachment.getName();
                        String commentId = AppUtils.isBlank(comment.getId()) ? "" : comment.getId();
                        medicalRecordVerticalArraylist.add(new MedicalRecordPojoClass(commentText, reportName, attachment.getFilePath(),
                                attachment.getCreationDate(), null, comment.getAddedBy(), comment.getFromUserId(), commentId));
                    }
                }
            }
            messageTextView.setVisibility(View.GONE);
        } else {
            messageTextView.setVisibility(View.VISIBLE);
        }
        // A new adapter is created on every load, so the search filter starts again from the full
        // list.
        medicalRecordViewAdapter = new MedicalRecordViewAdapter(getApplicationContext(), medicalRecordVerticalArraylist);
        reportRecyclerView.setLayoutManager(new GridLayoutManager(getApplication(), 1));
        reportRecyclerView.setItemAnimator(new DefaultItemAnimator());
        reportRecyclerView.setAdapter(medicalRecordViewAdapter);
    }

    private void uploadReport(final View convertView) {
        try {

            // The checks run in order: report type first, then an uploaded file. A file counts
            // only once event 1002 has stored a non-blank path as the first attachment of
            // commentBean.
            if (selectedReportTypeIndex == -1) {
                AppUtils.showSnackbar(convertView, "Please select report type");
                AppUtils.hideKeyboardForView(this, convertView);
            } else if (commentBean == null || commentBean.getAttachments() == null || commentBean.getAttachments().size() == 0 ||
                    AppUtils.isBlank(commentBean.getAttachments().get(0).getPath())) {
                AppUtils.showSnackbar(convertView, "Please add a file.");
                AppUtils.hideKeyboardForView(this, convertView);
            } else {
                // selectedReportTypeIndex is 1-based, matching the tile ids, and -1 means nothing
                // is selected. Tile 3 maps to attachmentNameList.get(2).
                String uploadName = attachmentNameList.get(selectedReportTypeIndex-1);

                // Progress bar for medical record upload
                m_progressView.setVisibility(View.GONE);
                alertDialog.dismiss();

                //  comment bean set
                if (etComment.getText() != null && etComment.getText().length() > 0) {
                    commentBean.setComment(etComment.getText().toString());
                }
                // The typed comment replaces the one set when the file arrived only if it is
                // non-empty. Name and title always take the visible label of the last selected
                // tile.
                if (reportTypeTextView != null) {
                    commentBean.setName(reportTypeTextView.getText().toString());
                    commentBean.setTitle(reportTypeTextView.getText().toString());
                } else if (reportTypeTextView == null) {
                    AppUtils.showSnackbar(convertView, "Please select the report type.");
                    return;
                }

                recordId = DoctorPrefs.getString(this, "SELECTED_PATIENT_ID");
                patientId = DoctorPrefs.getString(this, "PRIMARY_PATIENT_ID ");

                ModelManager.getInstance().getGetProfileManager().addCommentReport(this, recordId, patientId, commentBean, uploadName);

                if (alertDialog.isShowing()) {
                    m_progressView.setVisibility(View.GONE);
                    alertDialog.dismiss();


                }
            }
        } catch (Exception e) {
            AppUtils.reportError(e,this,progressView);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

        // Gallery result. AlbumSelectActivity is started with a limit of 1, so only the first
        // image is used. Only a non-null intent is checked here, not resultCode.
        if (requestCode == 2000) {

            if (imageReturnedIntent != null) {
                ArrayList<Image> images =
                        imageReturnedIntent.getParcelableArrayListExtra("images");
                String selectedPath = images.get(0).path;

                // The local file is previewed first. The spinner and hidden upload button then
                // stay in that state until event 1002, or an error, changes them.
                RequestCreator requestCreator = Picasso.with(this).load(new File(selectedPath));
                requestCreator.noFade();
                requestCreator.into(uploadPreviewImageView);
                m_progressView.setVisibility(View.VISIBLE);
                mConvertView.findViewById(R.id.uploadButton).setVisibility(View.GONE);
                try {
                    Uri imageUri = Uri.parse(selectedPath);
                    AppUtils.compressImageIfNeeded(imageUri,this);
                    FileUploadManager.uploadFile(this, imageUri.getPath(),m_progressView);
                } catch (Exception e) {
                    AppUtils.showGalleryError(this, null, uploadPreviewImageView, m_progressView, R.id.uploadButton);
                    AppUtils.reportException(getBaseContext(),e);
                }
            }
        }

        // Camera result. On API 23 and above the photo is read from the Uri saved in imageUrl
        // before the camera was opened. Below that it is read from the returned intent.
        if (requestCode == 1888 && resultCode == Activity.RESULT_OK) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                AppUtils.handleCapturedImage(imageUrl, this, null, uploadPreviewImageView, m_progressView, R.id.uploadButton);
            } else {
                AppUtils.handleCameraResult(imageReturnedIntent, this, null, uploadPreviewImageView, m_progressView, R.id.uploadButton);
            }
        }

        // Any cancelled request, whatever its code, hides the popup spinner.
        if (resultCode == RESULT_CANCELED) {
            m_progressView.setVisibility(View.GONE);
        }

        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            m_progressView.setVisibility(View.VISIBLE);
            Uri originalUri = imageReturnedIntent.getData();
            String imagePath = FileUtil.getPath(originalUri, getApplicationContext());

            try {
                // Bytes are divided by 1024 as a long before widening to double, so the size is
                // whole kilobytes. The limit is 5000 KB. Example: 6,000,000 bytes gives 5859 KB
                // and is rejected with a toast.
                double fileSize = new File(imagePath).length() / 1024;
                if (fileSize > 5 * 1000L) {
                    m_progressView.setVisibility(View.GONE);

                    AppUtils.showLongToast(this, "File size too big, select a smaller file");
                    return;
                }
            } catch (Exception ex) {
                AppUtils.reportError(ex,getApplicationContext(),null);
            }

            try {
                Log.d("onActivityResult", "fullPath : " + imagePath);
                FileUploadManager.uploadFile(this, imagePath,m_progressView);
            } catch (Exception e) {
                AppUtils.showGalleryError(PatientMedicalRecordActivity.this, null, uploadPreviewImageView, m_progressView, R.id.uploadButton);
                AppUtils.reportException(this,e);
            }
        }

        // Document picker result. The list of selected Uris is kept in docPaths, which is also
        // handed back to the picker, and only the first Uri is uploaded.
        if (resultCode == Activity.RESULT_OK && requestCode == 234) {
            docPaths = new ArrayList<>();
            docPaths.addAll(imageReturnedIntent.<Uri>getParcelableArrayListExtra("SELECTED_DOCS"));
            Uri fullPath = docPaths.get(0);
            try {
                Log.d("onActivityResult", "fullPath : " + fullPath);
                FileUploadManager.uploadFile(this, fullPath,null);
            } catch (Exception e) {
                AppUtils.reportException(this,e);
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.navigationButton) {
            alertDialog = showAddReportDialog(mConvertView);
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        setContentView(R.layout.pt_activity_medical_record);
        super.onCreate(savedInstanceState);
        // initView runs before the API calls because both calls show progressView, which initView
        // assigns.
        initView();
        listener();

            hitApiLoadFamily();

        getAllMedicalRecordsForPatient();

        String action = getIntent().getStringExtra("action");
        if (!AppUtils.isBlank(action)) {
            mAction = action;
        }

        // popup view for adding a medical record
        mConvertView = LayoutInflater.from(this).inflate(R.layout.pt_custom_medical_record_popup_page_item, null);
        m_progressView = mConvertView.findViewById(R.id.progress_view);
        // This is the activity's own spinner, found in the activity layout under the same id as
        // the popup's m_progressView. Downloads use it so that progress shows when the popup is
        // closed.
        m_progressViewFullScreen = findViewById(R.id.progress_view);
        closeButton = mConvertView.findViewById(R.id.closeButton);
        uploadButton = mConvertView.findViewById(R.id.uploadButton);
        donetopButton = mConvertView.findViewById(R.id.donetopButton);
        selectDocumentButton = mConvertView.findViewById(R.id.selectDocumentButton);
        showMoreRelativeLayout = mConvertView.findViewById(R.id.showMoreRelativeLayout);
        showMoreImageView = mConvertView.findViewById(R.id.showMoreImageView);
        showMoreTextView = mConvertView.findViewById(R.id.showMoreTextView);
        reportTypeRelativeLayout1 = mConvertView.findViewById(R.id.reportTypeRelativeLayout1);
        reportTypeRelativeLayout2 = mConvertView.findViewById(R.id.reportTypeRelativeLayout2);
        reportTypeRelativeLayout3 = mConvertView.findViewById(R.id.reportTypeRelativeLayout3);
        reportTypeRelativeLayout4 = mConvertView.findViewById(R.id.reportTypeRelativeLayout4);
        reportTypeRelativeLayout5 = mConvertView.findViewById(R.id.reportTypeRelativeLayout5);
        reportTypeRelativeLayout6 = mConvertView.findViewById(R.id.reportTypeRelativeLayout6);
        reportTypeRelativeLayout7 = mConvertView.findViewById(R.id.reportTypeRelativeLayout7);
        reportTypeRelativeLayout8 = mConvertView.findViewById(R.id.reportTypeRelativeLayout8);
        reportTypeRelativeLayout9 = mConvertView.findViewById(R.id.reportTypeRelativeLayout9);
        reportTypeRelativeLayout10 = mConvertView.findViewById(R.id.reportTypeRelativeLayout10);
        reportTypeRelativeLayout11 = mConvertView.findViewById(R.id.reportTypeRelativeLayout11);
        reportTypeRelativeLayout12 = mConvertView.findViewById(R.id.reportTypeRelativeLayout12);
        reportTypeRelativeLayout13 = mConvertView.findViewById(R.id.reportTypeRelativeLayout13);
        reportTypeRelativeLayout14 = mConvertView.findViewById(R.id.reportTypeRelativeLayout14);
        reportTypeRelativeLayout15 = mConvertView.findViewById(R.id.reportTypeRelativeLayout15);
        reportTypeRelativeLayout16 = mConvertView.findViewById(R.id.reportTypeRelativeLayout16);
        reportTypeTextView1 = mConvertView.findViewById(R.id.reportTypeTextView1);
        reportTypeTextView2 = mConvertView.findViewById(R.id.reportTypeTextView2);
        reportTypeTextView3 = mConvertView.findViewById(R.id.reportTypeTextView3);
        reportTypeTextView4 = mConvertView.findViewById(R.id.reportTypeTextView4);
        reportTypeTextView5 = mConvertView.findViewById(R.id.reportTypeTextView5);
        reportTypeTextView6 = mConvertView.findViewById(R.id.reportTypeTextView6);
        reportTypeTextView7 = mConvertView.findViewById(R.id.reportTypeTextView7);
        reportTypeTextView8 = mConvertView.findViewById(R.id.reportTypeTextView8);
        reportTypeTextView9 = mConvertView.findViewById(R.id.reportTypeTextView9);
        reportTypeTextView10 = mConvertView.findViewById(R.id.reportTypeTextView10);
        reportTypeTextView11 = mConvertView.findViewById(R.id.reportTypeTextView11);
        reportTypeTextView12 = mConvertView.findViewById(R.id.reportTypeTextView12);
        reportTypeTextView13 = mConvertView.findViewById(R.id.reportTypeTextView13);
        reportTypeTextView14 = mConvertView.findViewById(R.id.reportTypeTextView14);
        reportTypeTextView15 = mConvertView.findViewById(R.id.reportTypeTextView15);
        reportTypeTextView16 = mConvertView.findViewById(R.id.reportTypeTextView16);
        reportTypeLayout2 = mConvertView.findViewById(R.id.reportTypeLayout2);
        reportTypeLayout3 = mConvertView.findViewById(R.id.reportTypeLayout3);
        searchEditText = findViewById(R.id.searchEditText);

        etComment = mConvertView.findViewById(R.id.etComment);
        uploadPreviewImageView = mConvertView.findViewById(R.id.uploadPreviewImageView);

        RequestCreator requestCreator = Picasso.with(this).load(R.drawable.bg_dash_orange_item_color);
        requestCreator.noFade();
        requestCreator.into(uploadPreviewImageView);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup spinner is hidden only while the dialog is showing. The dialog is
                // dismissed in either case.
                if (alertDialog.isShowing()) {
                    m_progressView.setVisibility(View.GONE);
                }
                alertDialog.dismiss();

            }
        });

        donetopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View convertView) {
                uploadReport(convertView);
            }
        });

        uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View convertView) {
                uploadReport(convertView);
            }
        });


        uploadPreviewImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAddFileOptions(PatientMedicalRecordActivity.this, PatientMedicalRecordActivity.this);
            }
        });



        selectDocumentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAddFileOptions(PatientMedicalRecordActivity.this, PatientMedicalRecordActivity.this);
            }
        });

        showMoreRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The expanded or collapsed state of rows 2 and 3 is kept between dialog openings
                // and reapplied on each reset.
                showReportTypes = !showReportTypes;
                showHideReportTypes(showReportTypes);
            }
        });

        // The report names must be loaded before the tile loop below, which takes its upper bound
        // from attachmentNameList.size().
        setAttachmentNameList();

        resetReportTypeBackground(mConvertView);
        // Each tile captures its own 1-based index. Tapping the selected tile again clears the
        // selection to -1; tapping another resets all tiles and highlights the new one.
        for (int i=1; i<=attachmentNameList.size(); i++) {
            int relativeLayoutID = getResources().getIdentifier("reportTypeRelativeLayout"+i, "id", getPackageName());
            final RelativeLayout currentRelativeLayout = (RelativeLayout) mConvertView.findViewById(relativeLayoutID);
            currentRelativeLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_silver_dark_rec));
            final int selectedIndex = i;
            currentRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selectedReportTypeIndex == selectedIndex) {
                        unSelectReportType(selectedReportTypeIndex);
                        selectedReportTypeIndex = -1;
                    } else {
                        selectedReportTypeIndex = selectedIndex;
                        resetReportTypeBackground(mConvertView);
                        selectReportType(selectedReportTypeIndex);
                    }
                }
            });
        }




        searchEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // The adapter is null until the first record list loads, so typing before then is
                // ignored.
                if (medicalRecordViewAdapter != null) {
                    medicalRecordViewAdapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed here.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    /**
     * Every event, whatever its status, hides the activity spinner and shows the popup's upload
     * button again before the status is handled.
     */
    @Subscribe
    public void onEvent(Event event) {
        progressView.setVisibility(View.GONE);
        mConvertView.findViewById(R.id.uploadButton).setVisibility(View.VISIBLE);
        switch (event.getStatus()) {
            // A successful add reloads the whole record list from the server instead of inserting
            // the row locally.
            case 1009:
                if (!AppUtils.isBlank(event.getMessage())) {
                    AppUtils.showAlertDialog(PatientMedicalRecordActivity.this, "Record added successfully!",false);
                }
                getAllMedicalRecordsForPatient();
                break;

            // Only the first payload is shown. An empty payload list clears the rows and shows the
            // "no records" message.
            case 138:
                Gson gson = new Gson();
                patientRecord = gson.fromJson(event.getMessage(), GetProfileDataBean.class);
                if (patientRecord.getPatientInfoPayload().size() > 0) {
                    PatientInfoPayload payload = patientRecord.getPatientInfoPayload().get(0);
                    showMedicalRecordInfo(payload.getComments());
                } else {
                    showMedicalRecordInfo(new ArrayList<ReferralComment>());
                    medicalRecordVerticalArraylist.clear();
                    messageTextView.setVisibility(View.VISIBLE);
                }
                break;

            // The family list comes from the manager's shared field, not from the event message.
            case 2057:
                showFamilyMembers(ModelManager.getInstance().getPatientsManager().myPatientsBeanArrayList);
                break;

            // A finished file upload reports its stored path in the message. A fresh commentBean
            // with a single attachment is built from it, so a later upload replaces the earlier
            // file rather than adding to it. If no report type is selected yet, the attachment is
            // left without a name.
            case 1002:
                m_progressView.setVisibility(View.GONE);
                if (!AppUtils.isBlank(event.getMessage())) {
                    String imagePath = event.getMessage();
                    commentBean = new CommentBean();
                    ArrayList<AttachmentBean> attachments = new ArrayList<>();
                    AttachmentBean attachmentBean = new AttachmentBean();
                    if (selectedReportTypeIndex != -1) {
                        attachmentBean.setName(attachmentNameList.get(selectedReportTypeIndex - 1));
                    }
                    attachmentBean.setPath(imagePath);
                    attachments.add(attachmentBean);
                    commentBean.setIdn(null);
                    commentBean.setUserId(recordId);
                    commentBean.setStatus(null);
                    commentBean.setName(DoctorPrefs.getString(this, "SELECTED_PATIENT_NAME"));
                    if (etComment.getText() != null && etComment.getText().length() > 0) {
                        commentBean.setComment(etComment.getText().toString());
                    } else {
                        // With no typed comment, the attachment name is used as the comment. That
                        // name is null when no report type was selected.
                        commentBean.setComment(attachmentBean.getName());
                    }

                    commentBean.setAttachments(attachments);

                    String imageUrl = imagePath;
                    // A PDF has no image preview, so a fixed icon image is loaded in its place.
                    // The check is a plain substring match on ".pdf" anywhere in the path.
                    if (imageUrl.contains(".pdf"))
                        imageUrl = "https://firebasestorage.googleapis.com/v0/b/sample-bucket/o/pdf(1).png?alt=media&token=FIREBASE_TOKEN_PLACEHOLDER";
                     Picasso.with(this).load(imageUrl).into(uploadPreviewImageView);
                }
                break;

            case -1:
                if (!AppUtils.isBlank(event.getMessage())) {
                    AppUtils.showConfirmDialog(this, "No Record found!");
                }
                break;
        }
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

    @Override
    public void showAddFileOptions(Context context, final Activity activity) {
        // Without the permission no dialog is shown; the method just returns.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !checkPermission(this)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !checkPermission(activity)) {
            }
            return;
        }
        // Any previous options dialog is dismissed first, so at most one is open at a time.
        if (dialogOption != null) {
            dialogOption.dismiss();
            dialogOption = null;
        }
        dialogOption = new Dialog(context);
        dialogOption.setCancelable(true);
        dialogOption.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogOption.setContentView(R.layout.dialog_image_option);

        TextView camera = (TextView) dialogOption.findViewById(R.id.camera);
        TextView gallery = (TextView) dialogOption.findViewById(R.id.gallery);
        TextView remove_photo = (TextView) dialogOption.findViewById(R.id.remove_photo);
        TextView selectPdf = (TextView) dialogOption.findViewById(R.id.selectPdf);

        // "Remove photo" is offered only while arrayList has entries. Removing drops the last
        // entry and previews the attachment of the new last entry, if it has one.
        if (arrayList.size() > 0) {
            remove_photo.setVisibility(View.VISIBLE);
        } else {
            remove_photo.setVisibility(View.GONE);
        }


        remove_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    if (arrayList.size() > 0) {
                        arrayList.remove(arrayList.size() - 1);
                        if (arrayList.size() > 0) {
                            if (arrayList.get(arrayList.size() - 1).getAttachments() != null) {

                                if (arrayList.get(arrayList.size() - 1).getAttachments().size() > 0) {
                                    RequestCreator requestCreator = Picasso.with(PatientMedicalRecordActivity.this).load(arrayList.get(arrayList.size() - 1).getAttachments().get(0).getPath());
                                    requestCreator.noFade();
                                    requestCreator.into(uploadPreviewImageView);
                                }
                            }
                            progressView.setVisibility(View.GONE);
                            findViewById(R.id.uploadButton).setVisibility(View.VISIBLE);

                        } else {
                            progressView.setVisibility(View.GONE);
                            findViewById(R.id.uploadButton).setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception ex) {
                    AppUtils.reportException(getBaseContext(),ex);
                }
                dialogOption.dismiss();

            }
        });


        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialogOption.dismiss();

                // The Uri is kept in a field because the API 23 and above camera path reads the
                // captured photo from it in onActivityResult.
                imageUrl = CameraHelper.createImageUri(PatientMedicalRecordActivity.this);
                CameraHelper.openCamera(PatientMedicalRecordActivity.this, imageUrl);

            }
        });

        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogOption.dismiss();
                Intent intent = new Intent(PatientMedicalRecordActivity.this, AlbumSelectActivity.class);
                //set limit on number of images that can be selected
                intent.putExtra("limit", 1);
                startActivityForResult(intent, 2000);

            }
        });
        selectPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogOption.dismiss();
                String[] appName = {".pdf"};
                FilePickerBuilder builder = FilePickerBuilder.getInstance();
                builder.setMaxCount(1);
                builder.setSelectedFiles(docPaths);
                builder.setActivityTheme(R.style.LibAppTheme);
                builder.setActivityTitle("Please select doc");
                builder.addFileSupport("PDF", appName, R.drawable.ic_new_pdf_icon);
                builder.enableDocSupport(true);
                builder.enableSelectAll(true);
                builder.sortDocumentsBy(SortingTypes.name);
                builder.pickFile(activity);
            }

        });
        dialogOption.show();
    }
    public void showDeleteRecordDialog(final int position, final String patientId, final String commentId) {
        androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(PatientMedicalRecordActivity.this).create();
        alertDialog.setTitle(getResources().getString(R.string.delete_record));
        alertDialog.setMessage(getResources().getString(R.string.are_you_sure_you_want_to_delete_the_record));
        // The row is removed from the adapter at once. The server delete is requested afterwards
        // and nothing here restores the row.
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                medicalRecordViewAdapter.removeItem(position);
                hitDeleteCommentApi(patientId,commentId);
            }
        });

        // Declining rebinds all rows, so any swiped or partly changed row view is redrawn in its
        // original state.
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                medicalRecordViewAdapter.notifyDataSetChanged();
            }
        });
        alertDialog.show();
    }
    public void showEditCommentDialog(final int position, final List<CommentBean> arrayList) {
        editComment = new ProviderAddEditComment(PatientMedicalRecordActivity.this, DoctorPrefs.getString(getApplicationContext(), "SELECTED_PATIENT_ID"),
                arrayList, "report", new ProviderAddEditComment.OnCallbackListener() {
            @Override
            public void reloadAdaptor() {
                // After an edit, every ProviderCaseHistoryFragment currently attached receives the
                // edited list.
                List<Fragment> fragments = getSupportFragmentManager().getFragments();
                for (Fragment fragment : fragments) {
                    if (fragment instanceof ProviderCaseHistoryFragment) {
                        ((ProviderCaseHistoryFragment) fragment).updateExistingRecords(arrayList);
                    }
                }
            }

        });
        editComment.onshowDialogClick();
    }
    //adapter for family view

    public class HorizontalFamilyInfoRecyclerViewAdapter extends RecyclerView.Adapter<HorizontalFamilyInfoRecyclerViewAdapter.MyViewHolderClass> {
        ArrayList<PatientHomePagePojoClass> horizentalFamilyInfoArrayList;
        Context context;

        public HorizontalFamilyInfoRecyclerViewAdapter(Context applicationContext, ArrayList<PatientHomePagePojoClass> listArray) {
            this.context = applicationContext;
            this.horizentalFamilyInfoArrayList = listArray;
        }

        @Override
        public MyViewHolderClass onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pt_custom_patient_horizental_family_home_page_item, parent, false);
            MyViewHolderClass vh = new MyViewHolderClass(view);
            return vh;
        }

        @Override
        public void onBindViewHolder(final MyViewHolderClass holder, final int position) {
            // Every bind adds its holder, including recycled ones, so _holderList can hold the
            // same holder more than once. The click handler below relies on it containing every
            // visible holder.
            Picasso.with(context).load(AppUtils.getDefaultAvatarUrl(horizentalFamilyInfoArrayList.get(position).getProfileImageUrl(), horizentalFamilyInfoArrayList.get(position).getGender())).into(holder.familyInfoProfileImageView);

            // Store all view holders
            _holderList.add(holder);

            //Check Last Selected Position
            if (DoctorPrefs.getString(context, "SELECTED_PATIENT_ID").equalsIgnoreCase(horizentalFamilyInfoArrayList.get(position).getPatientId()))
                holder.relative_horizontal.setBackground(getResources().getDrawable(R.drawable.family_selected_background));

            holder.familyPersonNameTextView.setText(AppUtils.firstWord8(horizentalFamilyInfoArrayList.get(position).getName()));
            // This is the position of the most recently bound row, not of the selected one.
            PatientMedicalRecordActivity.this.last_selected_position = position;

            holder.familyInfoProfileImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // All stored holders are reset to the unselected background before the tapped
                    // one is highlighted, so only one appears selected.
                    for (MyViewHolderClass viewHolder : _holderList){
                        viewHolder.relative_horizontal.setBackground(PatientMedicalRecordActivity.this.getResources().getDrawable(R.drawable.family_selected_background_white));
                    }
                    holder.relative_horizontal.setBackground(getResources().getDrawable(R.drawable.family_selected_background));

                    // The selection is kept in preferences. It drives which records
                    // getAllMedicalRecordsForPatient loads and which patient later uploads and
                    // deletes use.
                    DoctorPrefs.saveString(context,"SELECTED_PATIENT_ID",horizentalFamilyInfoArrayList.get(position).getPatientId());
                    DoctorPrefs.saveString(context,"SELECTED_PATIENT_NAME",horizentalFamilyInfoArrayList.get(position).getName());
                    DoctorPrefs.saveString(context,"SELECTED_PATIENT_GENDER ",horizentalFamilyInfoArrayList.get(position).getGender());
                    DoctorPrefs.saveString(context,"patient_pic_url",horizentalFamilyInfoArrayList.get(position).getProfileImageUrl());
                    getAllMedicalRecordsForPatient();
                    // This flag is saved so another screen can tell it should reload.
                    DoctorPrefs.saveBoolean(PatientMedicalRecordActivity.this,"REFRESH_PREVIOUS_SCREEN",true);

                }
            });

        }
        @Override
        public int getItemCount() {
            return horizentalFamilyInfoArrayList.size();
        }

        public class MyViewHolderClass extends RecyclerView.ViewHolder {

            ImageView familyInfoProfileImageView;
            TextView familyPersonNameTextView;
            RelativeLayout relative_horizontal;

            public MyViewHolderClass(View itemView) {
                super(itemView);
                familyInfoProfileImageView = (ImageView) itemView.findViewById(R.id.familyInfoProfileImageView);
                familyPersonNameTextView = (TextView) itemView.findViewById(R.id.familyPersonNameTextView);
                relative_horizontal = (RelativeLayout) itemView.findViewById(R.id.relative_horizontal);
            }
        }
    }


    //adapter classes
    private class MedicalRecordViewAdapter extends RecyclerView.Adapter<MedicalRecordViewAdapter.MyViewHolder> implements Filterable {
        Context context;
        /**
         * SearchMedicalRecordVerticalArraylist is the list actually displayed and counted. All
         * bound positions index into it, not into the full list.
         */
        ArrayList<MedicalRecordPojoClass> medicalRecordVerticalArraylist,SearchMedicalRecordVerticalArraylist;

        public MedicalRecordViewAdapter(Context context, ArrayList<MedicalRecordPojoClass> medicalRecordVerticalArraylist) {
            SearchMedicalRecordVerticalArraylist = new ArrayList<>();
            this.context = context;
            this.medicalRecordVerticalArraylist = medicalRecordVerticalArraylist;
            // The constructor copies the rows, so the shown list starts as a separate list holding
            // the same records.
            this.SearchMedicalRecordVerticalArraylist.addAll(medicalRecordVerticalArraylist);
        }
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pt_custom_medical_record_vertical_page_item, parent, false);

            MyViewHolder vh = new MyViewHolder(view);
            return vh;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
                holder.reportNameTextView.setText(SearchMedicalRecordVerticalArraylist.get(position).getReportName());
                // A blank type is displayed as "Test Report". The Attachment built below still
                // receives the raw type.
                holder.typeTextView.setText(AppUtils.isBlank(SearchMedicalRecordVerticalArraylist.get(position).getType()) ? "Test Report" : SearchMedicalRecordVerticalArraylist.get(position).getType());
                holder.dateTextView.setText(SearchMedicalRecordVerticalArraylist.get(position).getDate());

                // Rows without a file URL get no download button, no icon load and no icon click
                // handler.
                if (AppUtils.isBlank(SearchMedicalRecordVerticalArraylist.get(position).getFileUrl())) {
                    holder.downloadReportRelativeLayout.setVisibility(View.GONE);
                } else {
                    final Attachment attachment = new GetProfileDataBean().getAttachment(SearchMedicalRecordVerticalArraylist.get(position).getType(), SearchMedicalRecordVerticalArraylist.get(position).getFileUrl());
                    holder.downloadReportRelativeLayout.setVisibility(View.VISIBLE);
                    holder.downloadReportRelativeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            m_progressViewFullScreen.setVisibility(View.VISIBLE);
                            Log.d("DownloadManager", "progress bar should be visible");
                            new DownloadHelper(PatientMedicalRecordActivity.this, m_progressViewFullScreen).downloadAttachment(attachment);
                        }
                    });

                    // The PDF icon swap matches the one used for the upload preview.
                    String imageUrl = attachment.getFilePath();
                    if (imageUrl != null && imageUrl.contains(".pdf"))
                        imageUrl = "https://firebasestorage.googleapis.com/v0/b/sample-bucket/o/pdf(1).png?alt=media&token=FIREBASE_TOKEN_PLACEHOLDER";

                    RequestCreator requestCreator = Picasso.with(PatientMedicalRecordActivity.this).load(imageUrl);
                    requestCreator.noFade();
                    requestCreator.into(holder.reportIconImageView);

                    holder.reportIconImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            m_progressViewFullScreen.setVisibility(View.VISIBLE);
                            if (attachment != null) {
                                new DownloadHelper(PatientMedicalRecordActivity.this, m_progressViewFullScreen).downloadAttachment(attachment);
                            }
                        }
                    });
                }
                holder.deleteReportRelativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showDeleteRecordDialog(position,DoctorPrefs.getString(getApplicationContext(), "SELECTED_PATIENT_ID"),SearchMedicalRecordVerticalArraylist.get(position).getCommentid());
                    }
                });
                holder.editReportRelativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The single-item list is shared with the edit dialog. It is cleared and
                        // refilled on every edit tap, so it holds only the record being edited.
                        reportInfoPojoClassArrayList.clear();
                        reportInfoPojoClassArrayList.add(new CommentBean(SearchMedicalRecordVerticalArraylist.get(position).getReportName(),null,null,null,
                                null,null,SearchMedicalRecordVerticalArraylist.get(position).getCommentid(), DoctorPrefs.getString(getApplicationContext(), "SELECTED_PATIENT_ID"),
                                null,null));
                        showEditCommentDialog(position,reportInfoPojoClassArrayList);
                    }
                });
        }
        @Override
        public int getItemCount() {
            return SearchMedicalRecordVerticalArraylist.size();
        }
        /**
         * Bound click listeners capture their position. Rebinding from the removed index to the
         * end gives the later rows their new positions, so delete and edit act on the right
         * record.
         */
        public void removeItem(int position) {
            MedicalRecordPojoClass removed = SearchMedicalRecordVerticalArraylist.remove(position);
            if (SearchMedicalRecordVerticalArraylist != medicalRecordVerticalArraylist) {
                medicalRecordVerticalArraylist.remove(removed);
            }
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, SearchMedicalRecordVerticalArraylist.size());
        }
        @Override
        public Filter getFilter() {
            return new Filter() {

                // The match is a case-insensitive prefix on the report name, or on the type when
                // it is non-empty. Example: "bl" matches "Blood Test" but not "CBC blood". An
                // empty query shows the full list again.
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {

                    String charString = charSequence.toString();
                    ArrayList<MedicalRecordPojoClass> resultList;

                    if (charString.isEmpty()) {

                        resultList = medicalRecordVerticalArraylist;

                    } else {

                        ArrayList<MedicalRecordPojoClass> filteredList = new ArrayList<>();
                        String type = "";
                        for (MedicalRecordPojoClass record : medicalRecordVerticalArraylist) {

                            // A null type becomes "", so records without a type can match on their
                            // name only.
                            type = (record.getType() != null) ? record.getType() : "";

                            // match on report name or report type prefix
                            if (record.getReportName().toLowerCase().startsWith(charString.toLowerCase()) || (type.length() > 0 && type.toLowerCase().startsWith(charString.toLowerCase()) )) {
                                filteredList.add(record);
                            }
                        }

                        resultList = filteredList;

                    }

                    FilterResults filterResults = new FilterResults();
                    filterResults.values = resultList;
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    SearchMedicalRecordVerticalArraylist = (ArrayList<MedicalRecordPojoClass>) filterResults.values;

                    // refresh the list with filtered data
                    notifyDataSetChanged();
                }
            };

        }
        public class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView reportIconImageView;
            TextView reportNameTextView, dateTextView, typeTextView;
            RelativeLayout deleteReportRelativeLayout, downloadReportRelativeLayout, editReportRelativeLayout;

            public MyViewHolder(View itemView) {
                super(itemView);
                reportIconImageView = (ImageView) itemView.findViewById(R.id.reportIconImageView);
                reportNameTextView = (TextView) itemView.findViewById(R.id.reportNameTextView);
                typeTextView = (TextView) itemView.findViewById(R.id.typeTextView);

                dateTextView = (TextView) itemView.findViewById(R.id.dateTextView);
                deleteReportRelativeLayout = (RelativeLayout) itemView.findViewById(R.id.deleteReportRelativeLayout);
                editReportRelativeLayout = (RelativeLayout) itemView.findViewById(R.id.editReportRelativeLayout);
                downloadReportRelativeLayout = (RelativeLayout) itemView.findViewById(R.id.downloadReportRelativeLayout);
            }
        }
    }
}
