/*
 * Shows a referral and keeps its comments current through a request-and-reload cycle. onCreate
 * reads the extras, binds the views and builds the adapter over the comments list, then calls
 * loadDetails. The reply comes back on the event bus as 1004, and showDetails fills the text views
 * and refills that same list in place, so the adapter only needs notifying. confirmDelete and
 * openEditComment are the public ways to change a comment; both lead to loadDetails again, after
 * status 169 or after the editor returns RESULT_OK for request 10. The spinner set by each request
 * is hidden by the reply or by AppUtils.reportError.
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
import com.calsafen.jiyyo.model.bean.Referral;
import com.calsafen.jiyyo.model.bean.ReferralComment;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.model.utils.ToastUtils;
import com.calsafen.jiyyo.views.adapters.ReferralCommentAdapter;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jiyyo.lyfe.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One referral (legacy screens): the referred patient, who referred and why, and the comments on
 * the referral, each of which can be edited or deleted. Started with the extras "id" (the
 * referral) and "commentId" (a comment to highlight). The details arrive as an Event with status
 * 1004; a deleted comment comes back as 169. Any change sets RESULT_OK, so the list that opened
 * this screen reloads.
 */
public class PatientDetail extends AppCompatActivity {

    /**
     * Referral id from the "id" extra; used to load the details, to delete comments, and as the
     * record id given to the editor.
     */
    private String id;
    /**
     * Empty rather than null when no comment is to be highlighted, so the adapter always receives
     * a string.
     */
    private String commentId = "";
    private TextView nameTextView, ageTextView, sexTextView, mobileTextView, referredByTextView, reasonTextView;
    private ListView commentsListView;
    private CircularProgressView progressView;
    /**
     * Owned by this screen and shared with the adapter; showDetails changes its contents but never
     * replaces the list.
     */
    private final List<ReferralComment> comments = new ArrayList<>();
    private ReferralCommentAdapter commentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_detail);
        id = getIntent().getStringExtra("id");
        if (getIntent().getStringExtra("commentId") != null) {
            commentId = getIntent().getStringExtra("commentId");
        }

        nameTextView = (TextView) findViewById(R.id.patientNameTextView);
        ageTextView = (TextView) findViewById(R.id.patientAgeTextView);
        sexTextView = (TextView) findViewById(R.id.patientSexTextView);
        mobileTextView = (TextView) findViewById(R.id.patientMobileTextView);
        referredByTextView = (TextView) findViewById(R.id.referredByTextView);
        reasonTextView = (TextView) findViewById(R.id.reasonTextView);
        commentsListView = (ListView) findViewById(R.id.commentsListView);
        progressView = (CircularProgressView) findViewById(R.id.progress_view);

        // The adapter gets the "idn" preference value and commentId alongside the list.
        commentAdapter = new ReferralCommentAdapter(this, comments, DoctorPrefs.getString(this, "idn"), commentId);
        commentsListView.setAdapter(commentAdapter);
        loadDetails();
    }

    private void loadDetails() {
        try {
            progressView.setVisibility(View.VISIBLE);
            // Shows the spinner before the request; the 1004 reply or reportError hides it.
            ModelManager.getInstance().getGetProfileManager().getReferralDetails(this, id, id);
        } catch (Exception e) {
            AppUtils.reportError(e, this, progressView);
        }
    }

    /**
     * The reply's payload holds the referral (directly, or as the first element of a list) with
     * its comments under "referralComments".
     */
    private void showDetails(String response) throws Exception {
        // Only the first payload entry is read; a missing or empty payload throws, and the 1004
        // handler reports it.
        Object first = new JSONObject(response).getJSONArray("payload").get(0);
        // Handles both reply shapes, for example {"payload":[{...}]} and {"payload":[[{...}]]},
        // taking the first object in either case.
        JSONObject referralJson = first instanceof JSONArray ? ((JSONArray) first).getJSONObject(0) : (JSONObject) first;
        Referral referral = new Gson().fromJson(referralJson.toString(), Referral.class);
        nameTextView.setText(referral.getPatientName());
        // With age 34 and age string "years" this shows "34 years"; a missing age shows nothing.
        ageTextView.setText(referral.getPatientAge() == null ? "" : referral.getPatientAge() + " " + (referral.getPatientAgeString() == null ? "" : referral.getPatientAgeString()));
        sexTextView.setText(referral.getPatientSex() == null ? "" : referral.getPatientSex());
        mobileTextView.setText(referral.getPatientPhoneNumber());
        referredByTextView.setText(referral.getReferredByName());
        reasonTextView.setText(referral.getReasonForReferral());
        comments.clear();
        // A referral without this key leaves the list empty, so comments from an earlier load are
        // not shown.
        JSONArray commentsJson = referralJson.optJSONArray("referralComments");
        if (commentsJson != null) {
            List<ReferralComment> parsed = new Gson().fromJson(commentsJson.toString(), new TypeToken<List<ReferralComment>>() {
            }.getType());
            comments.addAll(parsed);
        }
        // Refreshes the rows after the list has been refilled, including when it ended up empty.
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * Asks before deleting the comment commentId of this referral.
     */
    public void confirmDelete(final String from, final String commentId, final String doctorId) {
        // Deletion runs only from the positive button; the negative one just closes the dialog.
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle(getString(R.string.delete_record));
        dialog.setMessage(getString(R.string.are_you_sure_you_want_to_delete_the_record));
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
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
        // Without a connection a snackbar shows and no request is sent, so the spinner is never
        // turned on.
        if (!ToastUtils.isConnected(this)) {
            AppUtils.showSnackbar(commentsListView, getString(R.string.internet_error));
            return;
        }
        try {
            progressView.setVisibility(View.VISIBLE);
            // A successful delete answers with status 169, which reloads the referral.
            ModelManager.getInstance().getPatientsManager().deleteReferralCommentRecord(this, commentId, id);
        } catch (Exception e) {
            AppUtils.reportError(e, this, progressView);
        }
    }

    /**
     * Opens the comment editor with the comment's text and status; the referral is reloaded when
     * the edit is saved.
     */
    public void openEditComment(String from, String doctorId, String commentId, String comment, String status) {
        // Request code 10 ties the editor's result to onActivityResult; the referral id goes as
        // "recordId" and the comment id as "id".
        startActivityForResult(new Intent(this, ActivityEditComment.class)
                .putExtra("id", commentId)
                .putExtra("idn", doctorId)
                .putExtra("recordId", id)
                .putExtra("comment", comment)
                .putExtra("status", status), 10);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10 && resultCode == RESULT_OK) {
            // Marks this screen as changed for its caller before reloading, so a saved edit also
            // refreshes the list that opened it.
            setResult(RESULT_OK);
            loadDetails();
        }
    }

    @Subscribe
    public void onEvent(Event event) {
        switch (event.getStatus()) {
            // the referral's details
            case 1004:
                // The spinner is hidden before parsing, so it stays hidden even when parsing
                // fails.
                progressView.setVisibility(View.GONE);
                try {
                    showDetails(event.getMessage());
                } catch (Exception e) {
                    AppUtils.reportError(e, this, progressView);
                }
                break;
            // a comment was deleted
            case 169:
                // The spinner shown by deleteComment stays up through the reload until its 1004
                // reply arrives.
                setResult(RESULT_OK);
                loadDetails();
                break;
            case -1:
                progressView.setVisibility(View.GONE);
                // Status -1 carries the error text in its message.
                Toast.makeText(this, event.getMessage(), Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only while started, so events posted while the screen is stopped do not reach
        // onEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
}
