package com.calsafen.jiyyo.care_provider.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calsafen.jiyyo.care_provider.ProviderStethoscopeActivity;
import com.calsafen.jiyyo.care_provider.ProviderStethoscopeUtil;
import com.calsafen.jiyyo.care_provider.ProviderViewPatientActivity;
import com.calsafen.jiyyo.care_provider.ProviderViewReferralDetailsActivity;
import com.calsafen.jiyyo.download.DownloadHelper;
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
import com.balysv.materialripple.MaterialRippleLayout;
import com.bm.library.PhotoView;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jiyyo.lyfe.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ProviderReportsFragment extends Fragment {

    int numberOfcharinComment;

    int row_index = -1;
    ArrayList<CommentBean> reportInfoPojoClassArrayList;
    PatientInfoPayload patientDetails;
    View view;
    private Activity mActivity;
    EmptyRecyclerView reportInfoRecyclerView;
    private MedicalRecordViewAdapter medicalRecordViewAdapter;
    FloatingActionButton navigationButton, sethoscopeButton;
    private static final int REQUEST_ENABLE_BT = 1001;
    private ProviderStethoscopeUtil providerStethoscopeUtil;
    /**
     * Receivers from attachment downloads, unregistered in onDestroy.
     */
    private List<BroadcastReceiver> registeredBroadcastReceivers = new ArrayList<>();
    public static final String REPORTS_KEY = "REPORTS_KEY";
    public static final String REPORTS_ACTIVITY_KEY = "REPORTS_ACTIVITY_KEY";
    List<ReferralComment> mComments;

    private void addBottomDots(LinearLayout layout_dots, int size, int current) {
        ImageView[] dots = new ImageView[size];

        // Old dots are cleared first so each redraw does not stack a new row on top.
        layout_dots.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(getActivity());
            // Sizes and margins are raw pixels, not dp, so dots appear smaller on denser screens.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(15, 15));
            params.setMargins(10, 10, 10, 10);
            dots[i].setLayoutParams(params);
            dots[i].setImageResource(R.drawable.shape_circle);
            dots[i].setColorFilter(ContextCompat.getColor(getActivity(), R.color.white), PorterDuff.Mode.SRC_ATOP);
            layout_dots.addView(dots[i]);
        }
        // The else pairs with the inner if, so an empty dot list is skipped. When current is past
        // the end, the last dot is highlighted instead: size 3 with current 3 tints dots[2].
        if (dots.length > 0) if (dots.length > current && dots[current] != null) {
            dots[current].setColorFilter(ContextCompat.getColor(getActivity(), R.color.allAppColor), PorterDuff.Mode.SRC_ATOP);
        } else {
            dots[current - 1].setColorFilter(ContextCompat.getColor(getActivity(), R.color.allAppColor), PorterDuff.Mode.SRC_ATOP);
        }
    }

    private void hitDeleteCommentApi(String patientId, String commentId) {
        try {
            ModelManager.getInstance().getPatientsManager().deleteCommentRecord(getActivity(), commentId, patientId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initListener() {
        navigationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bottom sheet exists only in this host activity. In any other host the tap
                // does nothing.
                if (getActivity() instanceof ProviderViewReferralDetailsActivity) {
                    ((ProviderViewReferralDetailsActivity) getActivity()).showBottomSheetDialog();
                }
            }
        });
        sethoscopeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isBluetoothEnabled()) {
                    Intent i = new Intent(getActivity(), ProviderStethoscopeActivity.class);
                    i.putExtra("viewType", "Add");
                    i.putExtra("filepath", "");
                    // This is started from the activity, not the fragment, so request code 9271
                    // comes back to the activity's onActivityResult.
                    getActivity().startActivityForResult(i, 9271);
                } else {
                    Toast.makeText(getActivity(), "Please turn on bluetooth from settings", Toast.LENGTH_SHORT).show();
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    // This one is started from the fragment, so REQUEST_ENABLE_BT returns to this
                    // fragment.
                    startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);

                    //discoverability
                    Intent discoverableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
                    // Discoverable for 300 seconds. This request is launched right after the
                    // enable request without waiting for its result.
                    discoverableIntent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 300);
                    startActivity(discoverableIntent);
                }
            }
        });
    }

    private void initReportAdaptor(List<ReferralComment> comments) {
        medicalRecordViewAdapter = new MedicalRecordViewAdapter(getActivity(), comments);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        reportInfoRecyclerView.setLayoutManager(mLayoutManager);
        reportInfoRecyclerView.setItemAnimator(new DefaultItemAnimator());
        reportInfoRecyclerView.setAdapter(medicalRecordViewAdapter);
    }

    private void initView() {
        navigationButton = view.findViewById(R.id.navigationButton);
        sethoscopeButton = view.findViewById(R.id.sethoscopeButton);
        reportInfoRecyclerView = view.findViewById(R.id.reportInfoRecyclerView);
        // The edit flow reuses this list. It is cleared on each tap and holds at most one bean.
        reportInfoPojoClassArrayList = new ArrayList();
    }

    private boolean isBluetoothEnabled() {
        // A device with no Bluetooth adapter yields null and is treated the same as Bluetooth
        // being off.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    /**
     * The payload is stored as Serializable under REPORTS_KEY, and onCreateView reads it back from
     * there.
     */
    public static ProviderReportsFragment newInstance(PatientInfoPayload details) {
        ProviderReportsFragment f = new ProviderReportsFragment();
        Bundle args = new Bundle();
        args.putString("type", "Reports & Comments");
        args.putSerializable(REPORTS_KEY, details);
        f.setArguments(args);
        return f;
    }

    /**
     * Each call replaces the adapter rather than updating the existing one.
     */
    public void loadReportsInfo(List<ReferralComment> comments) {
        initReportAdaptor(comments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.cp_fragment_reports, container, false);
        initView();
        initListener();

        // Arguments must come from newInstance. Without them, or with no payload under
        // REPORTS_KEY, this fails before any row is shown.
        patientDetails = (PatientInfoPayload) getArguments().getSerializable(REPORTS_KEY);
        mComments = new ArrayList<>();


        // Only comments with non-blank text and at least one attachment are listed. Text-only
        // comments and bare attachments are dropped, and getComments() must not be null.
        for (ReferralComment comment : patientDetails.getComments()) {
            if (!AppUtils.isBlank(comment.getComment()) && comment.getAttachments() != null && comment.getAttachments().size() > 0) {
                mComments.add(comment);
            }

        }
        // The list is shown in the reverse of the payload's order.
        Collections.reverse(mComments);
        loadReportsInfo(mComments);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // The try wraps the whole loop, so if one unregister throws, the receivers after it
            // are left registered.
            for (BroadcastReceiver receiver : registeredBroadcastReceivers) {
                getActivity().unregisterReceiver(receiver);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e("CaseHistory", "Error while un registering broadcast receivers " + ex);
        }
    }

    @Subscribe
    public void onEvent(Event event) {
        int status = event.getStatus();
        // Only these two statuses raise an alert, and only when the message is non-blank. All
        // other events are ignored.
        if (status == -1 || status == 1001) {
            String message = event.getMessage();
            if (!AppUtils.isBlank(message)) {
                AppUtils.showAlertDialog(getActivity(), event.getMessage(), true);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keeps the two calls paired. Events
        // arrive only while the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public void showDeleteRecordDialog(int adapterPosition, String patientId, String commentId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        AlertDialog alertDialog = builder.create();
        alertDialog.setTitle(getResources().getString(R.string.delete_record));
        alertDialog.setMessage(getResources().getString(R.string.are_you_sure_you_want_to_delete_the_record));
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The row is removed before the server call. If the call throws, the exception is
                // only printed and the row stays removed.
                medicalRecordViewAdapter.removeItem(adapterPosition);
                hitDeleteCommentApi(patientId, commentId);
            }
        });
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancelling rebinds every row and leaves the list unchanged.
                medicalRecordViewAdapter.notifyDataSetChanged();
            }
        });
        alertDialog.show();
    }

    public void showDeleteReferralAttachmentRecordDialog(final int adapterPosition, String patientId, String commentId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final AlertDialog alertDialog = builder.create();
        alertDialog.setTitle(getResources().getString(R.string.delete_record));
        alertDialog.setMessage(getResources().getString(R.string.are_you_sure_you_want_to_delete_the_record));
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // Failures of the delete call are passed to reportError after the row is already
                // gone.
                medicalRecordViewAdapter.removeItem(adapterPosition);
                try {
                    ModelManager.getInstance().getPatientsManager().deleteReferralCommentRecord(getActivity(), commentId, patientId);
                } catch (Exception e) {
                    AppUtils.reportError(e, getActivity(), null);

                }
            }
        });
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                medicalRecordViewAdapter.notifyDataSetChanged();
            }
        });
        alertDialog.show();
    }

    public void showImageInFullView(final Context context, final List<Image> imageArrayList, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialoglayout = inflater.inflate(R.layout.dialog_multiple_images_display, null);
        builder.setView(dialoglayout);
        // show() both creates and displays the dialog. Its views are looked up afterwards from the
        // inflated layout.
        final AlertDialog ad = builder.show();
        ad.setCancelable(true);
        RelativeLayout close = (RelativeLayout) dialoglayout.findViewById(R.id.crossBtn);
        final CircularProgressView circularProgressView = (CircularProgressView) dialoglayout.findViewById(R.id.progress_view);
        final LinearLayout layout_dots = (LinearLayout) dialoglayout.findViewById(R.id.layout_dots);
        ViewPager view_pager = (ViewPager) dialoglayout.findViewById(R.id.pager);

        // A margin of 15 dp converted to pixels, e.g. 30 px at density 2.0.
        view_pager.setPageMargin((int) (15 * getResources().getDisplayMetrics().density));
        view_pager.setAdapter(new PagerAdapter() {
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getCount() {
                return imageArrayList.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                final Image post = imageArrayList.get(position);

                PhotoView photoView = new PhotoView(context);
                photoView.enable();
                photoView.setScaleType(ImageView.ScaleType.FIT_XY);

                if (!AppUtils.isBlank(post.path)) {
                    // One progress view serves all pages, so the first successful load hides it. A
                    // failed load leaves it showing.
                    circularProgressView.setVisibility(View.VISIBLE);
                    Picasso.with(context)
                            .load(post.path)
                            .into(photoView, new Callback() {
                                @Override
                                public void onSuccess() {
                                    circularProgressView.setVisibility(View.GONE);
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
                // instantiateItem returns the page view itself, so identity is the match.
                return (view == object);
            }
        });
        view_pager.setCurrentItem(position);
        // The dots start on the opening page and are redrawn on every page change.
        addBottomDots(layout_dots, imageArrayList.size(), position);

        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(final int position) {
                addBottomDots(layout_dots, imageArrayList.size(), position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ad.dismiss();
            }
        });

    }

    /**
     * Only the first bean is used. Every listed comment with the same id gets its text
     * overwritten.
     */
    public void updateExistingRecords(List<CommentBean> commentBeans) {
        if (commentBeans != null) {
            if (commentBeans.size() > 0) {
                ReferralComment referralComment = CommentBean.toReferralComment(commentBeans.get(0));
                for (ReferralComment comment1 : mComments) {
                    if (comment1.getId().equals(referralComment.getId())) {
                        comment1.setComment(referralComment.getComment());
                    }
                }

            }
        }
        // Builds a new adapter even when commentBeans is null or empty, which redraws the current
        // list.
        loadReportsInfo(mComments);
    }

    /**
     * This is an inner class because it reads the fragment's adapter and patientDetails.
     */
    public class CustomDialougeBox extends Dialog {

        public Activity activity;
        public Dialog dialog;
        public Button save;
        public RelativeLayout crossBtn;
        public EditText comment;
        public Spinner spinner;
        public TextView title;
        public int position;
        List<Attachment> attachments;

        public CustomDialougeBox(Activity a, int position, List<Attachment> attachments) {
            super(a);
            this.activity = a;
            this.position = position;
            this.attachments = attachments;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.alert_dialouge_medicine_edit);
            save = (Button) findViewById(R.id.saveBtn);
            crossBtn = (RelativeLayout) findViewById(R.id.crossBtn);
            title = (TextView) findViewById(R.id.infoTitleTextView);
            comment = findViewById(R.id.medicine_itemName);
            spinner = findViewById(R.id.medicine_sub_type);
            // The shared layout includes a spinner that this comment editor hides.
            spinner.setVisibility(View.GONE);
            // Reads the row at the position captured when the row was bound, so that index must
            // still be valid when the dialog opens.
            comment.setText(medicalRecordViewAdapter.getMedicalRecordVerticalArrayList().get(position).getComment());

            crossBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String s = comment.getText().toString();
                    try {
                        // Sends the row's id, the patient id, the row's name and status, and the
                        // new text. The dialog closes whether or not the call throws.
                        ModelManager.getInstance().getGetProfileManager().editComment(activity, medicalRecordViewAdapter.getMedicalRecordVerticalArrayList().get(position).getId(),
                                patientDetails.getId(), medicalRecordViewAdapter.getMedicalRecordVerticalArrayList().get(position).getName(),
                                s, medicalRecordViewAdapter.getMedicalRecordVerticalArrayList().get(position).getStatus(), null);
                    } catch (Exception e) {
                        AppUtils.reportError(e, getActivity(), null);

                    }
                    // The list on screen is not updated here. New text appears only after
                    // updateExistingRecords runs.
                    dismiss();
                }
            });
        }

    }

    /**
     * Listeners capture the bind-time position and look rows up by it, so every structural change
     * must notify the adapter.
     */
    private class MedicalRecordViewAdapter extends RecyclerView.Adapter<MedicalRecordViewAdapter.MyViewHolder> {
        List<ReferralComment> medicalRecordVerticalArrayList;
        Context context;

        public MedicalRecordViewAdapter(Context context, List<ReferralComment> medicalRecordVerticalPojoClassArrayList) {
            this.context = context;
            this.medicalRecordVerticalArrayList = medicalRecordVerticalPojoClassArrayList;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            ImageView reportIconImageView;
            TextView commentTextView, typeTextView, dateTextView, viewMoreText, sharedByProvider;
            RelativeLayout downloadReportRelativeLayout, deleteReportRelativeLayout, editReportRelativeLayout, viewMultiAttachments;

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
                viewMultiAttachments = view.findViewById(R.id.multiattachments);
            }
        }

        @Override
        public MedicalRecordViewAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cp_custom_medical_record_vertical_page_item, parent, false);
            MedicalRecordViewAdapter.MyViewHolder myViewHolder = new MedicalRecordViewAdapter.MyViewHolder(itemView);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(MedicalRecordViewAdapter.MyViewHolder holder, final int position) {
            final ReferralComment medicalRecordVerticalPojoClass = medicalRecordVerticalArrayList.get(position);
            holder.dateTextView.setText(medicalRecordVerticalPojoClass.getCreationDate());
            String fileName = "";

            try {
                if (medicalRecordVerticalPojoClass.getName() != null) {
                    holder.sharedByProvider.setText("Shared By : " + medicalRecordVerticalPojoClass.getName());
                } else {
                    holder.sharedByProvider.setText("Shared By : " + "Doctor");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            List<Attachment> attachments = medicalRecordVerticalPojoClass.getAttachments();
            if (attachments == null || attachments.isEmpty()) {
                holder.downloadReportRelativeLayout.setVisibility(View.GONE);
            } else {
                Attachment attachment1 = attachments.get(0);
                if (AppUtils.isBlank(attachment1.getName())) {
                    fileName = "Test Report";
                } else {
                    fileName = attachment1.getName();
                }

                holder.typeTextView.setText(fileName);
            }
            if (attachments != null && attachments.size() > 0) {
                final Attachment attachmentBean = attachments.get(0);
                if (AppUtils.isBlank(attachmentBean.getFilePath())) {
                    holder.downloadReportRelativeLayout.setVisibility(View.GONE);
                } else {
                    List<Attachment> attachments2 = new ArrayList<Attachment>();
                    final Attachment attachment = new GetProfileDataBean().getAttachment(attachmentBean.getName(), attachmentBean.getFilePath());
                    attachments2.add(attachment);
                    holder.downloadReportRelativeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (attachment != null) {
                                String path = attachmentBean.getFilePath();
                                // ".wav" anywhere in the path routes to playback in the
                                // stethoscope screen instead of a download.
                                if (path.contains(".wav")) {
                                    Intent i = new Intent(getActivity(), ProviderStethoscopeActivity.class);
                                    i.putExtra("viewType", "Play");
                                    i.putExtra("filename", attachmentBean.getLocalFileId());
                                    i.putExtra("url", attachmentBean.getFilePath());
                                    startActivity(i);
                                } else {
                                    DownloadHelper downloadHelper = new DownloadHelper(getActivity());
                                    // The download receiver is kept so onDestroy can unregister
                                    // it. A null result means there is nothing to track.
                                    BroadcastReceiver br = downloadHelper.downloadAttachment(attachment);
                                    if (br != null) {
                                        registeredBroadcastReceivers.add(br);
                                    }
                                }
                            }
                        }
                    });
                    // The file path is swapped for a fixed icon image matching its extension, and
                    // the first match wins. Since contains(".doc") also matches ".docx" (and
                    // likewise for ppt and xls), the longer checks never decide anything. && binds
                    // tighter than ||, so each test reads (non-null and ext A) or (non-null and
                    // ext B).
                    String path = attachmentBean.getFilePath();
                    if ((path != null && path.contains(".pdf"))) {
                        holder.downloadReportRelativeLayout.setVisibility(View.VISIBLE);
                        path = "https://firebasestorage.googleapis.com/v0/b/sample-bucket/o/pdf(1).png?alt=media&token=YOUR_DOWNLOAD_TOKEN";
                    } else if (path != null && path.contains(".doc") || path != null && path.contains(".docx")) {
                        holder.downloadReportRelativeLayout.setVisibility(View.VISIBLE);
                        path = "https://firebasestorage.googleapis.com/v0/b/sample-bucket/o/document.png?alt=media&token=YOUR_DOWNLOAD_TOKEN";
                    } else if (path != null && path.contains(".ppt") || path != null && path.contains(".pptx")) {
                        holder.downloadReportRelativeLayout.setVisibility(View.VISIBLE);
                        path = "https://firebasestorage.googleapis.com/v0/b/sample-bucket/o/ppt.png?alt=media&token=YOUR_DOWNLOAD_TOKEN";
                    } else if (path != null && path.contains(".xls") || path != null && path.contains(".xlsx")) {
                        holder.downloadReportRelativeLayout.setVisibility(View.VISIBLE);
                        path = "https://firebasestorage.googleapis.com/v0/b/sample-bucket/o/xls.png?alt=media&token=YOUR_DOWNLOAD_TOKEN";
                    } else if (path != null && path.contains(".txt")) {
                        holder.downloadReportRelativeLayout.setVisibility(View.VISIBLE);
                        path = "https://firebasestorage.googleapis.com/v0/b/sample-bucket/o/txt.png?alt=media&token=YOUR_DOWNLOAD_TOKEN";
                    } else if (path != null && path.contains(".wav")) {
                        holder.downloadReportRelativeLayout.setVisibility(View.VISIBLE);
                        path = "http://res.cloudinary.com/sample-cloud/raw/upload/v1546936514/providers/_music_file2019_01_08_08_35_13_037.png";
                    }
                    // Shown only for rows with more than one attachment, hidden otherwise.
                    if (attachments.size() > 1) {
                        holder.viewMultiAttachments.setVisibility(View.VISIBLE);
                    } else {
                        holder.viewMultiAttachments.setVisibility(View.GONE);
                    }
                    RequestCreator requestCreator = Picasso.with(getActivity()).load(path);
                    requestCreator.fit();
                    requestCreator.into(holder.reportIconImageView);
                    holder.reportIconImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Taps on a PDF row's thumbnail are ignored. Only the first
                            // attachment's path is checked.
                            if (medicalRecordVerticalArrayList.get(position).getAttachments().get(0).getFilePath().contains(".pdf")) {
                                return;
                            }

                            if (attachment != null) {
                                List<Image> images = new ArrayList<>();
                                int startIndex = 0;
                                // The gallery collects the first attachment of every row, keeping
                                // only .jpg, .png and .jpeg paths. Each row must have at least one
                                // attachment.
                                for (ReferralComment comment : medicalRecordVerticalArrayList) {
                                    if (comment == medicalRecordVerticalPojoClass) {
                                        startIndex = images.size();
                                    }
                                    Image image = new Image();
                                    if (comment.getAttachments().get(0).getFilePath().contains(".jpg")
                                            || comment.getAttachments().get(0).getFilePath().contains(".png")
                                            || comment.getAttachments().get(0).getFilePath().contains(".jpeg")) {

                                        image.path = comment.getAttachments().get(0).getFilePath();
                                        images.add(image);
                                    }
                                }
                                if (images.size() > 0) {
                                    showImageInFullView(getActivity(), images, Math.min(startIndex, images.size() - 1));
                                }
                            }
                        }
                    });

                    holder.viewMultiAttachments.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (attachment != null) {
                                List<Image> images = new ArrayList<>();
                                // Every attachment of this row goes into the pager, whatever its
                                // file type.
                                for (int i = 0; i < attachments.size(); i++) {
                                    Image image = new Image();
                                    image.path = attachments.get(i).getFilePath();
                                    images.add(image);
                                }
                                showImageInFullView(getActivity(), images, 0);

                            }
                        }
                    });
                }
            } else {
                holder.downloadReportRelativeLayout.setVisibility(View.GONE);
            }


            // A blank comment falls back to the first attachment's name, or "Test Report" when
            // that name is blank.
            if (!AppUtils.isBlank(medicalRecordVerticalPojoClass.getComment())) {
                holder.commentTextView.setText(medicalRecordVerticalPojoClass.getComment());
            } else {
                holder.commentTextView.setText(fileName);
            }

            holder.deleteReportRelativeLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    showDeleteRecordDialog(position, patientDetails.getId(), medicalRecordVerticalPojoClass.getId());
                }
            });

            holder.editReportRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    reportInfoPojoClassArrayList.clear();

                    {
                        if (medicalRecordVerticalPojoClass != null) {
                            reportInfoPojoClassArrayList.add(new CommentBean(medicalRecordVerticalPojoClass.getComment(), medicalRecordVerticalPojoClass.getCreationDate(), null, null, null, null, medicalRecordVerticalPojoClass.getId(), patientDetails.getId(), null, null));
                        }
                    }
                    if (getActivity() instanceof ProviderViewPatientActivity) {
                        ((ProviderViewPatientActivity) getActivity()).showEditCommentDialog(reportInfoPojoClassArrayList);
                    }
                }
            });

            try {
                // A null comment throws here, and the catch hides "view more". More than 50
                // characters shows it, e.g. 51 characters does, 50 does not.
                numberOfcharinComment = medicalRecordVerticalPojoClass.getComment().length();
                if (medicalRecordVerticalPojoClass.getComment().length() > 50) {
                    holder.viewMoreText.setVisibility(View.VISIBLE);
                } else
                    holder.viewMoreText.setVisibility(View.GONE);
            } catch (Exception e) {
                AppUtils.reportError(e, getActivity(), null);
                holder.viewMoreText.setVisibility(View.GONE);
            }
            // A view keeps a single click listener, so this replaces the delete listener set
            // above. Delete taps therefore always open the referral-comment delete dialog.
            holder.deleteReportRelativeLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    try {
                        showDeleteReferralAttachmentRecordDialog(position, patientDetails.getId(), medicalRecordViewAdapter.medicalRecordVerticalArrayList.get(position).getId());
                    } catch (Exception e) {
                        AppUtils.reportError(e, getActivity(), null);

                    }
                }
            });
            // This replaces the edit listener set above for the same reason. Edit taps open
            // CustomDialougeBox in any host activity.
            holder.editReportRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new CustomDialougeBox(getActivity(), position, attachments).show();
                }
            });

            // to show more alert dailouge when you have lond string
            holder.viewMoreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Shows the text currently in the row, which may be the file-name fallback
                    // rather than a comment.
                    new DialogShowRecognisedText(getActivity(), holder.commentTextView.getText().toString()).show();
                }
            });
        }

        @Override
        public int getItemCount() {
            return medicalRecordVerticalArrayList.size();
        }

        public List<ReferralComment> getMedicalRecordVerticalArrayList() {
            return medicalRecordVerticalArrayList;
        }

        public void setMedicalRecordVerticalArrayList(List<ReferralComment> medicalRecordVerticalArrayList) {
            this.medicalRecordVerticalArrayList = medicalRecordVerticalArrayList;
        }

        /**
         * The adapter holds the same list object as mComments (passed through loadReportsInfo), so
         * removing a row here also removes it from mComments and later updates will no longer see
         * it.
         */
        public void removeItem(int position) {
            medicalRecordVerticalArrayList.remove(position);
            notifyItemRemoved(position);
            // Rows below the removed one are rebound so the position captured in their click
            // listeners moves down by one. Otherwise a later tap on them would act on the wrong
            // row or run past the end.
            notifyItemRangeChanged(position, medicalRecordVerticalArrayList.size());
        }

    }

    /**
     * The item layout's root must be a RelativeLayout, because isViewFromObject and destroyItem
     * cast each page to one.
     */
    private static class AdapterImageSlider extends PagerAdapter {

        private Activity act;
        private List<Image> items;
        private ProviderReportsFragment.AdapterImageSlider.OnItemClickListener onItemClickListener;

        // constructor
        private AdapterImageSlider(Activity activity, List<Image> items) {
            this.act = activity;
            this.items = items;
        }

        @Override
        public int getCount() {
            return this.items.size();
        }

        public Image getItem(int pos) {
            return items.get(pos);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == ((RelativeLayout) object);
        }

        public void setItems(List<Image> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final Image p = items.get(position);
            LayoutInflater inflater = (LayoutInflater) act.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.item_slider_image, container, false);

            PhotoView imageView = (PhotoView) view.findViewById(com.jiyyo.lyfe.R.id.image);
            imageView.enable();
            imageView.enableRotate();
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            final CircularProgressView progressView = (CircularProgressView) view.findViewById(R.id.progress_view);
            MaterialRippleLayout lyt_parent = (MaterialRippleLayout) view.findViewById(R.id.lyt_parent);

            if (!AppUtils.isBlank(p.path)) {
                progressView.setVisibility(View.VISIBLE);
                Picasso.with(act)
                        .load(p.path)
                        .into(imageView, new Callback() {
                            @Override
                            public void onSuccess() {
                                progressView.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError() {

                            }
                        });
            }


            lyt_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A click with no listener set does nothing.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(view, p);
                    }
                }
            });

            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((RelativeLayout) object);
        }

        public void setOnItemClickListener(ProviderReportsFragment.AdapterImageSlider.OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        private interface OnItemClickListener {
            void onItemClick(View view, Image obj);

        }

    }

    /**
     * Shows the full comment in an editable field. Edits are never read back.
     */
    public class DialogShowRecognisedText extends Dialog implements
            View.OnClickListener {

        String string;
        public Activity activity;
        public Dialog dialog;
        public RelativeLayout crossButton;
        public EditText recognisedText;

        public DialogShowRecognisedText(Activity part, String string) {
            super(part);
            this.activity = part;
            this.string = string;

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.crossBtn:
                    dismiss();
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
            recognisedText.setText(string);
            crossButton.setOnClickListener(this);
        }
    }
}
