package com.calsafen.jiyyo.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Base binding for the referral layout
 */
public abstract class ReferralBindingBase extends ViewDataBinding {

    // *** Fields for BUTTON backing the layout ***
    public final Button advanceButton;
    public final Button referButton;

    // *** Fields for TEXTVIEW backing the layout ***
    public final TextView addReferralTargetText;
    public final TextView selectReferralTargetText;

    // *** Fields for ImageView backing the layout ***
    public final ImageView filterLayoutArrow;

    // *** Fields for EditText backing the layout ***
    public final EditText autoCompleteReferral;
    public final EditText doctorNameEditText;
    /**
     * This is declared as TextInputEditText, so the view cast into it must be that class, not a
     * plain EditText.
     */
    public final TextInputEditText referralTargetFilterEditText;
    public final RelativeLayout downArrowLayout;

    // *** Layouts ***
    public final CircularProgressView progressViewRefTargets;
    public final LinearLayout expandLayout;
    public final LinearLayout filterLayout;
    public final LinearLayout referralHeaderLayout;
    public final RadioButton radioButtonAll;
    public final RadioGroup radioGroupReferralTargets;
    public final RelativeLayout orDownArrowLayout;
    public final RelativeLayout upArrowLayout;
    public final RelativeLayout searchReferralButton;

    // *** Recycler View Layout ***
    public final RecyclerView manageSelectTargetRecyclerView;
    public final RecyclerView referralRecyclerView;

    // *** Text Input Layout ***
    public final TextInputEditText patientNameEditText;
    public final TextInputEditText patientNumberEditText;

    // *** ImageButtons ***
    public final ImageButton clearReferralList;

    /**
     * The parameters follow the order of ReferralBinding's super call, which casts each view from
     * a numbered mapBindings slot. Change the two lists together; a mismatch gives a
     * ClassCastException or a field holding the wrong view. Every field set here is final, so each
     * view stays fixed for the life of the binding.
     */
    protected ReferralBindingBase(Object bindingComponent, View view, int localFieldCount,
                                  TextView addReferralTargetText, LinearLayout addNewReferLayout,
                                  Button advanceButton, EditText autoCompleteReferral,
                                  ImageButton clearReferralList, EditText doctorNameEditText,
                                  RelativeLayout downArrowLayout, LinearLayout expandLayout,
                                  LinearLayout filterLayout, ImageView filterLayoutArrow,
                                  RecyclerView manageSelectTargetRecyclerView, ImageView orImageViewArrow,
                                  RelativeLayout orDownArrowLayout, TextInputEditText patientNameEditText,
                                  TextInputEditText patientNumberEditText, CircularProgressView progressView,
                                  CircularProgressView progressViewRefTargets, RadioButton radioButtonAll,
                                  RadioButton radioButtonGp, RadioButton radioButtonSp,
                                  RadioButton radioButtonSsp, RadioGroup radioGroupReferralTargets,
                                  Button referButton, LinearLayout referralHeaderLayout,
                                  TextInputEditText referralTargetFilterEditText, RecyclerView referralRecyclerView,
                                  RelativeLayout searchButtonReferralLayout, RelativeLayout searchReferralButton,
                                  TextView selectReferralTargetText, TextView referralPatientTextView,
                                  RelativeLayout upArrowLayout, LinearLayout linearAllMenuShow) {
        // localFieldCount goes to ViewDataBinding unchanged. ReferralBinding passes 0, so this
        // binding observes no fields.
        super(bindingComponent, view, localFieldCount);

        // Button
        this.advanceButton = advanceButton;
        this.referButton = referButton;

        // TextView
        this.addReferralTargetText = addReferralTargetText;
        this.selectReferralTargetText = selectReferralTargetText;

        // ImageView
        this.filterLayoutArrow = filterLayoutArrow;

        // EditText
        this.autoCompleteReferral = autoCompleteReferral;
        this.doctorNameEditText = doctorNameEditText;
        this.patientNameEditText = patientNameEditText;
        this.patientNumberEditText = patientNumberEditText;
        this.referralTargetFilterEditText = referralTargetFilterEditText;

        // RelativeLayout
        this.downArrowLayout = downArrowLayout;
        this.orDownArrowLayout = orDownArrowLayout;
        this.upArrowLayout = upArrowLayout;
        this.searchReferralButton = searchReferralButton;

        // CircularProgressView
        this.progressViewRefTargets = progressViewRefTargets;

        // Linear Layout
        this.expandLayout = expandLayout;
        this.filterLayout = filterLayout;
        this.referralHeaderLayout = referralHeaderLayout;

        // Radio Button and Groups
        this.radioButtonAll = radioButtonAll;
        this.radioGroupReferralTargets = radioGroupReferralTargets;

        // RecyclerView
        this.manageSelectTargetRecyclerView = manageSelectTargetRecyclerView;
        this.referralRecyclerView = referralRecyclerView;

        // ImageButton
        this.clearReferralList = clearReferralList;

    }

    /** The layout declares no variables, so none is taken. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /** No observable fields are bound, so no change needs a rebind. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
