package com.calsafen.jiyyo.care_provider.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.care_provider.ProviderViewPatientActivity;
import com.calsafen.jiyyo.care_provider.bean.MessageModelResponse;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.ConversationBean;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.Message2;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.utility.KeyboardVisibilityListener;
import com.calsafen.jiyyo.views.App;
import com.calsafen.jiyyo.views.EmptyRecyclerView;
import com.chipCloud.Chip;
import com.chipCloud.ChipCloud;
import com.chipCloud.ChipCloudConfig;
import com.chipCloud.ChipListener;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.jiyyo.lyfe.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Shows one conversation thread as a chat list with an input box. When screenId equals
 * SCREEN_ID_REFERRAL_COMMENT (case ignored), it works on referral comments: different hint,
 * alerts, send, edit and delete calls. Every load and send is asynchronous, and the results come
 * back through onEvent.
 */
public class ProviderMessagesFragment extends Fragment {

    private Dialog mOverlayDialog;
    private View mView;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private RelativeLayout messageSendButton;
    private EditText messageEditText;
    private CircularProgressView progressView;
    private EmptyRecyclerView messagesRecyclerView;
    private MessagesRecyclerViewAdapter myMessagesRecyclerViewAdapter;

    private String messageLabel = "";
    private String messageBetween = "Providers";
    private String patientId, fromIdn, toIdn, incomingProfileImageUrl, outgoingProfileImageUrl, screenId;
    private boolean isFromVideoCallPendingNotification;

    public static final String SCREEN_ID_REFERRAL_MESSAGE = "ReferralMessage";
    public static final String SCREEN_ID_PATIENT_MESSAGE = "ReferralMessage";
    public static final String SCREEN_ID_REFERRAL_COMMENT = "ReferralComment";
    public static final String SCREEN_ID_REFERRAL_MESSAGE_SOURCE = "ReferralMessageSource";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments every field keeps its initial value: messageBetween stays "Providers",
        // and the ids, image URLs and screenId stay null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            messageBetween = bundle.getString("messageBetween", messageBetween);
            patientId = bundle.getString("patientId", null);
            fromIdn = bundle.getString("fromIdn", fromIdn);
            toIdn = bundle.getString("toIdn", toIdn);
            incomingProfileImageUrl = bundle.getString("incomingProfileImageUrl", incomingProfileImageUrl);
            screenId = bundle.getString("screenId", screenId);
            // The outgoing avatar is always read from the stored user preferences, not from the
            // arguments, so a caller cannot override it.
            outgoingProfileImageUrl = AppUtils.getDefaultAvatarUrl(DoctorPrefs.getString(getActivity(), "user_pic_url"), DoctorPrefs.getString(getActivity(), "GENDER"));
            isFromVideoCallPendingNotification = bundle.getBoolean("isFromVideoCallPendingNotification", false);
        }
        // When opened from a pending video-call notification, all notifications are cleared and
        // the preset-message picker opens at once. The picker's OK button writes into
        // messageEditText, so the view must exist by the time it is tapped.
        if (isFromVideoCallPendingNotification) {
            AppUtils.cancelAllNotifications(App.getInstance().appContext);
            showPreConfiguredMessagesToDoctor(getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater i, ViewGroup container, Bundle savedInstanceState) {
        View v = i.inflate(R.layout.cp_fragment_incoming_messages, container, false);
        mView = v;
        initView(v);
        setupListeners();
        return v;
    }

    private void initView(View v) {
        messageSendButton = (RelativeLayout) v.findViewById(R.id.messageSendButton);
        messageEditText = (EditText) v.findViewById(R.id.messageEditText);
        progressView = (CircularProgressView) v.findViewById(R.id.progress_view);
        messagesRecyclerView = (EmptyRecyclerView) v.findViewById(R.id.messagesRecyclerView);
        if (SCREEN_ID_REFERRAL_COMMENT.equalsIgnoreCase(screenId)) {
            messageEditText.setHint("Type your comment here.");
        }

        // Reports 0 to the host activity when the keyboard shows and 1 when it hides. The cast
        // sits inside try, so a host of another type, or a null activity, only prints a stack
        // trace.
        KeyboardVisibilityListener.register(getActivity(), new KeyboardVisibilityListener.SoftKeyboardListener() {
            @Override
            public void onToggleSoftKeyboard(boolean isVisible) {
                if (isVisible) {
                    try {
                        ((ProviderViewPatientActivity) getActivity()).setVisiblityBoolean(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        ((ProviderViewPatientActivity) getActivity()).setVisiblityBoolean(1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Losing focus reports the same hidden state (1) as the keyboard closing.
        messageEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    try {
                        ((ProviderViewPatientActivity) getActivity()).setVisiblityBoolean(1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void setupListeners() {

        messageSendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank input never reaches the server; the alert wording follows the current
                // mode.
                if (AppUtils.isBlank(messageEditText.getText().toString())) {
                    if (SCREEN_ID_REFERRAL_COMMENT.equalsIgnoreCase(screenId)) {
                        AppUtils.showAlert(getActivity(), "Please Enter Comment");
                    } else {
                        AppUtils.showAlert(getActivity(), "Please Enter Message");
                    }
                } else {
                    try {
                        if (SCREEN_ID_REFERRAL_COMMENT.equalsIgnoreCase(screenId)) {
                            // Text goes through AppUtils.toIso88591 before sending in both modes.
                            // The input is not cleared here: it is emptied only when a 6000 or
                            // 1010 event arrives, so text stays in the box if no such event comes.
                            ModelManager.getInstance().getGetProfileManager().sendReferralComment(getActivity(), patientId, "Referral", toIdn, AppUtils.toIso88591(messageEditText.getText().toString()));
                        } else {
                            ModelManager.getInstance().getGetProfileManager().sendPatientSMS(getActivity(), patientId, "OPD", AppUtils.toIso88591(messageEditText.getText().toString()), false);
                        }
                    } catch (Exception e) {
                        // A send call that throws shows the exception message as an alert.
                        AppUtils.showAlert(getActivity(), e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Only starts requests; the lists arrive later as events. In comment mode with "Providers",
     * the comment request goes out before the checks below, which are evaluated on their own.
     */
    private void callLoadMessagesApi() {
        try {
            if (SCREEN_ID_REFERRAL_COMMENT.equalsIgnoreCase(screenId)){
                if(!AppUtils.isBlank(messageBetween) && messageBetween.equals("Providers")){
                    getAllCommentsBetweenProviders(fromIdn, toIdn);
                }
            }

            if (AppUtils.isBlank(messageBetween) && messageBetween.equals("Providers")) {
                getAllMessagesBetweenProviders(fromIdn, toIdn);
            } else if (!AppUtils.isBlank(messageBetween) && messageBetween.equals("ProviderAndPatient")) {
                getAllMessagesProviderPatient(fromIdn, patientId);
            }
        } catch (Exception e) {
            AppUtils.reportError(e, getActivity(), null);
        }
    }

    private void getAllCommentsBetweenProviders(String fromIdn, String toIdn) {
        try {
            // The spinner is shown before the request and hidden right away only if the call
            // throws.
            progressView.setVisibility(View.VISIBLE);
            // 6001 here is the same status that onEvent parses as referral comments.
            ModelManager.getInstance().getMessageManager().getMessagesBetweenReferral(getActivity(), fromIdn, toIdn, patientId, 6001);
        } catch (Exception e) {
            progressView.setVisibility(View.GONE);
            AppUtils.reportError(e, getActivity(), progressView);
        }
    }

    private void getAllMessagesBetweenProviders(String fromIdn, String toIdn) {
        try {
            progressView.setVisibility(View.VISIBLE);
            ModelManager.getInstance().getMessageManager().getMessagesBetween(getActivity(), fromIdn, toIdn, 1022);
        } catch (Exception e) {
            progressView.setVisibility(View.GONE);
            AppUtils.reportError(e, getActivity(), progressView);
        }
    }

    private void getAllMessagesProviderPatient(String fromIdn, String patientId) {
        try {
            progressView.setVisibility(View.VISIBLE);
            ModelManager.getInstance().getMessageManager().getMessagesBetweenProviderAndPatient(getActivity(), patientId, fromIdn);
        } catch (Exception e) {
            progressView.setVisibility(View.GONE);
            AppUtils.reportError(e, getActivity(), progressView);
        }
    }

    /**
     * A new adapter is built on every load, replacing the previous one. Stacking from the end
     * keeps the last message (the bottom of the list) in view.
     */
    private void showMessages(List<Message2> myMessagesModelArrayList) {
        myMessagesRecyclerViewAdapter = new MessagesRecyclerViewAdapter(getActivity(), myMessagesModelArrayList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setStackFromEnd(true);
        messagesRecyclerView.setLayoutManager(linearLayoutManager);
        messagesRecyclerView.setItemAnimator(new DefaultItemAnimator());
        messagesRecyclerView.setAdapter(myMessagesRecyclerViewAdapter);
    }

    /**
     * Runs only between onStart and onStop, while registered. Statuses 6000, 1010, 1050, 1051,
     * 6002 and 6003 trigger a reload; 6000 and 1010 also clear the input box. Statuses 6001 and
     * 1021 carry the thread as JSON in the event message.
     */
    @Subscribe
    public void onEvent(Event event) {
        switch (event.getStatus()) {
            case 6000:
                progressView.setVisibility(View.GONE);
                callLoadMessagesApi();
                messageEditText.setText("");
                break;
            case 1010:
                callLoadMessagesApi();
                messageEditText.setText("");
                break;
            case 1050:
                callLoadMessagesApi();
                break;
            case 1051:
                callLoadMessagesApi();
                break;
            case 6002:
                callLoadMessagesApi();
                break;
            case 6003:
                callLoadMessagesApi();
                break;

            case 6001:
                MessageModelResponse messageModelResponseReferral = new Gson().fromJson(event.getMessage(), MessageModelResponse.class);

                // An empty payload leaves the current list untouched. Only the first conversation
                // in the payload is shown.
                if (messageModelResponseReferral.getPayload().size() > 0) {
                    ConversationBean conversationBeanReferralComment = messageModelResponseReferral.getPayload().get(0);
                    // The sender's image replaces the incoming avatar before showMessages, so rows
                    // bound from this load already use it.
                    if (conversationBeanReferralComment.getSender() != null && conversationBeanReferralComment.getSender().getProfileImageUrl() != null) {
                        incomingProfileImageUrl = conversationBeanReferralComment.getSender().getProfileImageUrl();
                    }
                    showMessages(conversationBeanReferralComment.getMessages());
                }
                break;

            case 1021:
                MessageModelResponse messageModelResponse = new Gson().fromJson(event.getMessage(), MessageModelResponse.class);
                if (messageModelResponse.getPayload().size() > 0) {
                    ConversationBean conversationBean = messageModelResponse.getPayload().get(0);
                    showMessages(conversationBean.getMessages());
                }
                break;

            // Only this case is moved to the UI thread through runOnUiThread. The other cases run
            // on whatever thread posted the event, since @Subscribe defaults to
            // ThreadMode.POSTING.
            case 7891:
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callLoadMessagesApi();
                    }
                });
                break;

            case 21512:
                try {
                    // The picker opens only when the event allows the override; anything thrown is
                    // printed and the event is otherwise ignored.
                    if (event.isOverrideAllowed()) {
                        AppUtils.cancelAllNotifications(App.getInstance().appContext);
                        showPreConfiguredMessagesToDoctor(getActivity());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with unregister in onStop, so events are delivered only while the fragment is
        // started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        // Cleared in both onPause and onStop, so the flag is true only while the fragment is
        // resumed.
        DoctorPrefs.saveBoolean(getActivity(), "inReferralMessages", false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The thread is reloaded on every resume, including the first.
        callLoadMessagesApi();
        DoctorPrefs.saveBoolean(getActivity(), "inReferralMessages", true);
    }

    @Override
    public void onPause() {
        super.onPause();
        DoctorPrefs.saveBoolean(getActivity(), "inReferralMessages", false);
    }

    private class MessagesRecyclerViewAdapter extends RecyclerView.Adapter<MessagesRecyclerViewAdapter.MyViewHolderClass> {
        Context context;
        List<Message2> myMessagesModelList;

        public MessagesRecyclerViewAdapter(Context context, List<Message2> myMessagesModelList) {
            this.context = context;
            this.myMessagesModelList = myMessagesModelList;
        }

        @Override
        public MyViewHolderClass onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cp_custom_messages_patient_page_item, parent, false);
            return new MyViewHolderClass(view);
        }

        @Override
        public void onBindViewHolder(final MyViewHolderClass holder, final int position) {
            final Message2 messageitem = myMessagesModelList.get(position);
            // "Left" (case ignored) marks an incoming row; any other alignment, null included, is
            // drawn as outgoing. Avatars are read from the fragment fields at bind time, so later
            // loads pick up a changed incoming image.
            if ("Left".equalsIgnoreCase(myMessagesModelList.get(position).getAlignment())) {
                Picasso.with(context).load(incomingProfileImageUrl).into(holder.incomingProfileImageView);
                holder.incomingMsgTextView.setText(myMessagesModelList.get(position).getComment());
                holder.incomingMsgDateTextView.setText(myMessagesModelList.get(position).getCreationDate());
                holder.sendersNameLeft.setText("From : " + myMessagesModelList.get(position).getFromName());
                holder.incomingSideLayout.setVisibility(View.VISIBLE);
                holder.outgoingSideLayout.setVisibility(View.GONE);
                holder.attachmentButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                holder.incomingSideLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a bubble opens its text only when the whole message is a valid
                        // URL; plain text does nothing.
                        if (URLUtil.isValidUrl(myMessagesModelList.get(position).getComment())) {
                            AppUtils.openUrl(myMessagesModelList.get(position).getComment(), getActivity());
                        }
                    }
                });
            } else {
                Picasso.with(context).load(outgoingProfileImageUrl).into(holder.outgoingProfileImageView);
                holder.outgoingMsgTextView.setText(myMessagesModelList.get(position).getComment());
                holder.outgoingMsgDateTextView.setText(myMessagesModelList.get(position).getCreationDate());
                holder.incomingSideLayout.setVisibility(View.GONE);
                holder.outgoingSideLayout.setVisibility(View.VISIBLE);
                holder.outgoingSideLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (URLUtil.isValidUrl(myMessagesModelList.get(position).getComment())) {
                            AppUtils.openUrl(myMessagesModelList.get(position).getComment(), getActivity());
                        }
                    }
                });
            }

            // Set on every row, but the outgoing layout is hidden on incoming rows, so only
            // outgoing messages can be edited or deleted. Returning false reports the long press
            // as not consumed.
            holder.outgoingSideLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showDialogForEditDeleteMessage(messageitem);
                    return false;
                }
            });
        }

        @Override
        public int getItemCount() {
            return myMessagesModelList.size();
        }

        /**
         * Edit dialog prefilled with the current text. The trimmed text must not be empty. In
         * comment mode the edit goes through the referral-comment call with fromIdn and patientId.
         * The dialog closes whether or not the call threw.
         */
        private void showDialogEditMessage(final Message2 messageitem) {
            final Dialog alertDialog = new Dialog(getActivity());
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDialog.setContentView(R.layout.cp_dialog_edit_message);
            final EditText txtEditMessage = (EditText) alertDialog.findViewById(R.id.txtEditMessage);
            Button btnSubmitMessage = (Button) alertDialog.findViewById(R.id.btnSubmitMessage);
            ImageView imageViewClose = (ImageView) alertDialog.findViewById(R.id.imageViewClose);
            txtEditMessage.setText(messageitem.getComment());

            btnSubmitMessage.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    String message = txtEditMessage.getText().toString().trim();
                    if (!message.isEmpty()) {
                        try {
                            progressView.setVisibility(View.VISIBLE);
                            if (SCREEN_ID_REFERRAL_COMMENT.equalsIgnoreCase(screenId)) {
                                ModelManager.getInstance().getGetProfileManager().editReferralComment(getActivity(), fromIdn, patientId, messageitem.getId(), message);
                            } else {
                                ModelManager.getInstance().getMessageManager().editMessage(getActivity(), messageitem.getId(), message);
                            }
                        } catch (Exception e) {
                            // On a thrown call the spinner is hidden again; otherwise it stays
                            // visible until a later event.
                            progressView.setVisibility(View.GONE);
                            e.printStackTrace();
                        }
                        alertDialog.dismiss();
                    } else {
                        AppUtils.showAlert(getActivity(), "Please enter message to submit !");
                    }
                }
            });
            imageViewClose.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            alertDialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(android.graphics.Color.TRANSPARENT));
            alertDialog.show();
        }

        /**
         * Asks for confirmation first. Only "Yes" sends the delete, choosing the referral-comment
         * or message call by mode. The builder's buttons dismiss the dialog on either choice.
         */
        private void showDialogDeleteMessage(final Message2 messageitem) {
            DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            try {
                                progressView.setVisibility(View.VISIBLE);
                                if (SCREEN_ID_REFERRAL_COMMENT.equalsIgnoreCase(screenId)) {
                                    ModelManager.getInstance().getGetProfileManager().deleteReferralComment(getActivity(), fromIdn, patientId, messageitem.getId());
                                } else {
                                    ModelManager.getInstance().getMessageManager().deleteMessage(getActivity(), messageitem.getId());
                                }
                            } catch (Exception e) {
                                progressView.setVisibility(View.GONE);
                                e.printStackTrace();
                            }
                            break;

                        case DialogInterface.BUTTON_NEGATIVE:
                            dialog.dismiss();
                            break;
                    }
                }
            };
            AlertDialog.Builder builder = new AlertDialog.Builder(context);

            builder.setMessage("Are you sure want to delete?");
            builder.setPositiveButton("Yes", dialogClickListener);
            builder.setNegativeButton("No", dialogClickListener);
            builder.show();
        }

        /**
         * Chooser for an outgoing message. Each option opens its follow-up dialog before closing
         * this one.
         */
        private void showDialogForEditDeleteMessage(final Message2 messageitem) {
            final Dialog alertDialog = new Dialog(getActivity());
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDialog.setContentView(R.layout.cp_dialog_edit_delete_message);
            RelativeLayout editLayout = (RelativeLayout) alertDialog.findViewById(R.id.editButton);
            RelativeLayout deleteLayout = (RelativeLayout) alertDialog.findViewById(R.id.deleteButton);
            ImageView imageViewClose = (ImageView) alertDialog.findViewById(R.id.imageViewClose);

            imageViewClose.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });

            editLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialogEditMessage(messageitem);
                    alertDialog.dismiss();
                }
            });

            deleteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialogDeleteMessage(messageitem);
                    alertDialog.dismiss();
                }
            });
            alertDialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(android.graphics.Color.TRANSPARENT));
            alertDialog.show();
        }

        /**
         * Holds both the incoming and outgoing halves of one row; binding shows exactly one of
         * them. The attachment button is hidden at creation and never shown again here.
         */
        public class MyViewHolderClass extends RecyclerView.ViewHolder {
            LinearLayout incomingSideLayout;
            RelativeLayout outgoingSideLayout;
            ImageView incomingProfileImageView, outgoingProfileImageView;
            RelativeLayout attachmentButton;
            TextView incomingMsgTextView, outgoingMsgTextView, sendersNameRight, sendersNameLeft, incomingMsgDateTextView, outgoingMsgDateTextView;

            public MyViewHolderClass(View v) {
                super(v);
                incomingSideLayout = (LinearLayout) v.findViewById(R.id.incomingSideLayout);

                incomingProfileImageView = (ImageView) v.findViewById(R.id.incomingProfileImageView);
                incomingMsgTextView = (TextView) v.findViewById(R.id.incomingMsgTextView);
                incomingMsgDateTextView = (TextView) v.findViewById(R.id.incomingMsgDateTextView);
                sendersNameRight = (TextView) v.findViewById(R.id.sendersNameRight);

                outgoingProfileImageView = (ImageView) v.findViewById(R.id.outgoingProfileImageView);
                outgoingMsgTextView = (TextView) v.findViewById(R.id.outgoingMsgTextView);
                outgoingMsgDateTextView = (TextView) v.findViewById(R.id.outgoingMsgDateTextView);
                outgoingSideLayout = (RelativeLayout) v.findViewById(R.id.outgoingSideLayout);
                attachmentButton = (RelativeLayout) v.findViewById(R.id.outgoingAttachmentButton);
                sendersNameLeft = (TextView) v.findViewById(R.id.sendersNameLeft);
                attachmentButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Lets the user pick one preset message from single-select chips. OK sends it through the
     * normal send button, so it passes the same blank check and send path as typed text.
     */
    public void showPreConfiguredMessagesToDoctor(final Activity context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final View dialogView = LayoutInflater.from(context).inflate(R.layout.preconfigured_messages_popup, null);
        builder.setView(dialogView);

        // show() returns the dialog so the close and OK handlers can dismiss it later.
        final AlertDialog dialog = builder.show();
        RelativeLayout crossbuttonUser = (RelativeLayout) dialogView.findViewById(R.id.crossbuttonUser);
        final Button okDoneButton = (Button) dialogView.findViewById(R.id.okDoneButton);

        FlexboxLayout flexbox = (FlexboxLayout) dialogView.findViewById(R.id.flexbox);
        flexbox.setAlignItems(AlignItems.CENTER);
        ChipCloudConfig builderflex = new ChipCloudConfig();
        builderflex.selectMode(ChipCloud.SelectMode.single);
        builderflex.setCheckable(true);
        builderflex.chipColor(Color.parseColor("#49afde"));
        builderflex.textSize(12.f);
        builderflex.padding(20, 10, 23, 10);
        builderflex.margin(10, 5, 10, 5);
        ChipCloud cloud;
        cloud = new ChipCloud(context, flexbox, builderflex);
        cloud.addChips(AppUtils.getPreConfiguredMessages());
        cloud.setChipListener(new ChipListener() {
            @Override
            public void onChipDeleted(int i, String s, Chip cp) {
            }

            @Override
            public void onChipCheckChanged(int i, String s, boolean b, boolean b2, Chip cp) {
                // The chip text is stored only when the second boolean is true. messageLabel is
                // never reset here, so a choice from an earlier opening still counts.
                if (b2) {
                    messageLabel = s;
                }
            }
        });
        crossbuttonUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        okDoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With nothing chosen, a toast is shown and the dialog stays open.
                if (messageLabel.isEmpty()) {
                    Toast.makeText(context, "Please select a message to send", Toast.LENGTH_SHORT).show();

                } else {
                    // The input text must be set before performClick, because the click handler
                    // reads it from the box.
                    messageEditText.setText(messageLabel);
                    messageSendButton.performClick();
                    dialog.dismiss();
                }
            }
        });
    }
}
