package com.calsafen.jiyyo.patientlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.model.bean.Attachment;
import com.jiyyo.lyfe.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Attachment thumbnails; thumbnail and delete taps are passed to the listener by position.
 */
public class AttachmentAdapter extends RecyclerView.Adapter<AttachmentAdapter.AttachmentViewHolder> {

    Context context;
    ArrayList<Attachment> attachments;
    private final AttachmentListener listener;

    public AttachmentAdapter(Context context, ArrayList<Attachment> attachments, AttachmentListener listener) {
        this.context = context;
        // The list is held by reference, so the caller must call refreshList after changing it.
        this.attachments = attachments;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull AttachmentViewHolder holder, final int position) {
        String path = attachments.get(position).getFilePath();
        // Documents are shown with a generic file-type icon instead of their own content
        if (path != null && path.contains(".pdf")) {
            path = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/pdf(1).png?alt=media&token=YOUR_ACCESS_TOKEN";
        } else if (path != null && path.contains(".doc") || path != null && path.contains(".docx")) {
            path = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/document.png?alt=media&token=YOUR_ACCESS_TOKEN";
        } else if (path != null && path.contains(".ppt") || path != null && path.contains(".pptx")) {
            path = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/ppt.png?alt=media&token=YOUR_ACCESS_TOKEN";
        } else if (path != null && path.contains(".xls") || path != null && path.contains(".xlsx")) {
            path = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/xls.png?alt=media&token=YOUR_ACCESS_TOKEN";
        } else if (path != null && path.contains(".txt")) {
            path = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/txt.png?alt=media&token=YOUR_ACCESS_TOKEN";
        }

        // Paths matching no listed extension, such as images, load as they are.
        Picasso.with(context).load(path).into(holder.thumbnailView);
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured at bind time, so every list change must be followed by
                // a rebind, such as refreshList, for the index to stay correct.
                listener.onDeleteClicked(position);
            }
        });

        holder.thumbnailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.downloadDocument(position);
            }
        });
    }

    @NonNull
    @Override
    public AttachmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.certificates_list_item, parent, false);
        AttachmentViewHolder viewHolder = new AttachmentViewHolder(itemView);

        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return attachments.size();
    }

    public void refreshList() {
        notifyDataSetChanged();
    }

    public class AttachmentViewHolder extends RecyclerView.ViewHolder {

        ImageView thumbnailView;
        ImageButton deleteButton;
        public AttachmentViewHolder(View itemView) {
            super(itemView);
            thumbnailView = itemView.findViewById(R.id.imageView);
            deleteButton = itemView.findViewById(R.id.deleteItemButton);
        }
    }

    public interface AttachmentListener {
        void onDeleteClicked(int position);
        void downloadDocument(int position);
    }
}
