package com.calsafen.jiyyo.patient_data;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Attachment;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.GetProfileDataBean;
import com.calsafen.jiyyo.model.bean.PatientInfoPayload;
import com.calsafen.jiyyo.model.bean.ReferralComment;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.patient_data.pojoclass.ReportInfoPojoClass;
import com.google.gson.Gson;
import com.jiyyo.lyfe.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SendRecordsActivity extends PatientBaseActivity {

    String patientUserId;
    RecyclerView myRecordRecyclerView;
    MyMedicalRecordAdapter myMedicalRecordAdapter;
    ArrayList<ReportInfoPojoClass> reportInfoPojoClassArrayList;
    protected GetProfileDataBean patientRecord;
    String providerId, providerIdn;

    RelativeLayout shareReportButton;

    /**
     * Selected rows. Toggling relies on ReportInfoPojoClass's equals and hashCode, since contains
     * and remove use them.
     */
    Set<ReportInfoPojoClass> reportRecords = new HashSet<>();
    int row_index;

    private void getAllMedicalRecordsForPatient() {
        try {

            progressView.setVisibility(View.VISIBLE);
            // Loads by the stored SELECTED_PATIENT_ID, not patientUserId. The result arrives in
            // onEvent with status 138.
            ModelManager.getInstance().getPatientsManager().getAllMedicalRecordsForPatient(
                    SendRecordsActivity.this,
                    DoctorPrefs.getString(
                            SendRecordsActivity.this,
                            "SELECTED_PATIENT_ID"));

        } catch (Exception e) {
            AppUtils.reportError(
                    e,
                    SendRecordsActivity.this,
                    progressView);

        }
    }

    private void initView() {
        myRecordRecyclerView = this.findViewById(R.id.myRecordRecyclerView);
        reportInfoPojoClassArrayList = new ArrayList<>();
        progressView = this.findViewById(R.id.progress_view);
        shareReportButton = this.findViewById(R.id.shareReportButton);
        AppUtils.attachHideKeyboardListener(getWindow().getDecorView().getRootView(), SendRecordsActivity.this);

    }

    private void loadReportsInfo(
            GetProfileDataBean patientRecord) {

        // Clearing first makes a repeated load replace the rows instead of appending to them.
        reportInfoPojoClassArrayList.clear();

        if (
                patientRecord == null
                        || patientRecord.getPatientInfoPayload() == null
                        || patientRecord.getPatientInfoPayload().size() <= 0) {
            return;
        }


        // Only the first payload entry is read; any later entries are ignored.
        PatientInfoPayload patientInfoPayload =
                patientRecord
                        .getPatientInfoPayload()
                        .get(0);
        List<ReferralComment> comments =
                patientInfoPayload.getComments();

        if (comments != null) {
            // One row is added per attachment, not per comment. A comment with no attachments adds
            // nothing, and each attachment carries its comment's id.
            for (ReferralComment comment : comments) {

                List<Attachment> attachments =
                        comment.getAttachments();


                if (attachments != null) {
                    for (Attachment attachment : attachments) {


                        // Falls back to "Report" when the attachment has no name.
                        String reportName;
                        if (attachment.getName() != null)
                            reportName = attachment.getName();
                        else
                            reportName = "Report";
                        // Title uses the comment text, else the report name. With both null, the
                        // title is "Report".
                        String title;
                        if (comment.getComment() != null)
                            title = comment.getComment();
                        else
                            title = reportName;


                        reportInfoPojoClassArrayList.add(
                                new ReportInfoPojoClass(
                                        attachment.getCreationDate(),
                                        title,
                                        attachment.getFilePath(),
                                        attachment.getIconUrl(),
                                        attachment.getDocumentTags(),
                                        comment.getId(),
                                        null,
                                        null,
                                        null,
                                        reportName,
                                        null
                                )
                        );
                    }
                }
            }
        }
        // A new adapter is built on every load over the same list instance. The selection set is
        // kept across loads.
        myMedicalRecordAdapter = new MyMedicalRecordAdapter(this.getApplication(), reportInfoPojoClassArrayList);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplication());
        myRecordRecyclerView.setLayoutManager(layoutManager);
        myRecordRecyclerView.setItemAnimator(new DefaultItemAnimator());

        myRecordRecyclerView.setAdapter(myMedicalRecordAdapter);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.pt_activity_send_records);

        super.onCreate(savedInstanceState);
        initView();
        setupListeners();
        patientUserId = DoctorPrefs.getString(SendRecordsActivity.this, "USERID");
        // Both are null when the extra is absent and are passed to shareReports as they are.
        providerId = getIntent().getStringExtra("providerId");
        providerIdn = getIntent().getStringExtra("providerIdn");
        getAllMedicalRecordsForPatient();
    }

    private void setupListeners() {

        shareReportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // With nothing selected, a snackbar is shown and no request is made.
                    if (reportRecords.size() == 0) {

                        AppUtils.showSnackbar(v, "Please select one or more records to share.");

                    } else {


                        List<String> recordIds =
                                new ArrayList<>();

                        // Ids follow HashSet iteration order, not the order on screen.
                        for (ReportInfoPojoClass ripc : reportRecords)
                            recordIds.add(ripc.getRecordId());

                        progressView.setVisibility(View.VISIBLE);


                        ModelManager
                                .getInstance()
                                .getGetProfileManager()
                                .shareReports(
                                        SendRecordsActivity.this
                                                .getBaseContext(),
                                        providerIdn,
                                        providerId,
                                        recordIds);

                    }

                } catch (Exception e) {
                    progressView.setVisibility(View.GONE);
                    AppUtils.reportException(
                            SendRecordsActivity
                                    .this
                                    .getBaseContext(),
                            e);
                    e.printStackTrace();
                }
            }
        });

    }

    @Subscribe
    public void onEvent(Event event) {
        // Every event hides the progress view, including statuses not handled below.
        progressView.setVisibility(View.GONE);

        switch (event.getStatus()) {

            // The message is JSON parsed into GetProfileDataBean, then turned into list rows.
            case 138:
                patientRecord =
                        new Gson().fromJson(
                                event.getMessage(),
                                GetProfileDataBean.class);

                loadReportsInfo(patientRecord);

                break;
            // Statuses -1 and 1030 show the server message only when it is not blank.
            case -1:
                if (!AppUtils.isBlank(
                        event.getMessage())) {
                    AppUtils.showAlert(this, event.getMessage());

                }
                break;
            case 1030:
                if (!AppUtils.isBlank(
                        event.getMessage())) {
                    AppUtils.showAlert(this, event.getMessage());

                }
                break;

        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are received only between onStart and onStop. A result posted while the activity
        // is stopped is not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private class MyMedicalRecordAdapter extends RecyclerView.Adapter<MyMedicalRecordAdapter.MyViewHolder> {
        Context context;
        ArrayList<ReportInfoPojoClass> reportInfoPojoClassArrayList;

        public MyMedicalRecordAdapter(Context
                                              context, ArrayList<ReportInfoPojoClass> reportInfoPojoClassArrayList) {
            this.context = context;
            this.reportInfoPojoClassArrayList = reportInfoPojoClassArrayList;
        }

        @Override
        public int getItemCount() {
            return reportInfoPojoClassArrayList.size();
        }

        @Override
        public void onBindViewHolder(
                MyViewHolder holder,
                int position) {

            holder.dateTextView.setText(
                    reportInfoPojoClassArrayList
                            .get(position)
                            .getDate());
            holder.titleTextView.setText(
                    reportInfoPojoClassArrayList
                            .get(position)
                            .getTitle());

            holder.reportTypeTextView.setText(
                    "Report Type : "
                            + reportInfoPojoClassArrayList
                            .get(position)
                            .getReportType());


            // The attachment is resolved from report type and file path, and its file path is the
            // image source.
            Attachment attachment =
                    new GetProfileDataBean()
                            .getAttachment(
                                    reportInfoPojoClassArrayList
                                            .get(position)
                                            .getReportType(),
                                    reportInfoPojoClassArrayList
                                            .get(position)
                                            .getFilePath());


            Picasso.with(SendRecordsActivity.this)
                    .load(
                            attachment.getFilePath())
                    .noFade()
                    .into(holder.reportImageView);


            // This screen hides the download control and the shared-by label on every row.
            holder.downloadReportRelativeLayout.setVisibility(View.GONE);
            holder.sharedby.setVisibility(View.GONE);

        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pt_custom_medical_record_new, parent, false);


            return new MyViewHolder(itemView);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Each position gets its own view type, so a holder is never rebound to another row. The
         * selection colors set on click are not reset in onBindViewHolder and depend on this.
         */
        @Override
        public int getItemViewType(int position) {

            return position;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            TextView titleTextView, reportTypeTextView, dateTextView;
            RelativeLayout downloadReportRelativeLayout;
            LinearLayout linearLayoutcustom;
            ImageView reportImageView;
            TextView sharedby;


            public MyViewHolder(View view) {
                super(view);


                titleTextView = (TextView) view.findViewById(R.id.titleTextView);
                reportTypeTextView = (TextView) view.findViewById(R.id.reportTypeTextView);
                dateTextView = view.findViewById(R.id.dateTextView);
                downloadReportRelativeLayout = view.findViewById(R.id.downloadReportRelativeLayout);


                linearLayoutcustom = (LinearLayout) view.findViewById(R.id.linearLayoutcustom);
                reportImageView = (ImageView) view.findViewById(R.id.reportImageView);
                sharedby = view.findViewById(R.id.sharedby);

                linearLayoutcustom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // NO_POSITION means the holder has no adapter position, as during a layout change,
                        // so the click is ignored.
                        final int clickPosition = MyViewHolder.this.getAdapterPosition();
                        if (clickPosition != RecyclerView.NO_POSITION) {

                            // if record is already present in the set then on clicking it will be deleted from the set.
                            if (reportRecords.contains(reportInfoPojoClassArrayList.get(clickPosition))) {
                                reportRecords.remove(reportInfoPojoClassArrayList.get(clickPosition));
                                linearLayoutcustom.setBackgroundResource(R.color.whiteColor);
                                titleTextView.setTextColor(getResources().getColor(R.color.reportTextColor));
                                dateTextView.setTextColor(getResources().getColor(R.color.reportTextColor));
                            }
                            //else record is added in the set.
                            else {
                                reportRecords.add(reportInfoPojoClassArrayList.get(clickPosition));
                                linearLayoutcustom.setBackgroundResource(R.color.SelectedReportLayoutColor);
                                titleTextView.setTextColor(getResources().getColor(R.color.whiteColor));
                                dateTextView.setTextColor(getResources().getColor(R.color.whiteColor));
                            }
                        }
                    }
                });
            }
        }
    }
}
