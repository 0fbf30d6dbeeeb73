package com.calsafen.jiyyo.views.patient.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calsafen.jiyyo.download.DownloadHelper;
import com.calsafen.jiyyo.model.bean.ReferralComment;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.patient_data.fragment.PatientProfileFragment;
import com.calsafen.jiyyo.views.patient.NewPatientDetail;
import com.jiyyo.lyfe.R;

import java.util.List;

/**
 * Comment list adapter; the count and rows come from the given comments list, not from
 * ArrayAdapter's own storage, so the comments list must be non-null.
 */
public class CommentAdapter extends ArrayAdapter<ReferralComment> {
    private Activity activity;
    private List<ReferralComment> comments;
    private PatientProfileFragment profileFragment;

    public CommentAdapter(Activity activity, PatientProfileFragment profileFragment, List<ReferralComment> comments) {
        super(activity, 0);
        this.activity = activity;
        this.comments = comments;
        this.profileFragment = profileFragment;
    }

    @Override
    public int getCount() {
        return this.comments.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TextView docNameView, dateView, timeView, commentView;
        // A new row is inflated on every call, so no earlier row's state can leak in.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_laout, null);
        docNameView = (TextView) v.findViewById(R.id.doc_name_tv);
        dateView = (TextView) v.findViewById(R.id.tv_date);
        timeView = (TextView) v.findViewById(com.jiyyo.lyfe.R.id.time);
        commentView = (TextView) v.findViewById(R.id.comment);
        final TextView fileView = (TextView) v.findViewById(R.id.file);

        docNameView.setText(comments.get(position).getName());
        String date = comments.get(position).getCreationDate();

        RelativeLayout deleteLayout = v.findViewById(R.id.rl_delete_view);
        ImageView deleteView = v.findViewById(R.id.iv_delete);
        ImageView editView = v.findViewById(R.id.iv_edit);

        // Without a space in the creation date, the date and time views stay empty.
        if (date.contains(" ")) {
            String[] dateTime = date.split(" ");
            dateView.setText(dateTime[0]);
            timeView.setText(dateTime[1]);
        }
        commentView.setText(comments.get(position).getComment());
        final List attachments = comments.get(position).getAttachments();
        // A null or empty attachment list hides the file link; otherwise it shows the joined
        // attachment names.
        if (attachments == null || attachments.size() == 0) {
            fileView.setVisibility(View.GONE);
        } else {
            fileView.setText(AppUtils.joinAttachmentNames(attachments));
            fileView.setVisibility(View.VISIBLE);
        }
        fileView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activity != null) {
                    // Tapping downloads every attachment of this comment; the click is ignored
                    // without an activity.
                    new DownloadHelper(attachments, activity).downloadAll();
                }
            }
        });
        // Delete and edit controls are shown on every comment.
        deleteLayout.setVisibility(View.VISIBLE);
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A NewPatientDetail host takes precedence over the fragment; with neither, the
                // tap does nothing. The comment id must be non-null.
                if (activity != null && activity instanceof NewPatientDetail) {
                    ((NewPatientDetail) activity).showDeleteDialog("", comments.get(position).getId().toString());
                } else if (profileFragment != null) {
                    profileFragment.showDeletePatientDialog("", comments.get(position).getId().toString());
                }
            }
        });

        editView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same routing as delete: the NewPatientDetail host first, then the fragment, with
                // the current comment text passed in.
                if (activity != null && activity instanceof NewPatientDetail) {
                    ((NewPatientDetail) activity).openEditComment("", comments.get(position).getId().toString(), comments.get(position).getComment());

                } else if (profileFragment != null) {
                    profileFragment.editComment("", comments.get(position).getId().toString(), comments.get(position).getComment());
                }
            }
        });
        return v;
    }
}
