package com.calsafen.jiyyo.care_provider.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.base.ReferralCallActivity;
import com.calsafen.jiyyo.care_provider.ProviderIncomingReferralSourcesActivity;
import com.calsafen.jiyyo.care_provider.ProviderReferralActivity;
import com.calsafen.jiyyo.care_provider.ProviderViewDetailsReferalActivity;
import com.calsafen.jiyyo.care_provider.bean.ProviderReferralsSourcesResponse;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.views.EmptyRecyclerView;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.jiyyo.lyfe.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ProviderReferralSourceFragment extends Fragment {
    private View rootView;
    private boolean mIsVisibleToUser;
    private CircularProgressView progressView;
    private EmptyRecyclerView recyclerViewReferalSources;
    Map<String, String> map = new HashMap<>();

    String check;
    public ProviderReferralSourceFragment() {

    }

    private void initView(View itemView) {
        progressView = (CircularProgressView) itemView.findViewById(R.id.progress_view);
        recyclerViewReferalSources = (EmptyRecyclerView) itemView.findViewById(R.id.recyclerViewReferalSources);
    }

    /**
     * Each time the view is created, referral sources are requested again. The result comes back
     * as an Event in onEvent, which hides the spinner.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.cp_fragment_referrals_sources, container, false);
        initView(rootView);

        try {
            progressView.setVisibility(View.VISIBLE);
            ModelManager.getInstance().getProviderSourcesReferralManager().referralSources(getContext());
        } catch (final Exception e) {
            // The spinner is handed over so the error path can deal with it. The list is left
            // without an adapter.
            AppUtils.reportError(e, getActivity(), progressView);
        }

        return rootView;
    }

    /**
     * Events only arrive between onStart and onStop, while the fragment is registered. An event
     * posted outside that window never reaches this method.
     */
    @Subscribe
    public void onEvent(Event event) {
        progressView.setVisibility(View.GONE);
        switch (event.getStatus()) {
            case -1:
                progressView.setVisibility(View.GONE);
                // Status -1 carries a text in the event message, shown in a snackbar on the
                // focused view.
                AppUtils.showSnackbar(getActivity().getCurrentFocus(), event.getMessage());
                break;
            // referral sources loaded
            case 1001:
                progressView.setVisibility(View.GONE);
                // The list is read from the manager's shared field, not from the event itself.
                setAdapter(ModelManager.getInstance().getProviderSourcesReferralManager().referralBeanArrayList);
                break;

            default:
                break;
        }
    }
    /**
     * A null or empty list leaves whatever adapter is already set in place. A GridLayoutManager
     * with span 1 lays rows out as one column.
     */
    private void setAdapter(ArrayList<ProviderReferralsSourcesResponse> listReferalSources) {
        if (listReferalSources != null) {
            if (listReferalSources.size() > 0) {
                ReferalSourceRecyclerViewAdapter referalSourceRecyclerViewAdapter = new ReferalSourceRecyclerViewAdapter(getActivity(), listReferalSources);
                recyclerViewReferalSources.setLayoutManager(new GridLayoutManager(getActivity(), 1));
                recyclerViewReferalSources.setItemAnimator(new DefaultItemAnimator());
                recyclerViewReferalSources.setAdapter(referalSourceRecyclerViewAdapter);
            }
        }
    }

    private class ReferalSourceRecyclerViewAdapter extends RecyclerView.Adapter<ReferalSourceRecyclerViewAdapter.MyViewHolderClass> {

        Context context;
        ArrayList<ProviderReferralsSourcesResponse> providerReferralsSourcesArrayList;

        public ReferalSourceRecyclerViewAdapter(Context context, ArrayList<ProviderReferralsSourcesResponse> listReferalSources) {
            this.context = context;
            this.providerReferralsSourcesArrayList = listReferalSources;
        }

        @Override
        public int getItemCount() {
            return providerReferralsSourcesArrayList.size();
        }

        @Override
        public MyViewHolderClass onCreateViewHolder(ViewGroup viewGroup, int i) {
            View rowItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cp_row_referral_sources, viewGroup, false);
            MyViewHolderClass myViewHolderClass = new MyViewHolderClass(rowItem);
            return myViewHolderClass;
        }

        @Override
        public void onBindViewHolder(final MyViewHolderClass holder, int i) {
            // Final so that every click listener below binds to the row that was current when it
            // was bound.
            final ProviderReferralsSourcesResponse data = providerReferralsSourcesArrayList.get(i);

            holder.patientNameTextView.setText(data.getReferredByName());

            // With no image URL, the default avatar is loaded directly. With a URL, the same
            // drawable is used as placeholder and as fallback on error.
            if(data.getProfileImageUrl() != null){
                RequestCreator requestCreator = Picasso.with(context)
                        .load(data.getProfileImageUrl());
                requestCreator.placeholder(R.drawable.cp_edit_user);
                requestCreator.error(R.drawable.cp_edit_user);
                requestCreator.into(holder.profileImageView);
            } else {
                RequestCreator requestCreator = Picasso.with(context)
                        .load(R.drawable.cp_edit_user);
                requestCreator.placeholder(R.drawable.cp_edit_user);
                requestCreator.into(holder.profileImageView);
            }

            holder.txtDrSpecialisation.setText(data.getTitle());
            holder.locationTextView.setText(data.getAddress());
            // Concatenating with "" turns the count into a String. Passing an int directly would
            // pick the setText overload that takes a resource id.
            holder.totalNoReferralsTextView.setText("" + data.getTotal());

            // Listeners are set again on every bind because holders are recycled between rows.
            holder.profileImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ProviderIncomingReferralSourcesActivity.class);
                    intent.putExtra("refferedByIdn", data.getReferredByIdn());
                    context.startActivity(intent);
                }
            });

            holder.relativeSilverButtonDot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.linearLayout.setVisibility(View.VISIBLE);
                    holder.relativeSilverButtonDot.setVisibility(View.GONE);
                    holder.relativeOrangeButtonDot.setVisibility(View.VISIBLE);
                    // Only an exact empty string shows relative_call. A null number is not equal
                    // to "" and takes the else branch with relative_call_hover.
                    if ("".equals(data.getPhoneNumber())) {
                        holder.relative_call_hover.setVisibility(View.GONE);

                        holder.relative_call.setVisibility(View.VISIBLE);
                    } else {

                        holder.relative_call_hover.setVisibility(View.VISIBLE);
                        holder.relative_call.setVisibility(View.GONE);
                    }


                }
            });

            // Reverses the silver-dot click: it collapses the panel and brings back the silver
            // dot.
            holder.relativeOrangeButtonDot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.linearLayout.setVisibility(View.GONE);
                    holder.relativeSilverButtonDot.setVisibility(View.VISIBLE);
                    holder.relativeOrangeButtonDot.setVisibility(View.GONE);
                }
            });

            holder.callButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.dialNumber(getActivity(),data.getPhoneNumber());

                }
            });

           holder.linearMain.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {

                       Intent intentViewDetails = new Intent(context, ProviderViewDetailsReferalActivity.class);
                       intentViewDetails.putExtra("refferedByPatient",providerReferralsSourcesArrayList.toString());
                   intentViewDetails.putExtra("refferedByIdn", data.getReferredByIdn());

                   startActivity(intentViewDetails);


               }
           });

           holder.videoBlueButton.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   // Video calls are offered only to app users. Everyone else gets the error
                   // dialog.
                   if (data.getAppUser()){
                       // The map is a fragment field shared by all rows. Each click overwrites the
                       // same three keys before it is passed on.
                       map.put("data", "none");
                       map.put("nameOnReceive", DoctorPrefs.getString( getActivity(),"NAME"));
                       map.put("nameOnSend", data.getReferredByName());
                       // The notification request is sent before the call is placed. The host
                       // activity must be a ReferralCallActivity, or the cast throws
                       // ClassCastException.
                       hitVideoCallApi(DoctorPrefs.getString( getActivity(),"USERID"),data.getUserId());
                       ((ReferralCallActivity) getActivity()).placeCallMethodProvider(data.getUserId(), map, "none", "none", "source");
                   }
                   else
                   {
                       AppUtils.showMessageDialog(context, context.getResources().getString(R.string.videoCallErrorMessage));
                   }

               }
           });

        }

        public class MyViewHolderClass extends RecyclerView.ViewHolder {

            private CircleImageView profileImageView;
            private RelativeLayout  relativeVerticalDot, relativeOrangeButtonDot, relativeSilverButtonDot;
            private RelativeLayout callButton;
            private TextView patientNameTextView, txtDrSpecialisation, locationTextView, totalNoReferralsTextView;
            private LinearLayout linearLayout, linearMain;
            private RelativeLayout icon,videoBlueButton,messageViewButton,relative_call,relative_call_hover;

            public MyViewHolderClass(View itemView) {
                super(itemView);
                profileImageView = (CircleImageView) itemView.findViewById(R.id.profileImageView);
                patientNameTextView = (TextView) itemView.findViewById(R.id.patientNameTextView);
                relative_call = (RelativeLayout) itemView.findViewById(R.id.relative_call);
                relative_call_hover = (RelativeLayout) itemView.findViewById(R.id.relative_call_hover);
                txtDrSpecialisation = (TextView) itemView.findViewById(R.id.txtDrSpecialisation);
                locationTextView = (TextView) itemView.findViewById(R.id.locationTextView);
                totalNoReferralsTextView = (TextView) itemView.findViewById(R.id.totalNoReferralsTextView);
                icon = itemView.findViewById(com.jiyyo.lyfe.R.id.icon);
                linearLayout = (LinearLayout) itemView.findViewById(R.id.fullLayout);
                linearMain = (LinearLayout) itemView.findViewById(R.id.linearMain);
                callButton = (RelativeLayout) itemView.findViewById(R.id.callButton);
                relativeVerticalDot = (RelativeLayout) itemView.findViewById(R.id.relative_vertical_dot);
                relativeOrangeButtonDot = (RelativeLayout) itemView.findViewById(R.id.relative_orangeButtonDot);
                relativeSilverButtonDot = (RelativeLayout) itemView.findViewById(R.id.relative_silverButtonDot);
                videoBlueButton = itemView.findViewById(R.id.videoBlueButton);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so the subscriber is registered exactly once per
        // started period.
        EventBus.getDefault().register(this);
        // Catches up on a visibility hint that arrived while the fragment was not resumed.
        if (mIsVisibleToUser) {
            onVisible();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        if (mIsVisibleToUser) {
            // Mirrors onStart: it runs only when the fragment was last marked visible.
            onInVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.mIsVisibleToUser = isVisibleToUser;
        // Before the fragment is resumed, the flag is only stored, and onStart acts on it later.
        if (isResumed()) {
            if (mIsVisibleToUser) {
                onVisible();
            } else {
                onInVisible();
            }
        }
    }

    private void onVisible() {
        // The header title is set only when the host is a ProviderReferralActivity. Telmed users
        // get a different title.
        if (getActivity() != null && getActivity() instanceof ProviderReferralActivity) {
            if (AppUtils.isTelmedUser(getActivity())) {
                ((ProviderReferralActivity) getActivity()).setHeaderTitle(getResources().getString(R.string.telemedconsult));
            } else {
                ((ProviderReferralActivity) getActivity()).setHeaderTitle(getString(R.string.referral_sources_new));
            }
        }
    }

    private void onInVisible() {

    }

    // Notifies the receiving provider about an incoming video call.
    private void hitVideoCallApi( String callerId, String receiverId){
        try
        {
            // callerId and receiverId are appended to the query as given, so they must already be
            // URL-safe.
            String URL = "jws/notifications/videoCallNotificationProviderToProivder?callerId=" + callerId + "&receiverId=" + receiverId;


            ModelManager.getInstance().getGetProfileManager().sendNotificationsVideoCall(getContext(), URL,"none","none");


        }
        catch (Exception e) {
            e.printStackTrace();
            AppUtils.reportError(e, getContext(), null);
        }

    }
}
