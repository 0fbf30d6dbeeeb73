package com.calsafen.jiyyo.care_provider.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.DaldaNia.Model.Attachments;
import com.calsafen.jiyyo.care_provider.ProviderViewPatientActivity;
import com.calsafen.jiyyo.care_provider.ProviderViewPatientInfoAndMenu;
import com.calsafen.jiyyo.download.DownloadHelper;
import com.calsafen.jiyyo.model.FileUploadManager;
import com.calsafen.jiyyo.model.Image;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Attachment;
import com.calsafen.jiyyo.model.bean.CommentBean;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.GetProfileDataBean;
import com.calsafen.jiyyo.model.bean.PatientInfoPayload;
import com.calsafen.jiyyo.model.bean.ReferralComment;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.views.EmptyRecyclerView;
import com.bm.library.PhotoView;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.jiyyo.lyfe.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import droidninja.filepicker.utils.ContentUriUtils;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ProviderCaseHistoryFragment extends Fragment{
    private static final String REPORTS_KEY = "REPORTS_KEY";
    private View view;
    private EmptyRecyclerView reportInfoRecyclerView;
    private MedicalRecordViewAdapter medicalRecordViewAdapter;
    private RelativeLayout navigationButton;
    private RelativeLayout addCommentButton;

    private PatientInfoPayload patientDetails;
    private ArrayList<CommentBean> reportInfoPojoClassArrayList;
    ArrayList<Attachments> attachmentsArrayList = new ArrayList<>();

    List<ReferralComment> mComments;

    int checkone;

    String patientt1;

    private List<BroadcastReceiver> registeredBroadcastReceivers = new ArrayList<>();
    private ArrayList<Uri> docPaths = new ArrayList<>();

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them. Patient
     * data travels through the arguments set in newInstance, which survive recreation.
     */
    public ProviderCaseHistoryFragment() {
    }

    private void addBottomDots(LinearLayout layout_dots, int size, int current) {
        ImageView[] dots = new ImageView[size];
        // Clearing first lets every page change rebuild the dots without piling up duplicates.
        layout_dots.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(getActivity());
            // These are raw pixel values, not dp: each dot is 15x15 px with a 10 px margin on
            // every side.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    new ViewGroup.LayoutParams(15, 15));

            layoutParams.setMargins(10, 10, 10, 10);
            dots[i].setLayoutParams(layoutParams);
            dots[i].setImageResource(R.drawable.shape_circle);
            dots[i].setColorFilter(ContextCompat.getColor(getActivity(), R.color.white), PorterDuff.Mode.SRC_ATOP);
            layout_dots.addView(dots[i]);
        }
        // With size 0 no dot is added and nothing is highlighted. Otherwise the dot at current is
        // tinted with the app colour and the rest stay white.
        if (dots.length > 0) {
            if(dots.length>current&& dots[current] !=null) {
                dots[current].setColorFilter(ContextCompat.getColor(getActivity(), R.color.allAppColor), PorterDuff.Mode.SRC_ATOP);
            } else {
                dots[dots.length-1].setColorFilter(ContextCompat.getColor(getActivity(), R.color.allAppColor), PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    String commentt1;

    private ArrayList<Attachments> getOfflineAttachments() {
        ArrayList<Attachments> attachmentsArrayList = new ArrayList<>();
        return attachmentsArrayList;
    }

    private void hitDeleteCommentApi(String id, String id1) {
        try {
            // The comment id goes before the patient id here. showDeleteRecordDialog passes
            // (patientId, commentId) as (prcId, cmtId), which arrive as (id, id1).
            ModelManager.getInstance().getPatientsManager().deleteCommentRecord(getActivity(), id1, id);
        } catch (Exception e) {
            AppUtils.reportError(e, getActivity(), null);
        }
    }

    private void initListener() {
        navigationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomSheet(false);
            }
        });

        addCommentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof ProviderViewPatientActivity) {
                    ((ProviderViewPatientActivity) getActivity()).showAddCommentDialog(reportInfoPojoClassArrayList);
                }
            }
        });
    }

    private void initReportAdaptor(List<ReferralComment> mComments) {
        // Sorts the caller's list in place, so mComments is reordered too. Every comment needs a
        // non-null getCreated(), or the comparator throws a NullPointerException.
        Collections.sort(mComments, new SortByDate());
        medicalRecordViewAdapter = new MedicalRecordViewAdapter(getActivity(), mComments);
        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(getActivity());
        reportInfoRecyclerView.setLayoutManager(mLayoutManager1);
        reportInfoRecyclerView.setItemAnimator(new DefaultItemAnimator());
        reportInfoRecyclerView.setAdapter(medicalRecordViewAdapter);

    }


    /**
     * Must run before initListener, which attaches click listeners to the views found here.
     */
    private void initView() {
        navigationButton = view.findViewById(R.id.navigationButton);
        addCommentButton = view.findViewById(R.id.addCommentButton);
        reportInfoRecyclerView = view.findViewById(R.id.reportInfoRecyclerView);
        reportInfoPojoClassArrayList = new ArrayList<>();
    }

    private void intitOfflineAdaptor(List<Attachments> attachmentsArrayList){
        medicalRecordViewAdapter = new MedicalRecordViewAdapter(getActivity(), attachmentsArrayList,"");
        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(getActivity());
        mLayoutManager1.setReverseLayout(true);
        mLayoutManager1.setStackFromEnd(true);
        reportInfoRecyclerView.setLayoutManager(mLayoutManager1);
        reportInfoRecyclerView.setItemAnimator(new DefaultItemAnimator());
        reportInfoRecyclerView.setAdapter(medicalRecordViewAdapter);
    }


    public static ProviderCaseHistoryFragment newInstance(PatientInfoPayload patientDetails) {
        ProviderCaseHistoryFragment fragment = new ProviderCaseHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", "Reports & Comments");
        // onCreateView reads this key back on every path, so a fragment built without newInstance
        // has no arguments to read.
        bundle.putSerializable(REPORTS_KEY, patientDetails);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void showBottomSheet(boolean isPrescription) {
        // The two branches differ only in DEFAULT_NAME_TYPE. dontShowTimer and audioFileupload are
        // static, so resetting them affects every instance of those classes. Nothing happens
        // unless the host is a ProviderViewPatientActivity.
        if (isPrescription){
            if (getActivity() instanceof ProviderViewPatientActivity) {
                ProviderViewPatientActivity.dontShowTimer = false;
                ProviderViewPatientInfoAndMenu.audioFileupload = false;
                ((ProviderViewPatientActivity) getActivity()).DEFAULT_NAME_TYPE = "Prescription";
                ((ProviderViewPatientActivity) getActivity()).showBottomSheetDialog();
            }
        }else {
            if (getActivity() instanceof ProviderViewPatientActivity) {
                ProviderViewPatientActivity.dontShowTimer = false;
                ProviderViewPatientInfoAndMenu.audioFileupload = false;
                ((ProviderViewPatientActivity) getActivity()).DEFAULT_NAME_TYPE = "Medical Record";
                ((ProviderViewPatientActivity) getActivity()).showBottomSheetDialog();
            }
        }
    }

    /**
     * Each call builds a new adapter over the given list rather than notifying the old one. It
     * also empties the shared edit list.
     */
    public void loadReportsInfo(List<ReferralComment> mComments) {
        reportInfoPojoClassArrayList.clear();
        initReportAdaptor(mComments);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 234 && resultCode == Activity.RESULT_OK) {
            if (requestCode == 234) {
                docPaths = new ArrayList<>();
                docPaths.addAll(intent.getParcelableArrayListExtra("SELECTED_DOCS"));
                String realPath = null;
                try {
                    // Only the first selected document is uploaded. On URISyntaxException realPath
                    // stays null and is still passed to uploadFile. Anything uploadFile throws is
                    // reported, not rethrown.
                    realPath = ContentUriUtils.INSTANCE.getFilePath(requireActivity(), docPaths.get(0));
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                try {
                    Log.d("onActivityResult", "fullPath : " + realPath);
                    FileUploadManager.uploadFile(requireActivity(), realPath, null);
                } catch (Exception e) {
                    AppUtils.reportException(requireActivity(), e);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.cp_fragment_case_history, container, false);
        initView();
        initListener();

        // In offline mode only patientDetails is read, and no adapter is set here.
        if (AppUtils.isOfflineMode(getActivity())) {
            patientDetails = (PatientInfoPayload) getArguments().getSerializable(REPORTS_KEY);
        } else {
            patientDetails = (PatientInfoPayload) getArguments().getSerializable(REPORTS_KEY);
            mComments = new ArrayList<>();
            // Keep only comments that have text or at least one attachment
            for(ReferralComment comment: patientDetails.getComments()){
                // && binds tighter than ||, so this reads as "text is not blank, or attachments
                // are non-null and non-empty". A null attachment list alone does not drop a
                // comment that has text.
                if (!AppUtils.isBlank(comment.getComment()) || comment.getAttachments() != null && comment.getAttachments().size()> 0) {
                    mComments.add(comment);
                }
            }

            // Collections.sort in initReportAdaptor is stable, so this reversal only decides the
            // order of comments with equal creation dates. Date order still wins.
            Collections.reverse(mComments);
            loadReportsInfo(mComments);
        }

        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // The try wraps the whole loop, so the first unregister that throws ends it for the
            // receivers after it.
            for (BroadcastReceiver broadcastReceiver : registeredBroadcastReceivers) {
                getActivity().unregisterReceiver(broadcastReceiver);
            }
        } catch (Exception e) {
            AppUtils.reportError(e, getActivity(), null);
            Log.e("CaseHistory", "Error while un registering broadcast receivers " + e);
        }
    }

    @Subscribe
    public void onEvent(Event event) {
        // Only this status is acted on and other events are ignored. Exceptions from opening the
        // sheet are printed, not rethrown.
        if(event.getStatus() == 72525) {
            try {
                showBottomSheet(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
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

    /**
     * Shows a full-screen pager over imageArrayList with one dot per image and a cross button that
     * dismisses the dialog.
     */
    public void showCoinAddedSuccessfullyPopup(final Context context,final List<Image> imageArrayList, final int poition) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LayoutInflater inflater1 = LayoutInflater.from(context);
        final View transactionDonePopupView = inflater1.inflate(R.layout.dialog_multiple_images_display, null);
        dialogBuilder.setView(transactionDonePopupView);
        final AlertDialog transactionDonePopupDialog = dialogBuilder.show();

        transactionDonePopupDialog.setCancelable(true);

        final RelativeLayout crossbtn = transactionDonePopupView.findViewById(R.id.crossBtn);
        final CircularProgressView imageProgressBar = transactionDonePopupView.findViewById(R.id.progress_view);
        final LinearLayout layout_dots = (LinearLayout) transactionDonePopupView.findViewById(R.id.layout_dots);
        final ViewPager viewPager = (ViewPager) transactionDonePopupView.findViewById(R.id.pager);
        // Converts 15 dp to pixels. At density 2.0 the gap between pages is 30 px.
        viewPager.setPageMargin((int) ((getResources().getDisplayMetrics().density * 15)));
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Image imageObject = imageArrayList.get(position);
                PhotoView mImageView = new PhotoView(context);
                mImageView.enable();
                mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                if(!AppUtils.isBlank(imageObject.path)) {
                    // One progress view is shared by every page. The first successful load hides
                    // it, a failed load leaves it showing, and a page with a blank path adds an
                    // empty PhotoView.
                    imageProgressBar.setVisibility(View.VISIBLE);
                    Picasso.with(context).load(imageObject.path)
                            .into(mImageView, new Callback() {
                                @Override
                                public void onSuccess() {
                                    imageProgressBar.setVisibility(View.GONE);
                                }

                                @Override
                                public void onError() {
                                }
                            });
                }
                container.addView(mImageView);
                return mImageView;
            }

            @Override
            public int getCount() {
                return imageArrayList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key, so identity of view and
                // key is the whole test.
                return view.equals(object);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                View view = (View) object;
                container.removeView(view);
            }
        });

        // Only an index below the image count is selected. With an empty list the bound is -1, so
        // the pager stays on its default page.
        if(poition <= imageArrayList.size()-1)
            viewPager.setCurrentItem(poition);

        addBottomDots(layout_dots, imageArrayList.size(), poition);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                addBottomDots(layout_dots, imageArrayList.size(), i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        crossbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transactionDonePopupDialog.dismiss();
            }
        });
    }

    /**
     * Lists case-history rows from either server comments or offline attachments, one holder per
     * position.
     */
    private class MedicalRecordViewAdapter extends RecyclerView.Adapter<MedicalRecordViewAdapter.MyViewHolder> {
        File myDir ;
        List<ReferralComment> medicalRecordVerticalArrayList;
        List<Attachments> medicalRecordVerticalArrayListOffline;
        String previewFilePath;

        Context context;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView reportIconImageView;
            TextView commentTextView;
            TextView typeTextView;
            TextView dateTextView;
            TextView viewMoreText;
            TextView sharedByProvider;
            RelativeLayout deleteReportRelativeLayout;
            RelativeLayout downloadReportRelativeLayout;
            RelativeLayout editReportRelativeLayout;

            public MyViewHolder(View view) {
                super(view);
                reportIconImageView = view.findViewById(R.id.reportIconImageView);
                commentTextView = view.findViewById(R.id.commentTextView);
                typeTextView = view.findViewById(R.id.typeTextView);
                dateTextView = view.findViewById(R.id.dateTextView);
                viewMoreText = view.findViewById(R.id.viewMoreText);
                sharedByProvider = view.findViewById(R.id.sharedByProvider);
                downloadReportRelativeLayout = view.findViewById(R.id.downloadReportRelativeLayout);
                deleteReportRelativeLayout = view.findViewById(R.id.deleteReportRelativeLayout);
                editReportRelativeLayout = view.findViewById(R.id.editReportRelativeLayout);
            }
        }

        /**
         * The list-based constructor fills only medicalRecordVerticalArrayList, and the
         * three-argument one fills only medicalRecordVerticalArrayListOffline. Its String argument
         * only selects the overload and its value is never read. onBindViewHolder picks a list by
         * AppUtils.isOfflineMode at bind time, not by which constructor built the adapter.
         */
        public MedicalRecordViewAdapter(Context context, List<ReferralComment> medicalRecordVerticalArrayList) {
            this.context = context;
            this.medicalRecordVerticalArrayList = medicalRecordVerticalArrayList;
        }
        public MedicalRecordViewAdapter(Context context, List<Attachments> medicalRecordVerticalArrayListOffline,String abc) {
            this.context = context;
            this.medicalRecordVerticalArrayListOffline = medicalRecordVerticalArrayListOffline;
        }

        public List<ReferralComment> getMedicalRecordVerticalArrayList() {
            return medicalRecordVerticalArrayList;
        }

        public void setMedicalRecordVerticalArrayList(List<ReferralComment> medicalRecordVerticalArrayList) {
            this.medicalRecordVerticalArrayList = medicalRecordVerticalArrayList;
        }

        public void removeItem(int position) {
            medicalRecordVerticalArrayList.remove(position);
            notifyItemRemoved(position);
            // Rebinding the rows from the removed position onward runs onBindViewHolder again,
            // which refreshes the position captured by their click listeners after the list
            // shifts.
            notifyItemRangeChanged(position, medicalRecordVerticalArrayList.size());
        }

        @Override
        public int getItemViewType(int position) {
            // Returning the position as the view type gives every row its own type, so
            // RecyclerView never hands a holder bound for one row to a different row; each
            // position inflates its own holder.
            return position;
        }


        @Override
        public MedicalRecordViewAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cp_custom_medical_record_vertical_page_item, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MedicalRecordViewAdapter.MyViewHolder holder,
                                     final int position) {
            if(AppUtils.isOfflineMode(context)){
                Attachments attachment = medicalRecordVerticalArrayListOffline.get(position);
                holder.dateTextView.setText(attachment.getCreationDate());
                holder.typeTextView.setText(attachment.getName());
                // Offline rows hide download, delete and edit. Download comes back only for the
                // document types matched below.
                holder.downloadReportRelativeLayout.setVisibility(View.GONE);
                holder.deleteReportRelativeLayout.setVisibility(View.GONE);
                holder.editReportRelativeLayout.setVisibility(View.GONE);

                previewFilePath = attachment.getFilePath();
                if(previewFilePath != null && previewFilePath.contains(".pdf") ) {
                    previewFilePath = "https://firebasestorage.googleapis.com/v0/b/sample-app-bucket/o/pdf(1).png?alt=media&token=PDF_ICON_TOKEN";
                    holder.downloadReportRelativeLayout.setVisibility(View.VISIBLE);
                }


                String filePath = attachment.getFilePath();

                // Documents are shown with a generic icon for their file type
                if (filePath != null && filePath.contains(".pdf")) {
                    holder.downloadReportRelativeLayout.setVisibility(View.VISIBLE);
                    filePath = "https://firebasestorage.googleapis.com/v0/b/sample-app-bucket/o/pdf(1).png?alt=media&token=PDF_ICON_TOKEN";
                } else if ((filePath != null && filePath.contains(".doc")) ||
                        (filePath != null && filePath.contains(".docx")) ) {
                    holder.downloadReportRelativeLayout.setVisibility(View.VISIBLE);
                    filePath = "https://firebasestorage.googleapis.com/v0/b/sample-app-bucket/o/document.png?alt=media&token=DOC_ICON_TOKEN";
                } else if ((filePath != null && filePath.contains(".ppt")) ||
                        (filePath != null && filePath.contains(".pptx"))) {
                    holder.downloadReportRelativeLayout.setVisibility(View.VISIBLE);
                    filePath = "https://firebasestorage.googleapis.com/v0/b/sample-app-bucket/o/ppt.png?alt=media&token=PPT_ICON_TOKEN";
                } else if ((filePath != null && filePath.contains(".xls")) ||
                        (filePath != null && filePath.contains(".xlsx"))) {
                    holder.downloadReportRelativeLayout.setVisibility(View.VISIBLE);
                    filePath = "https://firebasestorage.googleapis.com/v0/b/sample-app-bucket/o/xls.png?alt=media&token=XLS_ICON_TOKEN";
                } else if (filePath != null && filePath.contains(".txt")) {
                    holder.downloadReportRelativeLayout.setVisibility(View.VISIBLE);
                    filePath = "https://firebasestorage.googleapis.com/v0/b/sample-app-bucket/o/txt.png?alt=media&token=TXT_ICON_TOKEN";
                }

                RequestCreator requestCreator = Picasso.with(getActivity()).load(Uri.parse("file://"+filePath));
                requestCreator.noFade();
                requestCreator.into(holder.reportIconImageView);
                holder.commentTextView.setText(attachment.getName());
            } else{

            final ReferralComment commentBean = medicalRecordVerticalArrayList.get(position);
                holder.dateTextView.setText(commentBean.getCreationDate());


                String fileName = "";
                List<Attachment> attachments = commentBean.getAttachments();
                if (attachments != null && !attachments.isEmpty()) {
                    // Only the first attachment of a comment decides the row's name, icon,
                    // download target and click action. A blank name shows as "Test Report".
                    final Attachment attachment = attachments.get(0);
                    if (AppUtils.isBlank(attachment.getName())) {
                       fileName = "Test Report";
                    } else {
                        fileName = attachment.getName();
                    }

                    holder.typeTextView.setText(fileName);
                    // With a blank path the row gets no icon load, no shared-by text and no
                    // download or image click listener.
                    if(AppUtils.isBlank(attachment.getFilePath())){
                        holder.downloadReportRelativeLayout.setVisibility(View.GONE);
                    } else {
                        // Holds the Attachment built from the first attachment's name and path,
                        // which the download listener reads on click.
                        List<Attachment> attachmentArrayList = new ArrayList<>();
                        Attachment attachmentNew = new GetProfileDataBean().getAttachment(attachment.getName(), attachment.getFilePath());
                        attachmentArrayList.add(attachmentNew);

                        // Hidden first and shown again below only when the path contains a known
                        // document extension. Other paths, such as images, keep the download
                        // button hidden.
                        holder.downloadReportRelativeLayout.setVisibility(View.GONE);
                        holder.downloadReportRelativeLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Attachment attachment = attachmentArrayList.get(0);
                                if (attachment != null) {
                                    DownloadHelper downloadHelper = new DownloadHelper(getActivity());
                                    BroadcastReceiver broadcastReceiver = downloadHelper.downloadAttachment(attachment);
                                    if (broadcastReceiver != null) {
                                        // Each receiver is kept so onDestroy can unregister it. A
                                        // null return means nothing was registered.
                                        registeredBroadcastReceivers.add(broadcastReceiver);
                                    }
                                }
                            }
                        });
                        String filePath = attachment.getFilePath();
                        // contains() matches anywhere in the path, and the first test that matches
                        // wins, in the order pdf, doc, ppt, xls, txt. A ".docx" path already
                        // passes the ".doc" test, and "report.pdf.txt" gets the PDF icon.
                        if (filePath != null && filePath.contains(".pdf")) {
                            holder.downloadReportRelativeLayout.setVisibility(View.VISIBLE);
                            filePath = "https://firebasestorage.googleapis.com/v0/b/sample-app-bucket/o/pdf(1).png?alt=media&token=PDF_ICON_TOKEN";
                        } else if ((filePath != null && filePath.contains(".doc")) ||
                                (filePath != null && filePath.contains(".docx")) ) {
                            holder.downloadReportRelativeLayout.setVisibility(View.VISIBLE);
                            filePath = "https://firebasestorage.googleapis.com/v0/b/sample-app-bucket/o/document.png?alt=media&token=DOC_ICON_TOKEN";
                        } else if ((filePath != null && filePath.contains(".ppt")) ||
                                (filePath != null && filePath.contains(".pptx"))) {
                            holder.downloadReportRelativeLayout.setVisibility(View.VISIBLE);
                            filePath = "https://firebasestorage.googleapis.com/v0/b/sample-app-bucket/o/ppt.png?alt=media&token=PPT_ICON_TOKEN";
                        } else if ((filePath != null && filePath.contains(".xls")) ||
                                (filePath != null && filePath.contains(".xlsx"))) {
                            holder.downloadReportRelativeLayout.setVisibility(View.VISIBLE);
                            filePath = "https://firebasestorage.googleapis.com/v0/b/sample-app-bucket/o/xls.png?alt=media&token=XLS_ICON_TOKEN";
                        } else if (filePath != null && filePath.contains(".txt")) {
                            holder.downloadReportRelativeLayout.setVisibility(View.VISIBLE);
                            filePath = "https://firebasestorage.googleapis.com/v0/b/sample-app-bucket/o/txt.png?alt=media&token=TXT_ICON_TOKEN";
                        }

                        Picasso picasso = Picasso.with(getActivity());
                        RequestCreator requestCreator = picasso.load(filePath);
                        requestCreator.noFade();
                        requestCreator.into(holder.reportIconImageView);
                        // Falls back to "Doctor" when the comment has no name or an empty one.
                        if(commentBean != null && commentBean.getName() != null && !commentBean.getName().isEmpty()){
                            holder.sharedByProvider.setText("Shared By : " + commentBean.getName());
                        } else {
                            holder.sharedByProvider.setText("Shared By : Doctor");
                        }

                        holder.reportIconImageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if(medicalRecordVerticalArrayList.get(position).getAttachments().get(0).getFilePath().contains(".pdf")){
                                    //can add functionality to open pdf here
                                }else {
                                    final Attachment attachment = attachmentArrayList.get(0);
                                    if (attachment != null) {
                                        // The gallery holds every attachment with a non-empty path
                                        // from every row, not just this row's files. The dialog
                                        // opens only if at least one was found.
                                        List<Image> imageList = new ArrayList<>();

                                        int startIndex = 0;
                                        // Collect every attachment of every record for the image gallery
                                        for (int pos = 0; pos < medicalRecordVerticalArrayList.size(); pos++) {
                                            if (pos == position) {
                                                startIndex = imageList.size();
                                            }
                                            if (medicalRecordVerticalArrayList.get(pos).getAttachments() != null
                                                    && medicalRecordVerticalArrayList.get(pos).getAttachments().size() > 0) {
                                                for (int pos1 = 0; pos1 < medicalRecordVerticalArrayList.get(pos).getAttachments().size(); pos1++) {

                                                    if (medicalRecordVerticalArrayList.get(pos).getAttachments().get(pos1).getFilePath() != null &&
                                                            !medicalRecordVerticalArrayList.get(pos).getAttachments().get(pos1).getFilePath().isEmpty()) {
                                                        Image imagePojo = new Image();
                                                        imagePojo.path = medicalRecordVerticalArrayList.get(pos).getAttachments().get(pos1).getFilePath();
                                                        imageList.add(imagePojo);
                                                    }
                                                }
                                            }
                                        }

                                        if (imageList.size() > 0) {
                                            showCoinAddedSuccessfullyPopup(getActivity(), imageList, startIndex);
                                        }
                                    }
                                }

                            }
                        });
                    }

                } else {
                    holder.downloadReportRelativeLayout.setVisibility(View.GONE);
                    fileName = "";
                }

                // Blank comment text falls back to the attachment name, which is "" for a comment
                // with no attachments.
                if (!AppUtils.isBlank(commentBean.getComment())) {
                    holder.commentTextView.setText(commentBean.getComment());
                } else {
                    holder.commentTextView.setText(fileName);
                }

                holder.deleteReportRelativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showDeleteRecordDialog(position, patientDetails.getId(), commentBean.getId());
                    }
                });


                if (commentBean != null && commentBean.getComment() != null ) {
                    try {
                        checkone = commentBean.getComment().length();
                        // The link shows only above 50 characters: a 51-character comment shows
                        // it, a 50-character one does not. A null comment leaves the visibility as
                        // inflated.
                        if (checkone > 50) {
                            holder.viewMoreText.setVisibility(View.VISIBLE);
                        } else {
                            holder.viewMoreText.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        AppUtils.reportError(e, getActivity(), null);
                        holder.viewMoreText.setVisibility(View.GONE);
                    }

                }

                holder.viewMoreText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog shows whatever the row displays, which may be the file-name
                        // fallback rather than the comment.
                        new DialogShowRecognisedText(getActivity(), holder.commentTextView.getText().toString()).show();
                    }
                });


                holder.editReportRelativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This shared list holds at most the one comment being edited. The same
                        // list object is handed to the add-comment dialog and is cleared by
                        // loadReportsInfo.
                        reportInfoPojoClassArrayList.clear();
                        if (commentBean != null) {
                            reportInfoPojoClassArrayList.add(new CommentBean(commentBean.getComment()
                                    , commentBean.getCreationDate(), null, null, null,
                                    null, commentBean.getId(), patientDetails.getId(), null, null));
                        }

                        if (getActivity() instanceof ProviderViewPatientActivity) {
                            ((ProviderViewPatientActivity) getActivity()).showEditCommentDialog(reportInfoPojoClassArrayList);
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return medicalRecordVerticalArrayList.size();
        }
    }

    /**
     * Shows the full comment text in an EditText. The cross button dismisses the dialog, and every
     * other click is ignored.
     */
    public class DialogShowRecognisedText extends Dialog implements View.OnClickListener {
        public Activity activity;
        public Dialog dialog;
        public RelativeLayout crossButton;
        public EditText recognisedText;
        String text;

        public DialogShowRecognisedText(Activity activity, String text) {
            super(activity);
            this.activity = activity;
            this.text = text;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.crossBtn:
                    dismiss();
                    break;
                default:
                    break;
            }
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.dialog_show_recognised_text);

            crossButton = (RelativeLayout) findViewById(R.id.crossBtn);
            recognisedText = (EditText) findViewById(R.id.recognisedText);
            recognisedText.setText(text);

            crossButton.setOnClickListener(this);
        }
    }

    public void showDeleteRecordDialog(final int position, final String prcId, final String cmtId) {
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.setTitle(getResources().getString(R.string.delete_records));
        alertDialog.setMessage(getResources().getString(R.string.are_you_sure_you_want_to_delete_the_record));
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                medicalRecordViewAdapter.removeItem(position);
                hitDeleteCommentApi(prcId, cmtId);
            }
        });
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Cancelling rebinds every row and removes nothing.
                medicalRecordViewAdapter.notifyDataSetChanged();
            }
        });
        alertDialog.show();
    }

    public void loadReportsOffline() {
    }

    /**
     * Only the first element of comments is used. It replaces the text of every entry in mComments
     * with the same id. mComments is filled only by the online branch of onCreateView.
     */
    public void updateExistingRecords(List<CommentBean> comments) {
        if (comments != null && comments.size() > 0) {
            ReferralComment comment = CommentBean.toReferralComment(comments.get(0));
            for(ReferralComment mComment: mComments) {
                if (mComment.getId().equals(comment.getId())){
                    mComment.setComment(comment.getComment());
                }
            }
        }
        loadReportsInfo(mComments);
    }

    public void updateRecords(List<CommentBean> comments) {

        // A new list is built instead of appending to mComments. The appended comment ends up in
        // date order, because loadReportsInfo sorts before binding.
        List<ReferralComment> mNewComments = new ArrayList<>();

        if (comments != null && comments.size() > 0) {
            ReferralComment comment = CommentBean.toReferralComment(comments.get(0));
            mNewComments.addAll(mComments);
            mNewComments.add(comment);
        } else {
            mNewComments.addAll(mComments);
        }
        mComments = mNewComments;
        loadReportsInfo(mComments);
    }
    class SortByDate implements Comparator<ReferralComment> {
        // Newest first
        @Override
        public int compare(ReferralComment a, ReferralComment b) {
            return b.getCreated().compareTo(a.getCreated());
        }
    }
}
