package com.calsafen.jiyyo.care_provider.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.jiyyo.lyfe.R;

/**
 * Feedback form where the user picks one of seven feelings, adds an optional message and sends it
 * as an alert. Each feeling has a silver (unselected) and an orange (selected) view; at most one
 * orange view is shown at a time.
 */
public class ProviderFeedbackFragment extends Fragment implements View.OnClickListener {

    View view;
    private LinearLayout confuseSilverButton,upsetSilverButton,happySilverButton,curiousSilverButton,
            surpriseSilverButton,mehSilverButton,sickSilverButton;
    private LinearLayout confuseOrangeButton,upsetOrangeButton,happyOrangeButton,curiousOrangeButton,
            surpriseOrangeButton,mehOrangeButton,sickOrangeButton;
    private LinearLayout selectedFeelingButtonOrange, selectedFeelingButtonSilver;
    private RelativeLayout submitButton;
    private EditText msgEditText, mobileNumber;

    String feeling = "";

    public ProviderFeedbackFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view=inflater.inflate(R.layout.cp_fragment_provider_feedback, container, false);
        // initView must run before listener, because listener attaches to the views that initView
        // looks up.
        initView();
        listener();
        return view;
    }

    private void initView() {
        msgEditText = view.findViewById(R.id.msgEditText);
        submitButton = view.findViewById(R.id.submitButton);

        confuseSilverButton = view.findViewById(R.id.confuseSilverButton);
        confuseOrangeButton = view.findViewById(R.id.confuseOrangeButton);
        upsetSilverButton = view.findViewById(R.id.upsetSilverButton);
        upsetOrangeButton = view.findViewById(R.id.upsetOrangeButton);
        happySilverButton = view.findViewById(R.id.happySilverButton);
        happyOrangeButton = view.findViewById(R.id.happyOrangeButton);
        curiousSilverButton = view.findViewById(R.id.curiousSilverButton);
        curiousOrangeButton = view.findViewById(R.id.curiousOrangeButton);
        surpriseSilverButton = view.findViewById(R.id.surpriseSilverButton);
        surpriseOrangeButton = view.findViewById(R.id.surpriseOrangeButton);
        mehSilverButton = view.findViewById(R.id.mehSilverButton);
        mehOrangeButton = view.findViewById(R.id.mehOrangeButton);
        sickSilverButton = view.findViewById(R.id.sickSilverButton);
        sickOrangeButton = view.findViewById(R.id.sickOrangeButton);

        mobileNumber = view.findViewById(R.id.mobileNumber);

        // Start state: every feeling shows its silver view and none is selected. onClick keeps
        // this layout consistent with "feeling" being empty.
        confuseSilverButton.setVisibility(View.VISIBLE);
        upsetSilverButton.setVisibility(View.VISIBLE);
        happySilverButton.setVisibility(View.VISIBLE);
        curiousSilverButton.setVisibility(View.VISIBLE);
        surpriseSilverButton.setVisibility(View.VISIBLE);
        mehSilverButton.setVisibility(View.VISIBLE);
        sickSilverButton.setVisibility(View.VISIBLE);

        confuseOrangeButton.setVisibility(View.GONE);
        upsetOrangeButton.setVisibility(View.GONE);
        happyOrangeButton.setVisibility(View.GONE);
        curiousOrangeButton.setVisibility(View.GONE);
        surpriseOrangeButton.setVisibility(View.GONE);
        mehOrangeButton.setVisibility(View.GONE);
        sickOrangeButton.setVisibility(View.GONE);

        // When a user id exists, this field's visibility is left as the layout sets it.
        if (!AppUtils.hasUserId(getActivity())) {
            mobileNumber.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Orange and silver views and the submit button all route to onClick; the view id decides what
     * happens.
     */
    private void listener() {
        confuseSilverButton.setOnClickListener(this);
        confuseOrangeButton.setOnClickListener(this);
        upsetSilverButton.setOnClickListener(this);
        upsetOrangeButton.setOnClickListener(this);
        happySilverButton.setOnClickListener(this);
        happyOrangeButton.setOnClickListener(this);
        curiousSilverButton.setOnClickListener(this);
        curiousOrangeButton.setOnClickListener(this);
        surpriseSilverButton.setOnClickListener(this);
        surpriseOrangeButton.setOnClickListener(this);
        mehSilverButton.setOnClickListener(this);
        mehOrangeButton.setOnClickListener(this);
        sickSilverButton.setOnClickListener(this);
        sickOrangeButton.setOnClickListener(this);

        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only silver-button ids have cases. A click on a visible orange button matches nothing,
        // so tapping the selected feeling again leaves the selection and "feeling" as they are.
        switch (v.getId()) {
            case R.id.confuseSilverButton:
                // Every case sets all fourteen views instead of undoing only the previous pick.
                // Any earlier selection is cleared without being tracked, and the "one orange,
                // matching silver hidden" rule holds whatever was selected before.
                selectedFeelingButtonOrange = confuseOrangeButton;
                selectedFeelingButtonSilver = confuseSilverButton;
                selectedFeelingButtonSilver.setVisibility(View.GONE);
                upsetSilverButton.setVisibility(View.VISIBLE);
                happySilverButton.setVisibility(View.VISIBLE);
                curiousSilverButton.setVisibility(View.VISIBLE);
                surpriseSilverButton.setVisibility(View.VISIBLE);
                mehSilverButton.setVisibility(View.VISIBLE);
                sickSilverButton.setVisibility(View.VISIBLE);

                confuseOrangeButton.setVisibility(View.VISIBLE);
                upsetOrangeButton.setVisibility(View.GONE);
                happyOrangeButton.setVisibility(View.GONE);
                curiousOrangeButton.setVisibility(View.GONE);
                surpriseOrangeButton.setVisibility(View.GONE);
                mehOrangeButton.setVisibility(View.GONE);
                sickOrangeButton.setVisibility(View.GONE);
                // This text goes into the alert body as "Feeling : Confused". The submit check
                // treats an empty value as "nothing selected".
                feeling = "Confused";
                break;

            case R.id.upsetSilverButton:
                selectedFeelingButtonOrange = upsetOrangeButton;
                selectedFeelingButtonSilver = upsetSilverButton;
                confuseSilverButton.setVisibility(View.VISIBLE);
                upsetSilverButton.setVisibility(View.GONE);
                happySilverButton.setVisibility(View.VISIBLE);
                curiousSilverButton.setVisibility(View.VISIBLE);
                surpriseSilverButton.setVisibility(View.VISIBLE);
                mehSilverButton.setVisibility(View.VISIBLE);
                sickSilverButton.setVisibility(View.VISIBLE);

                confuseOrangeButton.setVisibility(View.GONE);
                upsetOrangeButton.setVisibility(View.VISIBLE);
                happyOrangeButton.setVisibility(View.GONE);
                curiousOrangeButton.setVisibility(View.GONE);
                surpriseOrangeButton.setVisibility(View.GONE);
                mehOrangeButton.setVisibility(View.GONE);
                sickOrangeButton.setVisibility(View.GONE);
                feeling = "Upset";
                break;

            case R.id.happySilverButton:
                selectedFeelingButtonOrange = happyOrangeButton;
                selectedFeelingButtonSilver = happySilverButton;
                confuseSilverButton.setVisibility(View.VISIBLE);
                upsetSilverButton.setVisibility(View.VISIBLE);
                happySilverButton.setVisibility(View.GONE);
                curiousSilverButton.setVisibility(View.VISIBLE);
                surpriseSilverButton.setVisibility(View.VISIBLE);
                mehSilverButton.setVisibility(View.VISIBLE);
                sickSilverButton.setVisibility(View.VISIBLE);

                confuseOrangeButton.setVisibility(View.GONE);
                upsetOrangeButton.setVisibility(View.GONE);
                happyOrangeButton.setVisibility(View.VISIBLE);
                curiousOrangeButton.setVisibility(View.GONE);
                surpriseOrangeButton.setVisibility(View.GONE);
                mehOrangeButton.setVisibility(View.GONE);
                sickOrangeButton.setVisibility(View.GONE);
                feeling = "Happy";
                break;

            case R.id.curiousSilverButton:
                selectedFeelingButtonOrange = curiousOrangeButton;
                selectedFeelingButtonSilver = curiousSilverButton;
                confuseSilverButton.setVisibility(View.VISIBLE);
                upsetSilverButton.setVisibility(View.VISIBLE);
                happySilverButton.setVisibility(View.VISIBLE);
                curiousSilverButton.setVisibility(View.GONE);
                surpriseSilverButton.setVisibility(View.VISIBLE);
                mehSilverButton.setVisibility(View.VISIBLE);
                sickSilverButton.setVisibility(View.VISIBLE);

                confuseOrangeButton.setVisibility(View.GONE);
                upsetOrangeButton.setVisibility(View.GONE);
                happyOrangeButton.setVisibility(View.GONE);
                curiousOrangeButton.setVisibility(View.VISIBLE);
                surpriseOrangeButton.setVisibility(View.GONE);
                mehOrangeButton.setVisibility(View.GONE);
                sickOrangeButton.setVisibility(View.GONE);
                feeling = "Curious";
                break;

            case R.id.surpriseSilverButton:
                selectedFeelingButtonOrange = surpriseOrangeButton;
                selectedFeelingButtonSilver = surpriseSilverButton;
                confuseSilverButton.setVisibility(View.VISIBLE);
                upsetSilverButton.setVisibility(View.VISIBLE);
                happySilverButton.setVisibility(View.VISIBLE);
                curiousSilverButton.setVisibility(View.VISIBLE);
                surpriseSilverButton.setVisibility(View.GONE);
                mehSilverButton.setVisibility(View.VISIBLE);
                sickSilverButton.setVisibility(View.VISIBLE);

                confuseOrangeButton.setVisibility(View.GONE);
                upsetOrangeButton.setVisibility(View.GONE);
                happyOrangeButton.setVisibility(View.GONE);
                curiousOrangeButton.setVisibility(View.GONE);
                surpriseOrangeButton.setVisibility(View.VISIBLE);
                mehOrangeButton.setVisibility(View.GONE);
                sickOrangeButton.setVisibility(View.GONE);
                feeling = "Surprise";
                break;

            case R.id.mehSilverButton:
                selectedFeelingButtonOrange = mehOrangeButton;
                selectedFeelingButtonSilver = mehSilverButton;
                confuseSilverButton.setVisibility(View.VISIBLE);
                upsetSilverButton.setVisibility(View.VISIBLE);
                happySilverButton.setVisibility(View.VISIBLE);
                curiousSilverButton.setVisibility(View.VISIBLE);
                surpriseSilverButton.setVisibility(View.VISIBLE);
                mehSilverButton.setVisibility(View.GONE);
                sickSilverButton.setVisibility(View.VISIBLE);

                confuseOrangeButton.setVisibility(View.GONE);
                upsetOrangeButton.setVisibility(View.GONE);
                happyOrangeButton.setVisibility(View.GONE);
                curiousOrangeButton.setVisibility(View.GONE);
                surpriseOrangeButton.setVisibility(View.GONE);
                mehOrangeButton.setVisibility(View.VISIBLE);
                sickOrangeButton.setVisibility(View.GONE);
                feeling = "Meh";
                break;

            case R.id.sickSilverButton:
                selectedFeelingButtonOrange = sickOrangeButton;
                selectedFeelingButtonSilver = sickSilverButton;
                confuseSilverButton.setVisibility(View.VISIBLE);
                upsetSilverButton.setVisibility(View.VISIBLE);
                happySilverButton.setVisibility(View.VISIBLE);
                curiousSilverButton.setVisibility(View.VISIBLE);
                surpriseSilverButton.setVisibility(View.VISIBLE);
                mehSilverButton.setVisibility(View.VISIBLE);
                sickSilverButton.setVisibility(View.GONE);

                confuseOrangeButton.setVisibility(View.GONE);
                upsetOrangeButton.setVisibility(View.GONE);
                happyOrangeButton.setVisibility(View.GONE);
                curiousOrangeButton.setVisibility(View.GONE);
                surpriseOrangeButton.setVisibility(View.GONE);
                mehOrangeButton.setVisibility(View.GONE);
                sickOrangeButton.setVisibility(View.VISIBLE);
                feeling = "Sick";
                break;

            case R.id.submitButton:
                // A feeling is the only required input; the message may be empty and is still
                // sent. After a successful send "feeling" is reset, so a second submit needs a new
                // pick.
                if (AppUtils.isBlank(feeling)) {
                    AppUtils.showSnackbar(v, "How do you feel?");
                } else {
                    // Users with a user id are not asked for a mobile number. This matches
                    // initView, which shows the number field only when there is no user id.
                    if (AppUtils.hasUserId(getActivity())) {
                        // The profile type is compared ignoring case, so "patient" also counts.
                        // Patients are identified by username and selected patient name; every
                        // other profile type by the "idn" value.
                        if (DoctorPrefs.getString(getActivity(), "ProfileType").equalsIgnoreCase("Patient")) {
                            AppUtils.sendAlert(getContext(), "Feedback received from user : " + DoctorPrefs.getString(getContext(), "USERNAME") + " NAME : " + DoctorPrefs.getString(getContext(), "SELECTED_PATIENT_NAME"), "Feeling : " + feeling + ", Message : " + msgEditText.getText().toString());
                        } else {
                            AppUtils.sendAlert(getContext(), "Feedback received from user : " + DoctorPrefs.getString(getContext(), "idn"), "Feeling : " + feeling + ", Message : " + msgEditText.getText().toString());
                        }
                        AppUtils.showSnackbar(v, "Thank you! your feedback has been received!");
                        // Only the selected pair needs resetting: by the rule kept in onClick,
                        // every other silver view is already shown and every other orange view
                        // hidden. The null checks cover a submit before any feeling was tapped
                        // since the view was created.
                        if (selectedFeelingButtonOrange != null) {
                            selectedFeelingButtonOrange.setVisibility(View.GONE);
                        }
                        if (selectedFeelingButtonSilver != null) {
                            selectedFeelingButtonSilver.setVisibility(View.VISIBLE);
                        }
                        // Clearing the message and the feeling returns the form to its start state
                        // after the thank-you snackbar.
                        msgEditText.setText("");
                        feeling = "";
                    } else {
                        // The number is accepted on length alone: anything with 9 or more
                        // characters passes, and its content is not checked.
                        if (mobileNumber.getText().length() < 9) {
                            AppUtils.showSnackbar(v, "Please enter your mobile number");
                        } else {
                            if (DoctorPrefs.getString(getActivity(), "ProfileType").equalsIgnoreCase("Patient")) {
                                // For a patient profile the typed number is appended to the
                                // message as ", mobilenumber : ...".
                                AppUtils.sendAlert(getContext(), "Feedback received from user : " + DoctorPrefs.getString(getContext(), "USERNAME") + " NAME : " + DoctorPrefs.getString(getContext(), "SELECTED_PATIENT_NAME"), "Feeling : " + feeling + ", Message : " + msgEditText.getText().toString() + ", mobilenumber : " + mobileNumber.getText().toString());
                            } else {
                                AppUtils.sendAlert(getContext(), "Feedback received from user : " + DoctorPrefs.getString(getContext(), "idn"), "Feeling : " + feeling + ", Message : " + msgEditText.getText().toString());
                            }
                            AppUtils.showSnackbar(v, "Thank you! your feedback has been received!");
                            if (selectedFeelingButtonOrange != null) {
                                selectedFeelingButtonOrange.setVisibility(View.GONE);
                            }
                            if (selectedFeelingButtonSilver != null) {
                                selectedFeelingButtonSilver.setVisibility(View.VISIBLE);
                            }
                            msgEditText.setText("");
                            feeling = "";
                        }
                    }
                }
                break;
        }
    }
}
