package com.calsafen.jiyyo.patient_data.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.calsafen.jiyyo.download.DownloadHelper;
import com.calsafen.jiyyo.model.FileUploadManager;
import com.calsafen.jiyyo.model.Image;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Attachment;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.GetProfileDataBean;
import com.calsafen.jiyyo.model.bean.PatientInfoPayload;
import com.calsafen.jiyyo.model.bean.ReferralComment;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.patient_data.pojoclass.ReportInfoPojoClass;
import com.calsafen.jiyyo.utility.BottomSheetUtil;
import com.bm.library.PhotoView;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.gson.reflect.TypeToken;
import com.jiyyo.lyfe.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import droidninja.filepicker.utils.ContentUriUtils;

import java.lang.reflect.Type;
import java.net.URISyntaxException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class ReportsFragment extends Fragment {

    RecyclerView reportInfoRecyclerView;
    ArrayList<ReportInfoPojoClass> reportInfoPojoClassArrayList;
    ReportInfoRecyclerViewAdapter reportInfoRecyclerViewAdapter;
    PatientInfoPayload patientDetails;
    String doctorIdn;
    String doctorUserId;
    RelativeLayout navigationButton;
    BottomSheetUtil bottomSheetUtil;
    int row_index;
    public static final String REPORTS_KEY = "REPORTS_KEY";
    private Context context;
    View view;
    ProgressDialog progressDialogForUploading;
    private ArrayList<Uri> docPaths = new ArrayList<>();
    private ProgressDialog progress;
    private Handler handler;
    String check;

    /**
     * Redraws the page indicator with one dot per image and the active page tinted in the app
     * colour.
     */
    private void addBottomDots(LinearLayout layout_dots, int mWindowSize, int activePos) {

        // Rebuilt from scratch on each call, hence removeAllViews, so page changes do not stack up
        // dots. Dots are 15 by 15 pixels with a 10 pixel margin and are not scaled by density.
        ImageView[] mDotsText = new ImageView[mWindowSize];
        layout_dots.removeAllViews();
        int padding_in_dp = 10;
        for (int i = 0; i < mDotsText.length; i++) {
            mDotsText[i] = new ImageView(getActivity());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(15, 15));
            layoutParams.setMargins(padding_in_dp, padding_in_dp, padding_in_dp, padding_in_dp);
            mDotsText[i].setLayoutParams(layoutParams);
            mDotsText[i].setImageResource(R.drawable.shape_circle);
            mDotsText[i].setColorFilter(ContextCompat.getColor(getActivity(), R.color.white), PorterDuff.Mode.SRC_ATOP);
            layout_dots.addView(mDotsText[i]);
        }
        // With no images, no dot is drawn or highlighted.
        if (mDotsText.length > 0) {
            if (mDotsText.length > activePos && null != mDotsText[activePos]) {
                mDotsText[activePos].setColorFilter(ContextCompat.getColor(getActivity(), R.color.allAppColor), PorterDuff.Mode.SRC_ATOP);
            } else {
                mDotsText[activePos - 1].setColorFilter(ContextCompat.getColor(getActivity(), R.color.allAppColor), PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    @Subscribe
    public void onEvent(Event event) {
        switch (event.getStatus()) {
            case 14102: {

                // The worker thread only posts back to the UI thread, so the dialog is only ever
                // touched there.
                new Thread(new Runnable() {
                    public void run() {
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {

                                //this is the thread is not under UI thread you have to run it on UI thread to show progressbar
                                if (!progressDialogForUploading.isShowing()) {
                                    progressDialogForUploading.setTitle("Uploading");
                                    progressDialogForUploading.show();
                                } else {
                                    // The event message must parse as a double, or Double.valueOf
                                    // throws on the UI thread. It is rounded to at most two
                                    // decimals and parsed back, so "42.5678" shows "Uploaded
                                    // 42.57%..." and "50" shows "Uploaded 50.0%...", because
                                    // Double.toString keeps one decimal.
                                    progressDialogForUploading.setMessage("Uploaded " + Double.valueOf(new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(Double.valueOf(event.getMessage()))) + "%...");
                                }
                            }
                        });
                    }
                }).start();

                break;
            }

            case 14302: {

                new Thread(new Runnable() {
                    public void run() {
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                //this is the thread is not under UI thread you have to run it on UI thread to show progressbar
                                progressDialogForUploading.dismiss();
                            }
                        });
                    }
                }).start();

                break;
            }

            case 1002: {
                new Thread(new Runnable() {
                    public void run() {
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                //this is the thread is not under UI thread you have to run it on UI thread to show progressbar
                                progressDialogForUploading.dismiss();
                            }
                        });
                    }
                }).start();
                // This runs at once on the posting thread while the dismiss above is queued, so
                // the bottom sheet may see the event before the dialog closes. bottomSheetUtil is
                // only assigned once the navigation button has been tapped.
                bottomSheetUtil.handleEvent(event);
                break;
            }
            case 1009: {
                try {
                    // The record ids must be the first inner array under "payload". A payload that
                    // fails to parse sends an empty id list.
                    ModelManager.getInstance().getGetProfileManager().shareReports(getActivity(), doctorIdn, doctorUserId, getRecordIds(event.getPayLoaddata()));
                } catch (Exception e) {
                    AppUtils.reportException(getActivity(), e);
                    e.printStackTrace();
                }

                break;
            }

        }

    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {

        // Only a confirmed result for request code 234 carries the selected documents read below.
        if (requestCode == 234 && resultCode == Activity.RESULT_OK) {
            if (requestCode == 234) {
                docPaths = new ArrayList<>();
                // Only the first selected document is uploaded. The rest of docPaths is kept but
                // not sent.
                docPaths.addAll(data.getParcelableArrayListExtra("SELECTED_DOCS"));
                String fullPath = null;
                try {
                    // If the Uri cannot be turned into a path, fullPath stays null and is still
                    // handed to uploadFile.
                    fullPath = ContentUriUtils.INSTANCE.getFilePath(requireActivity(), docPaths.get(0));
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                try {
                    Log.d("onActivityResult", "fullPath : " + fullPath);
                    FileUploadManager.uploadFile(requireActivity(), fullPath, null);
                } catch (Exception ex) {
                    AppUtils.reportException(requireActivity(), ex);
                }
            }
        }
        // Forwarded for every request code, including 234, so the bottom sheet can pick out the
        // results meant for it.
        if (bottomSheetUtil != null) {
            bottomSheetUtil.handleActivityResult(requestCode, resultCode, data);
        }

    }

    private List<String> getRecordIds(String data) {
        JSONObject jsonObject;
        List<String> diagnoseTypeList = new ArrayList<>();
        Type stringListType = new TypeToken<List<String>>() {
        }.getType();
        try {
            // Expects a shape like {"payload": [["r1","r2"], ...]}, which returns ["r1","r2"].
            // Later inner arrays are ignored. Any parse error leaves the empty list, never null.
            jsonObject = new JSONObject(data);
            diagnoseTypeList = AppUtils.createGson().fromJson(jsonObject.getJSONArray("payload").getJSONArray(0).toString(), stringListType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return diagnoseTypeList;
    }

    private void initView() {

        reportInfoRecyclerView = (RecyclerView) view.findViewById(R.id.reportInfoRecyclerView);
        reportInfoPojoClassArrayList = new ArrayList<>();
        navigationButton = (RelativeLayout) view.findViewById(R.id.navigationButton);

        navigationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetUtil = new BottomSheetUtil(getActivity());
                bottomSheetUtil.showBottomSheetDialog();
            }
        });

    }

    private void initializeProgressDialog() {
        progressDialogForUploading = new ProgressDialog(getActivity());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The hosting activity's intent must carry extras. A missing bundle throws here; a missing
        // key just leaves the id null.
        doctorIdn = getActivity().getIntent().getExtras().getString("doctorIdn");
        doctorUserId = getActivity().getIntent().getExtras().getString("doctorUserId");
        // Created in onCreate rather than with the view, because upload events can arrive as soon
        // as the fragment is started.
        initializeProgressDialog();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.pt_fragment_reports, container, false);
        // initView must run first: it creates the list and finds the RecyclerView that
        // loadReportsInfo fills.
        initView();
        // The fragment must be built through newInstance, which stores the payload under
        // REPORTS_KEY.
        patientDetails = (PatientInfoPayload) getArguments().getSerializable(REPORTS_KEY);
        loadReportsInfo(patientDetails.getComments());

        return view;

    }


    private boolean isNotImageAttachment(Attachment attachment) {
        return !attachment.getFilePath().contains(".wav") || !attachment.getFilePath().contains(".txt") || !attachment.getFilePath().contains(".xls") || !attachment.getFilePath().contains(".ppt") || !attachment.getFilePath().contains(".pdf") || !attachment.getFilePath().contains(".xlsx") || !attachment.getFilePath().contains(".pptx") || !attachment.getFilePath().contains(".doc") || !attachment.getFilePath().contains(".docx");
    }

    /**
     * Turns the referral comments into one row per attachment, or one text-only row per comment
     * without attachments.
     */
    private void loadReportsInfo(List<ReferralComment> comments) {

        // Cleared first so reloading does not repeat rows. A null comments list ends with an empty
        // adapter.
        reportInfoPojoClassArrayList.clear();

        if (comments != null) {
            for (ReferralComment referralComment : comments) {
                String type = referralComment.getType();
                List<Attachment> attachments = referralComment.getAttachments();
                // Comments of type "Message", in any letter case, never produce a row.
                if (!"Message".equalsIgnoreCase(type)) {
                    if (attachments != null) {
                        for (Attachment attachment : attachments) {
                            // The title falls back from the comment to the file name, and the file
                            // name falls back to "Report".
                            String fileName = attachment.getName() != null ? attachment.getName() : "Report";
                            String title = referralComment.getComment() != null ? referralComment.getComment() : fileName;
                            String addedby = referralComment.getAddedBy();
                            reportInfoPojoClassArrayList.add(new ReportInfoPojoClass(
                                    attachment.getCreationDate(),
                                    title,
                                    attachment.getFilePath(),
                                    attachment.getIconUrl(),
                                    attachment.getDocumentTags(),
                                    null,
                                    null,
                                    null,
                                    null,
                                    fileName,
                                    addedby));
                        }
                    } else {

                        // A non-message comment without attachments still gets one row, with no
                        // file path, so it shows text and no download button.
                        reportInfoPojoClassArrayList.add(new ReportInfoPojoClass(
                                referralComment.getCreationDate(),
                                referralComment.getComment(),
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                "none",
                                check));

                    }
                }
            }
        }

        // A fresh adapter is set on every load. It shares this list rather than holding its own
        // copy.
        reportInfoRecyclerViewAdapter = new ReportInfoRecyclerViewAdapter(getActivity(), reportInfoPojoClassArrayList);
        reportInfoRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        reportInfoRecyclerView.setItemAnimator(new DefaultItemAnimator());
        reportInfoRecyclerView.setAdapter(reportInfoRecyclerViewAdapter);

    }


    public static ReportsFragment newInstance(PatientInfoPayload patientInfoPayload) {
        ReportsFragment reportsFragment = new ReportsFragment();
        Bundle info = new Bundle();
        info.putString("type", "Reports & Comments");
        // PatientInfoPayload must be Serializable to go into the Bundle.
        info.putSerializable(REPORTS_KEY, patientInfoPayload);
        reportsFragment.setArguments(info);
        return reportsFragment;
    }


    @Override
    public void onStart() {
        super.onStart();

        // Events are delivered between onStart and onPause, and again from each onResume.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Binds each report row: date, title, sharer, report type, a thumbnail and an optional
     * download button.
     */
    private class ReportInfoRecyclerViewAdapter extends RecyclerView.Adapter<ReportInfoRecyclerViewAdapter.MyViewHolderClass> {

        ArrayList<ReportInfoPojoClass> reportInfoPojoClassArrayList;
        Context context;

//--------------------------------Start ReportInfoRecyclerViewAdapter Class Constructor-----------------------------

        public ReportInfoRecyclerViewAdapter(Context context, ArrayList<ReportInfoPojoClass> reportInfoPojoClassArrayList) {
            this.context = context;
            this.reportInfoPojoClassArrayList = reportInfoPojoClassArrayList;

        }

//        ----------------------------End ReportInfoRecyclerViewAdapter Class Constructor----------------------------

//        -----------------------------Start OnCreateViewHolder():-----------------------------------------------------

        @Override
        public ReportInfoRecyclerViewAdapter.MyViewHolderClass onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.pt_custom_medical_record_new, parent, false);
            ReportInfoRecyclerViewAdapter.MyViewHolderClass myViewHolderClass = new ReportInfoRecyclerViewAdapter.MyViewHolderClass(view);
            return myViewHolderClass;
        }

//        ---------------------------End OnCreateViewHolder():-----------------------------------------------------

//        --------------------------Start onBindViewHolder():------------------------------------------------------

        @Override
        public void onBindViewHolder(MyViewHolderClass holder, final int position) {
            holder.dateTextView.setText(reportInfoPojoClassArrayList.get(position).getDate());
            holder.titleTextView.setText(reportInfoPojoClassArrayList.get(position).getTitle());
            // Rows without a sharer name are labelled as shared by the doctor.
            if (reportInfoPojoClassArrayList.get(position).getAddedby() != null) {
                holder.addedBy.setText("Shared By : " + reportInfoPojoClassArrayList.get(position).getAddedby());
            } else {
                holder.addedBy.setText("Shared By : Doctor");
            }

            holder.reportTypeTextView.setText("Report Type : " + reportInfoPojoClassArrayList.get(position).getReportType());

            Attachment attachment = new GetProfileDataBean().getAttachment(
                    reportInfoPojoClassArrayList.get(position).getReportType(),
                    reportInfoPojoClassArrayList.get(position).getFilePath());

            // Download is offered only when the looked-up attachment has a file path.
            if (attachment.getFilePath() != null) {
                RequestCreator requestCreator = Picasso.with(getActivity()).load(attachment.getFilePath());
                requestCreator.fit();
                requestCreator.into(holder.reportImageView);
                holder.downloadReportRelativeLayout.setVisibility(View.VISIBLE);
            } else {
                holder.downloadReportRelativeLayout.setVisibility(View.GONE);
            }

            holder.downloadReportRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    row_index = position;
                    notifyDataSetChanged();
                    new DownloadHelper(getActivity()).downloadAttachment(attachment);

                }
            });

            String url = attachment.getFilePath();
            // Document types show a fixed icon in place of the file itself. Any other path, images
            // included, is loaded as is. && binds tighter than ||, so each pair is two
            // null-guarded tests, and "report.docx" already matches ".doc".
            if (url != null && url.contains(".pdf")) {
                url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/pdf(1).png?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            } else if (url != null && url.contains(".doc") || url != null && url.contains(".docx")) {
                //download enable
                holder.downloadReportRelativeLayout.setVisibility(View.VISIBLE);
                url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/document.png?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            } else if (url != null && url.contains(".ppt") || url != null && url.contains(".pptx")) {
                //download enable
                holder.downloadReportRelativeLayout.setVisibility(View.VISIBLE);
                url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/ppt.png?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            } else if (url != null && url.contains(".xls") || url != null && url.contains(".xlsx")) {
                //download enable
                holder.downloadReportRelativeLayout.setVisibility(View.VISIBLE);
                url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/xls.png?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            } else if (url != null && url.contains(".txt")) {
                //download enable
                holder.downloadReportRelativeLayout.setVisibility(View.VISIBLE);
                url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/txt.png?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            } else if (url != null && url.contains(".wav")) {
                //download enable
                holder.downloadReportRelativeLayout.setVisibility(View.VISIBLE);
                url = "http://res.cloudinary.com/YOUR_CLOUD_NAME/raw/upload/v1546936514/providers/_music_file2019_01_08_08_35_13_037.png";
            }
            // Picasso replaces the earlier request on the same ImageView, so this load decides
            // what the thumbnail shows.
            RequestCreator requestCreator = Picasso.with(getActivity()).load(url);
            requestCreator.fit();
            requestCreator.into(holder.reportImageView);

            holder.reportImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (attachment != null) {
                        List<Image> imagesList = new ArrayList<>();
                        // The viewer gets every row whose path contains "png" or "jpg" anywhere,
                        // not just the tapped row, and always opens on the first of them. Nothing
                        // opens when none match.
                        for (int i = 0; i < reportInfoPojoClassArrayList.size(); i++) {
                            String filePath = reportInfoPojoClassArrayList.get(i).getFilePath();
                            if (filePath != null && (filePath.contains("png") || filePath.contains("jpg"))) {
                                Image image = new Image();
                                image.path = reportInfoPojoClassArrayList.get(i).getFilePath();
                                imagesList.add(image);
                            }
                        }
                        if (imagesList.size() > 0) {
                            showCoinAddedSuccessfullyPopup(getActivity(), imagesList);
                        }
                    }
                }
            });

        }

//        ---------------------------------End onBindViewHolder():---------------------------------------------------

        @Override
        public int getItemCount() {
            return reportInfoPojoClassArrayList.size();
        }

        public class MyViewHolderClass extends RecyclerView.ViewHolder {

            TextView titleTextView, reportTypeTextView, dateTextView, addedBy;
            RelativeLayout downloadReportRelativeLayout;
            ImageView reportImageView;

            public MyViewHolderClass(View itemView) {
                super(itemView);
                titleTextView = (TextView) itemView.findViewById(R.id.titleTextView);

                reportTypeTextView = (TextView) itemView.findViewById(R.id.reportTypeTextView);

                dateTextView = (TextView) itemView.findViewById(R.id.dateTextView);

                downloadReportRelativeLayout = (RelativeLayout) itemView.findViewById(R.id.downloadReportRelativeLayout);

                reportImageView = (ImageView) itemView.findViewById(R.id.reportImageView);
                addedBy = (TextView) itemView.findViewById(R.id.sharedby);

            }
        }
    }


    /**
     * Shows the images in a full-screen pager with one dot per page, starting on the first image.
     */
    public void showCoinAddedSuccessfullyPopup(Context context, List<Image> imageArrayList) {
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LayoutInflater layInflater = LayoutInflater.from(context);
        View dialogView = layInflater.inflate(R.layout.dialog_multiple_images_display, null);
        dialogBuilder.setView(dialogView);
        final AlertDialog dialog = dialogBuilder.show();
        // Not cancelable: only the cross button closes this dialog.
        dialog.setCancelable(false);

        RelativeLayout crossBtn = (RelativeLayout) dialogView.findViewById(R.id.crossBtn);
        final CircularProgressView progress = (CircularProgressView) dialogView.findViewById(R.id.progress_view);
        final LinearLayout layout_dots = (LinearLayout) dialogView.findViewById(R.id.layout_dots);
        ViewPager pager = (ViewPager) dialogView.findViewById(R.id.pager);

        // The page gap scales with screen density, e.g. 15 at density 2.0 gives 30 pixels between
        // pages.
        pager.setPageMargin((int) (15 * getResources().getDisplayMetrics().density));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getCount() {
                return imageArrayList.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                final Image image = imageArrayList.get(position);
                PhotoView photoView = new PhotoView(context);
                photoView.enable();
                photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);

                // A blank path leaves an empty page and never shows the spinner. The spinner is
                // hidden only after a successful load, so it stays visible after a failed one.
                if (!AppUtils.isBlank(image.path)) {
                    progress.setVisibility(View.VISIBLE);
                    Picasso.with(context)
                            .load(image.path)
                            .into(photoView, new Callback() {
                                @Override
                                public void onSuccess() {
                                    progress.setVisibility(View.GONE);
                                }

                                @Override
                                public void onError() {
                                }
                            });
                }
                container.addView(photoView);

                return photoView;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key, so an identity
                // comparison is enough.
                return view == object;
            }
        });
        pager.setCurrentItem(0);
        // Drawn once here for page 0, because the listener below fires only on later page changes.
        addBottomDots(layout_dots, imageArrayList.size(), 0);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                addBottomDots(layout_dots, imageArrayList.size(), position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        crossBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    public void showImageInFullView(Context context, List<Image> imageArrayList) {
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LayoutInflater layInflater = LayoutInflater.from(context);
        View dialogView = layInflater.inflate(R.layout.dialog_multiple_images_display, null);
        dialogBuilder.setView(dialogView);
        final AlertDialog dialog = dialogBuilder.show();
        // Unlike the popup above, this one can be dismissed with back, and pages are stretched to
        // fill (FIT_XY) instead of fitted.
        dialog.setCancelable(true);

        RelativeLayout crossBtn = (RelativeLayout) dialogView.findViewById(R.id.crossBtn);
        final CircularProgressView progress = (CircularProgressView) dialogView.findViewById(R.id.progress_view);
        final LinearLayout layout_dots = (LinearLayout) dialogView.findViewById(R.id.layout_dots);
        ViewPager pager = (ViewPager) dialogView.findViewById(R.id.pager);

        pager.setPageMargin((int) (15 * getResources().getDisplayMetrics().density));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getCount() {
                return imageArrayList.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                final Image image = imageArrayList.get(position);
                PhotoView photoView = new PhotoView(context);
                photoView.enable();
                photoView.setScaleType(ImageView.ScaleType.FIT_XY);

                if (!AppUtils.isBlank(image.path)) {
                    progress.setVisibility(View.VISIBLE);
                    Picasso.with(context)
                            .load(image.path)
                            .into(photoView, new Callback() {
                                @Override
                                public void onSuccess() {
                                    progress.setVisibility(View.GONE);
                                }

                                @Override
                                public void onError() {
                                }
                            });
                }
                container.addView(photoView);

                return photoView;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        pager.setCurrentItem(0);
        addBottomDots(layout_dots, imageArrayList.size(), 0);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                addBottomDots(layout_dots, imageArrayList.size(), position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        crossBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    public void Progress() {
    }

}
