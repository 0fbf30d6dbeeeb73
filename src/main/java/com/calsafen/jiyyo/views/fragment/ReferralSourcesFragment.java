package com.calsafen.jiyyo.views.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.Referral;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.ToastUtils;
import com.calsafen.jiyyo.views.HomeActivity;
import com.calsafen.jiyyo.views.adapters.ReferralSourcesAdapter;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.snackbar.Snackbar;
import com.jiyyo.lyfe.R;
import com.notification.NotificationPayload;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

/**
 * Lists the doctors who refer patients to this doctor (the referral-sources manager), with a
 * filter on the referring doctor's name in the title bar. The list arrives as an Event with status
 * 1001.
 */
public class ReferralSourcesFragment extends AppBaseFragment  {

    InputMethodManager inputMethodManager;
    boolean searchVisible = false;
    View rootView = null;
    /**
     * The filter always runs against referrals, the last full result. filteredReferrals is what
     * the adapter shows after a keystroke.
     */
    ArrayList<Referral> filteredReferrals = new ArrayList<>();
    ArrayList<Referral> referrals = new ArrayList<>();
    private RecyclerView recyclerView;
    private CircularProgressView progressView;
    /**
     * Set from a NotificationPayload argument and passed to every ReferralAdapter. They stay ""
     * when the screen is not opened from a notification.
     */
    private String recordId = "";
    private String commentId = "";
    private LinearLayout searchLayout;
    private EditText searchInput;
    private TextView titleView;
    TextView emptyView;

    private void showList() {

        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

    }
    private void showReferrals(ArrayList<Referral> referrals) {
        if (referrals != null) {
            if (referrals.size() > 0) {
                showList();
                this.referrals.clear();
                // From here this.referrals is the same list object the caller passed in, here the
                // manager's referralBeanArrayList, not a copy.
                this.referrals = referrals;
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                recyclerView.setLayoutManager(linearLayoutManager);
                DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                        linearLayoutManager.getOrientation());
                recyclerView.addItemDecoration(dividerItemDecoration);
                ReferralSourcesAdapter adapter = new ReferralSourcesAdapter(getActivity(), referrals);
                recyclerView.setAdapter(adapter);
            } else {
                showEmptyState();
            }
        } else {
            showEmptyState();
        }
    }
    private void showEmptyState() {

        emptyView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

    }

    private void initViews(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler);
        progressView = (CircularProgressView) view.findViewById(R.id.progress_view);

        searchLayout = (LinearLayout) view.findViewById(R.id.li_search);
        searchInput = (EditText) view.findViewById(R.id.et_search);
        titleView = (TextView) view.findViewById(R.id.text_title);
        emptyView = (TextView) view.findViewById(R.id.text_view_no_referal);

        // INVISIBLE, unlike GONE, keeps the search field's space in the layout while the title is
        // shown.
        searchInput.setVisibility(View.INVISIBLE);

    }

    private void setListener(View view) {
        view.findViewById(R.id.ll_menu).setOnClickListener(this);
        // Each tap toggles between title and search field and shows or hides the keyboard to
        // match. The input manager is fetched on the first tap.
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!searchVisible) {
                    searchVisible = true;
                    searchInput.setVisibility(View.VISIBLE);
                    titleView.setVisibility(View.GONE);
                    searchInput.requestFocus();
                    if (inputMethodManager == null)
                        inputMethodManager =
                                (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.showSoftInput(searchInput, InputMethodManager.SHOW_IMPLICIT);
                } else {
                    searchVisible = false;
                    searchInput.setVisibility(View.INVISIBLE);
                    titleView.setVisibility(View.VISIBLE);
                    if (inputMethodManager == null)
                        inputMethodManager =
                                (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
                }
            }
        });

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A null query falls back to the full list. Otherwise the test is a
                // case-insensitive substring match on the patient name, e.g. "ram" matches
                // "Sriram". An empty query matches every referral, since contains("") is true.
                // Every referral needs a non-null patient name.
                if (s == null)
                    filteredReferrals = referrals;
                else {
                    ArrayList<Referral> referrals = new ArrayList<>();
                    for (Referral bean : ReferralSourcesFragment.this.referrals) {
                        if (bean.getReferredByName().toLowerCase().contains(s.toString().toLowerCase())) {
                            referrals.add(bean);
                        }
                    }

                    filteredReferrals = referrals;
                }
                ReferralSourcesAdapter adapter = new ReferralSourcesAdapter(getActivity(), filteredReferrals);
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle bundle = getArguments();
        // Only a "Comment" notification sets commentId; other record types set only recordId.
        if (bundle != null && bundle.getParcelable("NotificationPayload") != null) {
            NotificationPayload notificationPayload = bundle.getParcelable("NotificationPayload");
            recordId = notificationPayload.getRecordId();
            if (notificationPayload.getRecordType() != null && notificationPayload.getRecordType().equalsIgnoreCase("Comment")) {
                if (notificationPayload.getCommentId() != null)
                    commentId = notificationPayload.getCommentId();
            }
        }

        try {
            // rootView is set in onViewCreated, which runs before onActivityCreated. Without a
            // connection no request is made and the progress view is never shown.
            if (!ToastUtils.isConnected(getActivity())) {
                Snackbar.make(rootView, R.string.internet_error, Snackbar.LENGTH_SHORT)
                        .show();
                return;
            }
            progressView.setVisibility(View.VISIBLE);
            // The result comes back through onEvent, not as a return value.
            ModelManager.getInstance().getReferralSourcesManager().referralSources(getActivity());
        } catch (Exception e) {
            AppUtils.reportException(getActivity().getBaseContext(), e);
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_menu:
                // Assumes the host is HomeActivity.
                HomeActivity activity = (HomeActivity) getActivity();
                activity.openDrawer();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_incoming_referrals, container, false);
    }

    @Subscribe
    public void onEvent(Event event) {

        // Status -1 only hides the progress and leaves the list unchanged. 1001 reads the
        // manager's list. Other statuses are ignored.
        switch (event.getStatus()) {
            case -1:
                progressView.setVisibility(View.GONE);
                break;

            case 1001:
                progressView.setVisibility(View.GONE);
                showReferrals(ModelManager.getInstance().getReferralSourcesManager().referralBeanArrayList);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        initViews(view);
        setListener(view);
    }

}
