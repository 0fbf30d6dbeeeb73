package com.calsafen.jiyyo.views.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calsafen.jiyyo.download.DownloadHelper;
import com.calsafen.jiyyo.model.bean.ReferralComment;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.views.PatientDetail;
import com.calsafen.jiyyo.views.PatientDetailOpd;
import com.jiyyo.lyfe.R;

import java.util.List;

/**
 * Comment list for either PatientDetail or PatientDetailOpd. Exactly one of the two host fields is
 * set, depending on which constructor was used, and every click is routed to that host.
 */
public class ReferralCommentAdapter extends ArrayAdapter<ReferralComment> {
    private List<ReferralComment> comments;
    private PatientDetail patientDetail;
    private PatientDetailOpd opdDetail;
    private String doctorId;
    private String selectedCommentId = "";

    public ReferralCommentAdapter(PatientDetail context, List<ReferralComment> comments, String doctorId, String commentId) {
        // Resource 0 is never used to inflate, because getView inflates its own layout.
        super(context, 0);
        this.patientDetail = context;
        this.comments = comments;
        this.doctorId = doctorId;
        this.selectedCommentId = commentId;
    }

    public ReferralCommentAdapter(PatientDetailOpd context, List<ReferralComment> comments, String doctorId, String commentId) {
        super(context, 0);
        this.opdDetail = context;
        this.comments = comments;
        this.doctorId = doctorId;
    }

    /**
     * The base adapter was given no items, so the count must come from comments.
     */
    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // A new row is inflated on every call and convertView is never reused.
        convertView = inflater.inflate(R.layout.comment_laout, null);

        TextView doctorName = (TextView) convertView.findViewById(R.id.doc_name_tv);
        TextView date = (TextView) convertView.findViewById(R.id.tv_date);
        TextView time = (TextView) convertView.findViewById(com.jiyyo.lyfe.R.id.time);
        TextView comment = (TextView) convertView.findViewById(R.id.comment);

        TextView attachment = (TextView) convertView.findViewById(R.id.file);

        doctorName.setText(comments.get(position).getName());
        String datetime = comments.get(position).getCreationDate();
        RelativeLayout deleteView = (RelativeLayout)convertView.findViewById(R.id.rl_delete_view);
        ImageView deleteImg = (ImageView)convertView.findViewById(R.id.iv_delete);
        ImageView editImg = (ImageView)convertView.findViewById(R.id.iv_edit);
        LinearLayout commentLayout = (LinearLayout)convertView.findViewById(R.id.ll_full_view);
        // Only the first two space-separated parts are shown, "a b c" giving date "a" and time
        // "b". A value without a space leaves both fields as they are in the layout.
        if(datetime.contains(" ")) {
            String dt[] = datetime.split(" ");
            date.setText(dt[0]);
            time.setText(dt[1]);
        }
        comment.setText(comments.get(position).getComment());
        List attachments = comments.get(position).getAttachments();
        // The attachment label appears only when there is at least one attachment; its tap
        // downloads all of them through the host.
        if (attachments != null && attachments.size() != 0) {
            attachment.setText(AppUtils.joinAttachmentNames(attachments));
            attachment.setVisibility(View.VISIBLE);
        } else {
            attachment.setVisibility(View.GONE);
        }

        attachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (patientDetail != null) {
                    new DownloadHelper(attachments, patientDetail).downloadAll();
                } else if (opdDetail != null) {
                    new DownloadHelper(attachments, opdDetail).downloadAll();
                }
            }
        });

        deleteView.setVisibility(View.VISIBLE);
        deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(opdDetail != null){
                    // Both hosts get the same comment id and doctorId; only the method name
                    // differs.
                    opdDetail.showDeleteConfirmation("",comments.get(position).getId().toString(),doctorId);
                }else if(patientDetail != null){
                    patientDetail.confirmDelete("",comments.get(position).getId().toString(),doctorId);
                }
            }
        });

        editImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(opdDetail != null){
                    opdDetail.openEditComment("", doctorId,comments.get(position).getId().toString(), comments.get(position).getComment());
                }else if(patientDetail != null){
                    // Unlike the OPD host, PatientDetail also receives the comment status when
                    // editing.
                    patientDetail.openEditComment("", doctorId,comments.get(position).getId().toString(), comments.get(position).getComment(), comments.get(position).getStatus());
                }
            }
        });

        // The matching comment is highlighted, with ids compared case-insensitively; every other
        // row gets a transparent background, which also clears any highlight.
        if(selectedCommentId.equalsIgnoreCase(comments.get(position).getId().toString())){
            commentLayout.setBackgroundColor(getContext().getResources().getColor(R.color.colorPrimaryDark));
        }
        else {
            commentLayout.setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));
        }
        return convertView;
    }

}
