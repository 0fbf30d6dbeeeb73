/*
 * Shows one patient record and its comments, loading them through the profile manager and
 * receiving the result on the EventBus. A status 1008 event carries the record as JSON, which Gson
 * parses before the first payload fills the fields and refills the shared comment list. Deleting
 * goes through a confirmation dialog, then the patients manager, and comes back as status 169.
 * Editing opens ActivityEditCommentOpd for request code 10. In both cases the screen sets
 * RESULT_OK and reloads. Events reach the screen only between onStart and onStop.
 */
package com.calsafen.jiyyo.views.patient;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.GetProfileDataBean;
import com.calsafen.jiyyo.model.bean.PatientInfoPayload;
import com.calsafen.jiyyo.model.bean.ReferralComment;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.ToastUtils;
import com.calsafen.jiyyo.views.ActivityEditCommentOpd;
import com.calsafen.jiyyo.views.patient.adapter.CommentAdapter;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.gson.Gson;
import com.jiyyo.lyfe.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * One patient's record as a doctor sees it: the patient's details and the comments on the record,
 * each of which can be edited or deleted. Started with the extras "id" (patient), "idn" (doctor)
 * and "from".
 */
public class NewPatientDetail extends AppCompatActivity {

    /**
     * The patient record id, sent with the details request, the delete request and to the comment
     * editor as recordId.
     */
    private String id;
    /**
     * The doctor id, used only in the details request.
     */
    private String idn;
    private TextView nameTextView, ageTextView, sexTextView, mobileTextView, fromTextView, dateTextView;
    private ListView commentsListView;
    private CircularProgressView progressView;
    /**
     * The same list object the CommentAdapter displays; showDetails refills it in place, so the
     * adapter never needs replacing.
     */
    private final List<ReferralComment> comments = new ArrayList<>();
    private CommentAdapter commentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_patient_detail);
        id = getIntent().getStringExtra("id");
        idn = getIntent().getStringExtra("idn");

        nameTextView = (TextView) findViewById(R.id.name_tv_lbl_value);
        ageTextView = (TextView) findViewById(R.id.age_tv_lbl_value);
        sexTextView = (TextView) findViewById(R.id.sex_tv_lbl_value);
        mobileTextView = (TextView) findViewById(R.id.bobile_tv_lbl_value);
        fromTextView = (TextView) findViewById(R.id.from_tv_lbl_value);
        dateTextView = (TextView) findViewById(R.id.date_tv_lbl_value);
        commentsListView = (ListView) findViewById(R.id.ll_medical_reports);
        progressView = (CircularProgressView) findViewById(R.id.progress_view);

        // The adapter is wired before the first load so that onEvent can fill the shared list.
        commentAdapter = new CommentAdapter(this, null, comments);
        commentsListView.setAdapter(commentAdapter);
        loadDetails();
    }

    private void loadDetails() {
        try {
            // Hidden again in onEvent for every status, whether it is handled or not.
            progressView.setVisibility(View.VISIBLE);
            ModelManager.getInstance().getGetProfileManager().getPatientDetails(this,
                    AppUtils.getDeviceId(this), id, idn);
        } catch (Exception e) {
            // A request that fails to start is passed to AppUtils.reportError along with the
            // progress view.
            AppUtils.reportError(e, this, progressView);
        }
    }

    private void showDetails(PatientInfoPayload patient) {
        nameTextView.setText(patient.getPatientName());
        String ageText = "";
        if (patient.getPatientAge() != null) {
            // For example, age "34" and age string "Years" give "34 Years"; a null age leaves the
            // field blank.
            ageText = patient.getPatientAge() + " " + patient.getPatientAgeString();
        }
        ageTextView.setText(ageText);
        sexTextView.setText(patient.getPatientSex() != null ? patient.getPatientSex() : "");
        mobileTextView.setText(patient.getPatientPhoneNumber());
        fromTextView.setText(patient.getDoctorName());
        dateTextView.setText(patient.getCreationDate());
        // Old comments are dropped first, so a reload after a delete or an edit shows only the
        // newly received list, with no stale entries.
        comments.clear();
        if (patient.getComments() != null) {
            comments.addAll(patient.getComments());
        }
        commentAdapter.notifyDataSetChanged();
    }

    /** Asks before deleting the comment recordId of this patient. */
    public void showDeleteDialog(final String from, final String recordId) {
        // Only the positive button sends the delete; the negative button just closes the dialog.
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle(getString(R.string.delete_record));
        dialog.setMessage(getString(R.string.are_you_sure_you_want_to_delete_the_record));
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteComment(recordId);
            }
        });
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        dialog.show();
    }

    private void deleteComment(String commentId) {
        // When offline, no request is sent and the progress view stays hidden.
        if (!ToastUtils.isConnected(this)) {
            AppUtils.showSnackbar(commentsListView, getString(R.string.internet_error));
            return;
        }
        try {
            progressView.setVisibility(View.VISIBLE);
            // A successful delete comes back as event status 169.
            ModelManager.getInstance().getPatientsManager().deleteCommentRecord(this, commentId, id);
        } catch (Exception e) {
            AppUtils.reportError(e, this, progressView);
        }
    }

    /** Opens the comment editor; the record is reloaded when the edit is saved. */
    public void openEditComment(String otherDoctorId, String commentId, String comment) {
        // Request code 10 is the value onActivityResult checks for.
        startActivityForResult(new Intent(this, ActivityEditCommentOpd.class)
                .putExtra("id", commentId)
                .putExtra("recordId", id)
                .putExtra("comment", comment), 10);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10 && resultCode == RESULT_OK) {
            // Tells the calling screen that this record changed, then reloads it.
            setResult(RESULT_OK);
            loadDetails();
        }
    }

    @Subscribe
    public void onEvent(Event event) {
        // Every event posted on the bus hides the progress view, even statuses this screen does
        // not handle.
        progressView.setVisibility(View.GONE);
        switch (event.getStatus()) {
            case 1008:
                // The event message carries the response JSON. Only the first patient payload is
                // shown, and an empty or missing payload leaves the screen as it was.
                GetProfileDataBean bean = new Gson().fromJson(event.getMessage(), GetProfileDataBean.class);
                if (bean.getPatientInfoPayload() != null && bean.getPatientInfoPayload().size() > 0) {
                    showDetails(bean.getPatientInfoPayload().get(0));
                }
                break;
            case 169:
                // A deleted comment marks the result as changed and reloads the record to refresh
                // the list.
                setResult(RESULT_OK);
                loadDetails();
                break;
            case -1:
                // A failure shows the event's message as a toast.
                Toast.makeText(this, event.getMessage(), Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only while the screen is started, so events posted before onStart or after
        // onStop are not received here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
