/*
 * Shows one patient record and its comment list, and lets the doctor edit or delete a comment.
 * onCreate binds the views, wraps the comments list in a ReferralCommentAdapter and calls
 * loadDetails. The manager's reply comes back through onEvent, which fills the views via
 * showDetails. Deleting runs showDeleteConfirmation, then deleteComment, and a 169 event reloads
 * the record. Editing runs openEditComment, and a saved result on request 10 reloads it. onEvent
 * only hears events between onStart and onStop, while the screen is registered with the EventBus.
 */
package com.calsafen.jiyyo.views;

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
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.model.utils.ToastUtils;
import com.calsafen.jiyyo.views.adapters.ReferralCommentAdapter;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.gson.Gson;
import com.jiyyo.lyfe.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * One OPD patient of the doctor (legacy screens): the patient's details and the comments on the
 * record, each of which can be edited or deleted. Started with the extra "id" (the patient record)
 * and optionally "from". The record arrives as an Event with status 1008; a deleted comment comes
 * back as 169. Any change sets RESULT_OK, so the list that opened this screen reloads.
 */
public class PatientDetailOpd extends AppCompatActivity {

    private String id;
    private TextView nameTextView, ageTextView, sexTextView, mobileTextView;
    private ListView commentsListView;
    private CircularProgressView progressView;
    /**
     * One list object serves the whole screen and is handed to the adapter in onCreate;
     * showDetails clears and refills it and notifies the adapter instead of building a new
     * adapter.
     */
    private final List<ReferralComment> comments = new ArrayList<>();
    private ReferralCommentAdapter commentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_detail_opd);
        // getStringExtra returns null when the extra is missing, and the value is then passed on
        // as-is to every request.
        id = getIntent().getStringExtra("id");

        nameTextView = (TextView) findViewById(R.id.patientNameTextView);
        ageTextView = (TextView) findViewById(R.id.patientAgeTextView);
        sexTextView = (TextView) findViewById(R.id.patientSexTextView);
        mobileTextView = (TextView) findViewById(R.id.patientMobileTextView);
        commentsListView = (ListView) findViewById(R.id.commentsListView);
        progressView = (CircularProgressView) findViewById(R.id.progress_view);

        // The adapter gets the doctor's IDN, read from DoctorPrefs under "idn", and "" as its last
        // argument.
        commentAdapter = new ReferralCommentAdapter(this, comments, DoctorPrefs.getString(this, "idn"), "");
        commentsListView.setAdapter(commentAdapter);
        loadDetails();
    }

    private void loadDetails() {
        try {
            progressView.setVisibility(View.VISIBLE);
            // The same id is sent as both of the first two ids. No result is returned here: the
            // progress view stays up until onEvent gets 1008 or -1.
            ModelManager.getInstance().getGetProfileManager().getPatientDetails(this, id, id,
                    DoctorPrefs.getString(this, "idn"));
        } catch (Exception e) {
            AppUtils.reportError(e, this, progressView);
        }
    }

    private void showDetails(PatientInfoPayload patient) {
        nameTextView.setText(patient.getPatientName());
        String ageText = "";
        // A null age leaves the field empty; otherwise the number and its unit text are joined
        // with a space, e.g. 34 and "Years" give "34 Years".
        if (patient.getPatientAge() != null) {
            ageText = patient.getPatientAge() + " " + patient.getPatientAgeString();
        }
        ageTextView.setText(ageText);
        sexTextView.setText(patient.getPatientSex() != null ? patient.getPatientSex() : "");
        mobileTextView.setText(patient.getPatientPhoneNumber());
        // The list is cleared first so that a reload replaces the comments rather than appending
        // to them; null comments leave the list empty.
        comments.clear();
        if (patient.getComments() != null) {
            comments.addAll(patient.getComments());
        }
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * Asks before deleting the comment commentId of this patient's record.
     */
    public void showDeleteConfirmation(final String from, final String commentId, final String doctorId) {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle(getString(R.string.delete_records));
        dialog.setMessage(getString(R.string.are_you_sure_you_want_to_delete_the_record));
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only Yes deletes; No just closes the dialog and nothing is sent.
                deleteComment(commentId);
            }
        });
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void deleteComment(String commentId) {
        // When offline, nothing is sent and the progress view is not shown, so the snackbar is the
        // only feedback.
        if (!ToastUtils.isConnected(this)) {
            AppUtils.showSnackbar(commentsListView, getString(R.string.internet_error));
            return;
        }
        try {
            progressView.setVisibility(View.VISIBLE);
            // A successful delete comes back as status 169, which reloads the whole record rather
            // than removing the row locally.
            ModelManager.getInstance().getPatientsManager().deleteCommentRecord(this, commentId, id);
        } catch (Exception e) {
            AppUtils.reportError(e, this, progressView);
        }
    }

    /**
     * Opens the comment editor; the record is reloaded when the edit is saved.
     */
    public void openEditComment(String from, String doctorId, String commentId, String comment) {
        // Request code 10 ties this launch to the check in onActivityResult; the comment's own id
        // goes under "id" and this screen's record id under "recordId".
        startActivityForResult(new Intent(this, ActivityEditCommentOpd.class)
                .putExtra("id", commentId)
                .putExtra("idn", doctorId)
                .putExtra("recordId", id)
                .putExtra("comment", comment), 10);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit changes nothing: no result is set and the record is not reloaded.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            loadDetails();
        }
    }

    @Subscribe
    public void onEvent(Event event) {
        switch (event.getStatus()) {
            // the patient's record
            case 1008:
                progressView.setVisibility(View.GONE);
                // Only the first payload is shown; a null or empty payload list hides the progress
                // but leaves the views as they were.
                GetProfileDataBean bean = new Gson().fromJson(event.getMessage(), GetProfileDataBean.class);
                if (bean.getPatientInfoPayload() != null && bean.getPatientInfoPayload().size() > 0) {
                    showDetails(bean.getPatientInfoPayload().get(0));
                }
                break;
            // a comment was deleted
            case 169:
                // The progress view is left up here because loadDetails shows it again for the
                // reload.
                setResult(RESULT_OK);
                loadDetails();
                break;
            case -1:
                progressView.setVisibility(View.GONE);
                Toast.makeText(this, event.getMessage(), Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        // The screen is unregistered before super.onStop, so a reply posted while it is stopped is
        // not delivered to onEvent.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
}
