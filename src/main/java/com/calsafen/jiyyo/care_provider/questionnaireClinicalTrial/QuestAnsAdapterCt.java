package com.calsafen.jiyyo.care_provider.questionnaireClinicalTrial;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calsafen.jiyyo.care_provider.questionnaireClinicalTrial.AndroidRoom.models.AnswersCt;
import com.calsafen.jiyyo.care_provider.questionnaireClinicalTrial.AndroidRoom.models.Inputs;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for a questionnaire list with one row per Inputs item, its layout chosen from the item's
 * type string. The listeners below write answers straight into the items' AnswersCt objects, so
 * the bound list always holds the current answers.
 */
public class QuestAnsAdapterCt extends RecyclerView.Adapter<QuestAnsAdapterCt.QuestAnsViewHolder> {
    /**
     * View-type ids returned by getItemViewType. The phone, integer, date, readme, decimal and
     * text types all share QUEST_SINGLELINE_TEXT.
     */
    private static final int QUEST_DROP_DOWN = 0;
    private static final int QUEST_MULTI_SELECT = 1;
    private static final int QUEST_RADIO_SELECT = 2;
    private static final int QUEST_SINGLELINE_TEXT = 3;
    private static final int QUEST_GROUP = 4;
    private static final String STR_QUEST_DROP_DOWN = "dropdown";
    private static final String STR_QUEST_MULTI_SELECT = "checkbox";
    private static final String STR_QUEST_RADIO_SELECT = "radio";
    private static final String STR_QUEST_SINGLELINE_TEXT = "text";
    private static final String STR_QUEST_GROUP = "group";
    private static final String STR_QUEST_PHONE_TEXT = "phone";
    private static final String STR_QUEST_INTEGER_TEXT = "integer";
    private static final String STR_QUEST_DATE_TEXT = "date";
    private static final String STR_QUEST_README_TEXT = "readme";
    private static final String STR_QUEST_DECIMAL_TEXT = "decimal";

    private final Context mContext;
    private final QuestCallBackHandler questCallBackHandler;
    private LayoutInflater mInflater;
    private ArrayList<Inputs> arrQuestAns;
    private ArrayList<Inputs> arrJumpList;
    private String viewType;
    /**
     * Highest question number handed out so far (see setQuestNo). It is never reset, so numbering
     * carries across every bind for the life of the adapter.
     */
    private int lastShownNumber = 0;

    /**
     * The context must be an Activity, because the constructor casts it to read the launching
     * intent. This constructor sets no callback handler.
     */
    public QuestAnsAdapterCt(Context context, ArrayList<Inputs> arrQuestAnsList, ArrayList<Inputs> arrJumpList) {
        this.arrQuestAns = new ArrayList<>();
        this.mContext = context;
        this.arrQuestAns = arrQuestAnsList;
        this.questCallBackHandler = null;
        this.arrJumpList = arrJumpList;
        // When the "view" extra equals "DocViewPatient", the bound single-line, dropdown, checkbox
        // and radio answers are disabled.
        this.viewType = ((Activity)mContext).getIntent().getStringExtra("view");
    }

    public interface QuestCallBackHandler {
        void scrollToCategory(int jumpGroup);
    }

    /**
     * Leaves viewType null, so nothing is disabled for read-only viewing under this constructor.
     */
    public QuestAnsAdapterCt(Context context, ArrayList<Inputs> arrQuestAnsList, ArrayList<Inputs> arrJumpList,  QuestCallBackHandler questCallBackHandler) {
        this.arrQuestAns = new ArrayList<>();
        this.mContext = context;
        this.arrQuestAns = arrQuestAnsList;
        this.questCallBackHandler = questCallBackHandler;
        this.arrJumpList = arrJumpList;
    }

    /**
     * Returns the same list passed to the constructor, including the selections and text written
     * by the answer listeners.
     */
    public ArrayList<Inputs> getArrQuestAns() {
        return arrQuestAns;
    }

    @Override
    public int getItemViewType(int position) {
        // Types match ignoring case here. A null type skips every branch.
        if(arrQuestAns.get(position).getType()!= null && arrQuestAns.get(position).getType().equalsIgnoreCase(STR_QUEST_DROP_DOWN)) {
            return QUEST_DROP_DOWN;
        } else if(arrQuestAns.get(position).getType()!= null && arrQuestAns.get(position).getType().equalsIgnoreCase(STR_QUEST_MULTI_SELECT)) {
            return QUEST_MULTI_SELECT;
        } else if(arrQuestAns.get(position).getType()!= null && arrQuestAns.get(position).getType().equalsIgnoreCase(STR_QUEST_RADIO_SELECT)) {
            return QUEST_RADIO_SELECT;
        } else if(arrQuestAns.get(position).getType()!= null && (arrQuestAns.get(position).getType().equalsIgnoreCase(STR_QUEST_PHONE_TEXT)
                || arrQuestAns.get(position).getType().equalsIgnoreCase(STR_QUEST_INTEGER_TEXT)
                || arrQuestAns.get(position).getType().equalsIgnoreCase(STR_QUEST_DATE_TEXT)
                || arrQuestAns.get(position).getType().equalsIgnoreCase(STR_QUEST_README_TEXT)
                || arrQuestAns.get(position).getType().equalsIgnoreCase(STR_QUEST_DECIMAL_TEXT)
                || arrQuestAns.get(position).getType().equalsIgnoreCase(STR_QUEST_SINGLELINE_TEXT))) {
            return QUEST_SINGLELINE_TEXT;
        } else if(arrQuestAns.get(position).getType()!= null && arrQuestAns.get(position).getType().equalsIgnoreCase(STR_QUEST_GROUP)) {
            return QUEST_GROUP;
        }
        // A null or unrecognised type maps to -1.
        return -1;
    }

    @Override
    public QuestAnsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept in a field because QuestAnsGroupViewHolder inflates its nested question rows with
        // it.
        mInflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case QUEST_MULTI_SELECT:
                ViewGroup viewMultiSelect = (ViewGroup) mInflater.inflate(R.layout.cp_layout_question_multiselect_ct, parent, false);
                return new QuestAnsMultiSelectViewHolder(viewMultiSelect);
            case QUEST_RADIO_SELECT:
                ViewGroup viewRadioSingleSelect = (ViewGroup) mInflater.inflate(R.layout.cp_layout_question_radio_ct, parent, false);
                return new QuestAnsRadioSelectViewHolder(viewRadioSingleSelect);
            case QUEST_DROP_DOWN:
                ViewGroup viewDropdown = (ViewGroup) mInflater.inflate(R.layout.cp_layout_question_dropdown_ct, parent, false);
                return new QuestAnsDropDownViewHolder(viewDropdown);
            case QUEST_SINGLELINE_TEXT:
                ViewGroup viewSingleLine = (ViewGroup) mInflater.inflate(R.layout.cp_layout_question_singleline_text_ct, parent, false);
                return new QuestAnsSingleLineViewHolder(viewSingleLine);
            case QUEST_GROUP:
                ViewGroup viewGroup = (ViewGroup) mInflater.inflate(R.layout.cp_layout_question_group_ct, parent, false);
                return new QuestAnsGroupViewHolder(viewGroup);
        }

        return null;
    }

    public class QuestAnsViewHolder extends RecyclerView.ViewHolder {

        public QuestAnsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(QuestAnsViewHolder mViewHolder, int position) {
            final Inputs inputsItem = arrQuestAns.get(position);
            Log.d("Question", "Position: " + (position + 1) + " Type : " + inputsItem.getType());
            // The casts below rely on onCreateViewHolder pairing each view type with its matching
            // holder subclass.
            switch (mViewHolder.getItemViewType()) {
                case QUEST_MULTI_SELECT:
                    QuestAnsMultiSelectViewHolder mViewMultiSelect = (QuestAnsMultiSelectViewHolder) mViewHolder;
                    mViewMultiSelect.bindData(mViewMultiSelect, inputsItem, position);
                    break;
                case QUEST_SINGLELINE_TEXT:
                    QuestAnsSingleLineViewHolder mViewSingleLine = (QuestAnsSingleLineViewHolder) mViewHolder;
                    mViewSingleLine.bindData(mViewSingleLine, inputsItem, position);
                    break;
                case QUEST_RADIO_SELECT:
                    QuestAnsRadioSelectViewHolder mViewRadioSelect = (QuestAnsRadioSelectViewHolder) mViewHolder;
                    mViewRadioSelect.bindData(mViewRadioSelect, inputsItem, position);
                    break;
                case QUEST_DROP_DOWN:
                    QuestAnsDropDownViewHolder mViewDropDown = (QuestAnsDropDownViewHolder) mViewHolder;
                    mViewDropDown.bindData(mViewDropDown, inputsItem, position);
                    break;
                case QUEST_GROUP:
                    QuestAnsGroupViewHolder mViewGroup = (QuestAnsGroupViewHolder) mViewHolder;
                    mViewGroup.bindData(mViewGroup, inputsItem, position);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.arrQuestAns.size();
    }

    @Override
    public void onBindViewHolder(QuestAnsViewHolder holder, int position) {
        holder.bind(holder, position);
    }


    public class QuestAnsSingleLineViewHolder extends QuestAnsViewHolder {
        @BindView(R.id.relativeOval)
        RelativeLayout relativeOval;
        @BindView(R.id.txtQuestionNo)
        TextView txtQuestionNo;
        @BindView(R.id.txtQuestion)
        TextView txtQuestion;
        @BindView(R.id.editQuestAns)
        EditText editQuestAns;

        public QuestAnsSingleLineViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(final QuestAnsSingleLineViewHolder mViewHolder, final Inputs inputsItem, int position) {
            String strQuestion = inputsItem.getQuestion();
            // Decoded twice so escaped markup is rendered. For example, "&lt;b&gt;Hi&lt;/b&gt;"
            // becomes "<b>Hi</b>" and then a bold "Hi".
            mViewHolder.txtQuestion.setText(Html.fromHtml(Html.fromHtml(strQuestion).toString()));
            // Readme items get no number oval and never call setQuestNo, so they use up no
            // question number. addSingleLineAnswer also hides their input field.
            if(inputsItem.getType().equalsIgnoreCase("readme")){
                mViewHolder.relativeOval.setVisibility(View.GONE);
                mViewHolder.txtQuestion.setText("Instruction : "+Html.fromHtml(Html.fromHtml(strQuestion).toString()));

            } else {
                setQuestNo(inputsItem, position);
                mViewHolder.relativeOval.setVisibility(View.VISIBLE);
                mViewHolder.txtQuestionNo.setText(""+inputsItem.getQuestNo());
            }
            addSingleLineAnswer(inputsItem, mViewHolder.editQuestAns);
            if ("DocViewPatient".equals(viewType)) {
                editQuestAns.setEnabled(false);
            }
        }
    }

    public class QuestAnsMultiSelectViewHolder extends QuestAnsViewHolder {
        @BindView(R.id.txtQuestionNo)
        TextView txtQuestionNo;
        @BindView(R.id.txtQuestion)
        TextView txtQuestion;
        @BindView(R.id.linearLayoutAnswers)
        LinearLayout linearLayoutAnswers;

        public QuestAnsMultiSelectViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(final QuestAnsMultiSelectViewHolder mViewHolder, final Inputs inputsItem, int position) {
            setQuestNo(inputsItem, position);
            mViewHolder.txtQuestionNo.setText(""+inputsItem.getQuestNo());
            mViewHolder.txtQuestion.setText(Html.fromHtml(Html.fromHtml(inputsItem.getQuestion()).toString()));
            // Holders are recycled, so the previous item's checkboxes must be removed or the
            // answers would pile up.
            mViewHolder.linearLayoutAnswers.removeAllViews();
            addMultiSelectAnswers(inputsItem, mViewHolder.linearLayoutAnswers);
        }
    }

    private void addMultiSelectAnswers(final Inputs inputsItem, LinearLayout linearLayoutAnswers) {
        for (int i = 0; i < inputsItem.getPossible_answers().size(); i++) {
            final AnswersCt ansItem = inputsItem.getPossible_answers().get(i);
            CheckBox myCheckBox = new CheckBox(mContext);
            // The view id is the answer's index in possible_answers, and the tag carries its
            // answer_ref.
            myCheckBox.setId(i);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.START;
            // The RTL direction puts the check box on the end side of the label.
            myCheckBox.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            myCheckBox.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            myCheckBox.setLayoutParams(layoutParams);
            myCheckBox.setText(Html.fromHtml(Html.fromHtml(ansItem.getAnswer()).toString()));
            myCheckBox.setTag(ansItem.getAnswer_ref());
            // Set before the listener is attached, so restoring the stored state writes nothing
            // back.
            myCheckBox.setChecked(ansItem.isSelected_answer());
            myCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        ansItem.setSelected_answer(true);
                    } else {
                        ansItem.setSelected_answer(false);
                    }
                }
            });
            linearLayoutAnswers.addView(myCheckBox);
            if ("DocViewPatient".equals(viewType)) {
                myCheckBox.setEnabled(false);
            }
            linearLayoutAnswers.invalidate();
        }
    }

    public class QuestAnsDropDownViewHolder extends QuestAnsViewHolder {
        @BindView(R.id.txtQuestion)
        TextView txtQuestion;
        @BindView(R.id.txtQuestionNo)
        TextView txtQuestionNo;
        @BindView(R.id.spinnerQuestAns)
        Spinner spinnerQuestAns;

        public QuestAnsDropDownViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(final QuestAnsDropDownViewHolder mViewHolder, final Inputs inputsItem, int position) {
            setQuestNo(inputsItem, position);
            mViewHolder.txtQuestionNo.setText(""+inputsItem.getQuestNo());
            mViewHolder.txtQuestion.setText(Html.fromHtml(Html.fromHtml(inputsItem.getQuestion()).toString()));
            addDropdownAnswer(inputsItem, mViewHolder.spinnerQuestAns);
            if ("DocViewPatient".equals(viewType)) {
                spinnerQuestAns.setEnabled(false);
            }
        }
    }

    private void addDropdownAnswer(final Inputs inputsItem, Spinner spinnerQuestAns) {
        List<String> categories = new ArrayList<>();
        // Options are added in possible_answers order, so a spinner position is also an index into
        // possible_answers.
        for (int i = 0; i < inputsItem.getPossible_answers().size(); i++) {
            categories.add(inputsItem.getPossible_answers().get(i).getAnswer());
        }
        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, categories);
        // Drop down layout style
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        spinnerQuestAns.setAdapter(dataAdapter);
        spinnerQuestAns.setEnabled(!"DocViewPatient".equals(viewType));
        // A Spinner also reports its initial selection once laid out. With no stored answer, that
        // marks the first option selected.
        spinnerQuestAns.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedItem = parent.getSelectedItem().toString();
                // Selecting an empty-text option leaves all flags unchanged.
                if (selectedItem != null && !selectedItem.equalsIgnoreCase("")) {
                    for (AnswersCt answersCt: inputsItem.getPossible_answers()) {
                        answersCt.setSelected_answer(false);
                    }
                    // Only one answer stays flagged: all flags are cleared, then the chosen index
                    // is set.
                    inputsItem.getPossible_answers().get(position).setSelected_answer(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Preselect the stored answer
        for (AnswersCt ansItem: inputsItem.getPossible_answers()) {
            // If several answers are flagged, the last one wins. getPosition returns the first
            // option with equal text, so duplicate answer texts resolve to the earliest one.
            if (ansItem.isSelected_answer()) {
                spinnerQuestAns.setSelection((dataAdapter.getPosition(ansItem.getAnswer())));
            }
        }
    }

    public class QuestAnsGroupViewHolder extends QuestAnsViewHolder {
        @BindView(R.id.txtGroupTitle)
        TextView txtGroupTitle;
        @BindView(R.id.linearlayoutView)
        LinearLayout linearlayoutView;
        @BindView(R.id.linearLayoutGroupQuestion)
        LinearLayout linearLayoutGroupQuestion;
        @BindView(R.id.imgBtnShowHide)
        ImageButton imgBtnShowHide;

        public QuestAnsGroupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(final QuestAnsGroupViewHolder mViewHolder, final Inputs inputsItem, int position) {
            // The visibility comes from the item's catVisible flag, so it is reapplied on every
            // bind of a recycled holder.
            if (inputsItem.isCatVisible()) {
                mViewHolder.itemView.setVisibility(View.VISIBLE);
            } else {
                mViewHolder.itemView.setVisibility(View.GONE);
            }
            mViewHolder.txtGroupTitle.setText(Html.fromHtml(Html.fromHtml(inputsItem.getQuestion()).toString()));
            mViewHolder.linearLayoutGroupQuestion.removeAllViews();
            Inputs inputGroupItem;
            // Nested questions are numbered from 1 within each group, apart from the top-level
            // numbering that setQuestNo keeps.
            int groupQuestionCount = 1;
            for (int i = 0; i < inputsItem.getGroup().size(); i++) {
                inputGroupItem = inputsItem.getGroup().get(i);
                // Each nested item needs a non-null type, because a switch on a null String
                // throws. Matching is case-sensitive, so types in other casing fall to default and
                // are not shown.
                switch (inputGroupItem.getType()) {
                    case STR_QUEST_MULTI_SELECT:
                        Log.d("Question", "Position: " + (position + 1) + " GroupCt Question Type :" +inputGroupItem.getType() );
                        // Inflated with no parent, so the layout root's layout_ attributes are
                        // dropped and the LinearLayout's defaults apply.
                        View viewMultiSelect = mInflater.inflate(R.layout.cp_layout_question_multiselect_ct, null);
                        TextView txtQuestMulti = (TextView) viewMultiSelect.findViewById(R.id.txtQuestion);
                        txtQuestMulti.setText(Html.fromHtml(Html.fromHtml(inputGroupItem.getQuestion()).toString()));
                        TextView txtQuestMultiNo = (TextView) viewMultiSelect.findViewById(R.id.txtQuestionNo);
                        RelativeLayout relativeOvalGroup = (RelativeLayout) viewMultiSelect.findViewById(R.id.relativeOval);
                        relativeOvalGroup.setBackgroundResource(R.drawable.cp_bg_purple_circle);
                        txtQuestMultiNo.setText(""+groupQuestionCount++);
                        LinearLayout linearLayoutMultiAns = (LinearLayout) viewMultiSelect.findViewById(R.id.linearLayoutAnswers);
                        linearLayoutMultiAns.removeAllViews();
                        addMultiSelectAnswers(inputGroupItem, linearLayoutMultiAns);
                        mViewHolder.linearLayoutGroupQuestion.addView(viewMultiSelect);
                        mViewHolder.linearLayoutGroupQuestion.invalidate();
                        break;
                    case STR_QUEST_SINGLELINE_TEXT:
                    case STR_QUEST_INTEGER_TEXT:
                    case STR_QUEST_PHONE_TEXT:
                    case STR_QUEST_DATE_TEXT:
                    case STR_QUEST_README_TEXT:
                    case STR_QUEST_DECIMAL_TEXT:
                        Log.d("Question", "Position: " + (position + 1) + " GroupCt Question Type :" +inputGroupItem.getType() );
                        View viewSingleLine = mInflater.inflate(R.layout.cp_layout_question_singleline_text_ct, null);
                        TextView txtSingleLine = (TextView) viewSingleLine.findViewById(R.id.txtQuestion);
                        txtSingleLine.setText(Html.fromHtml(Html.fromHtml(inputGroupItem.getQuestion()).toString()));
                        EditText inputSingleLine = (EditText) viewSingleLine.findViewById(R.id.editQuestAns);
                        addSingleLineAnswer(inputGroupItem, inputSingleLine);
                        TextView txtSingleLineNo = (TextView) viewSingleLine.findViewById(R.id.txtQuestionNo);
                        RelativeLayout relativeOvalGroupSingleLine = (RelativeLayout) viewSingleLine.findViewById(R.id.relativeOval);
                        relativeOvalGroupSingleLine.setBackgroundResource(R.drawable.cp_bg_purple_circle);
                        txtSingleLineNo.setText(""+groupQuestionCount++);
                        mViewHolder.linearLayoutGroupQuestion.addView(viewSingleLine);
                        mViewHolder.linearLayoutGroupQuestion.invalidate();
                        break;
                    case STR_QUEST_RADIO_SELECT:
                        Log.d("Question", "Position: " + (position + 1) + " GroupCt Question Type :" +inputGroupItem.getType() );
                        View viewRadio = mInflater.inflate(R.layout.cp_layout_question_radio_ct, null);
                        TextView txtQuestRadio = (TextView) viewRadio.findViewById(R.id.txtQuestion);
                        txtQuestRadio.setText(Html.fromHtml(Html.fromHtml(inputGroupItem.getQuestion()).toString()));
                        TextView txtQuestRadioNo = (TextView) viewRadio.findViewById(R.id.txtQuestionNo);
                        RelativeLayout relativeOvalRadio = (RelativeLayout) viewRadio.findViewById(R.id.relativeOval);
                        relativeOvalRadio.setBackgroundResource(R.drawable.cp_bg_purple_circle);
                        txtQuestRadioNo.setText(""+groupQuestionCount++);
                        RadioGroup radioGroupAnswers = (RadioGroup) viewRadio.findViewById(R.id.linearLayoutAnswers);
                        radioGroupAnswers.removeAllViews();
                        addRadioAnswers(inputGroupItem, radioGroupAnswers);
                        mViewHolder.linearLayoutGroupQuestion.addView(viewRadio);
                        mViewHolder.linearLayoutGroupQuestion.invalidate();
                        break;
                    case STR_QUEST_DROP_DOWN:
                        Log.d("Question", "Position: " + (position + 1) + " GroupCt Question Type :" +inputGroupItem.getType() );
                        View viewDropdownAnswer = mInflater.inflate(R.layout.cp_layout_question_dropdown_ct, null);
                        TextView txtQuestionDrop = (TextView) viewDropdownAnswer.findViewById(R.id.txtQuestion);
                        TextView txtQuestionDropNo = (TextView) viewDropdownAnswer.findViewById(R.id.txtQuestionNo);
                        Spinner spinnerQuestAns = (Spinner) viewDropdownAnswer.findViewById(R.id.spinnerQuestAns);
                        RelativeLayout relativeOvalDrop = (RelativeLayout) viewDropdownAnswer.findViewById(R.id.relativeOval);
                        relativeOvalDrop.setBackgroundResource(R.drawable.cp_bg_purple_circle);
                        txtQuestionDropNo.setText(""+groupQuestionCount++);
                        txtQuestionDrop.setText(Html.fromHtml(Html.fromHtml(inputGroupItem.getQuestion()).toString()));
                        addDropdownAnswer(inputGroupItem, spinnerQuestAns);
                        mViewHolder.linearLayoutGroupQuestion.addView(viewDropdownAnswer);
                        mViewHolder.linearLayoutGroupQuestion.invalidate();
                        break;
                    // A nested group shows only its title. Its own children are not rendered.
                    case STR_QUEST_GROUP:
                        Log.d("Question", "Position: " + (position + 1) + " GroupCt Question Type :" +inputGroupItem.getType() );
                        View inflatedLayoutGroup = mInflater.inflate(R.layout.cp_layout_question_group_ct, null);
                        TextView txtGroupTitleGroup = (TextView) inflatedLayoutGroup.findViewById(R.id.txtGroupTitle);
                        txtGroupTitleGroup.setText(Html.fromHtml(Html.fromHtml(inputGroupItem.getQuestion()).toString()));
                        mViewHolder.linearLayoutGroupQuestion.addView(inflatedLayoutGroup);
                        mViewHolder.linearLayoutGroupQuestion.invalidate();
                        break;
                    default:
                        break;
                }
            }

            // Passing false applies the stored expanded state without flipping it, so a recycled
            // holder shows the state of its new item.
            toggleExpand(mViewHolder, inputsItem, false);
            // The listener is replaced on every bind so it always toggles the item currently
            // bound.
            mViewHolder.imgBtnShowHide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toggleExpand(mViewHolder, inputsItem, true);
                }
            });
        }

        /**
         * Flips the item's expanded flag only when b is true, then shows or hides the nested
         * questions to match. The state lives in the Inputs item, so it survives recycling, and
         * the "show"/"hide" tag mirrors it.
         */
        private void toggleExpand(final QuestAnsGroupViewHolder groupHolder, Inputs inputGroupItem, boolean b) {
            if (b) {
                if (inputGroupItem.isExpanded()) {
                    inputGroupItem.setExpanded(false);
                } else {
                    inputGroupItem.setExpanded(true);
                }
            }
            if (inputGroupItem.isExpanded()) {
                groupHolder.imgBtnShowHide.setTag("show");
                groupHolder.imgBtnShowHide.setImageResource(R.drawable.cp_orange_arrow_up);
                groupHolder.linearLayoutGroupQuestion.setVisibility(View.VISIBLE);
                inputGroupItem.setExpanded(true);
            } else {
                groupHolder.imgBtnShowHide.setTag("hide");
                groupHolder.imgBtnShowHide.setImageResource(R.drawable.cp_orange_arrow_down);
                groupHolder.linearLayoutGroupQuestion.setVisibility(View.GONE);
                inputGroupItem.setExpanded(false);
            }
        }
    }

    private void addRadioAnswers(Inputs inputsItem, RadioGroup radioGroupAnswers) {
        for (int i = 0; i < inputsItem.getPossible_answers().size(); i++) {
            final AnswersCt ansItem = inputsItem.getPossible_answers().get(i);
            RadioButton myRadioButton = new RadioButton(mContext);
            // RadioGroup tracks the checked button by view id, so the answer index is used as the
            // id and must be unique within the group.
            myRadioButton.setId(i);
            myRadioButton.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            myRadioButton.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.START;
            myRadioButton.setLayoutParams(layoutParams);
            myRadioButton.setText(Html.fromHtml(Html.fromHtml(ansItem.getAnswer()).toString()));
            myRadioButton.setTag(ansItem.getAnswer_ref());
            // Set before the button is added and before the listener is attached, so restoring the
            // state triggers no write.
            myRadioButton.setChecked(ansItem.isSelected_answer());
            // When the user picks another button, the group unchecks the previous one and its
            // listener clears that answer's flag. This keeps at most one answer selected.
            myRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        ansItem.setSelected_answer(true);
                    } else {
                        ansItem.setSelected_answer(false);
                    }
                }
            });
            radioGroupAnswers.addView(myRadioButton);
            myRadioButton.setEnabled(!"DocViewPatient".equals(viewType));
            radioGroupAnswers.invalidate();
        }
    }

    public class QuestAnsRadioSelectViewHolder extends QuestAnsViewHolder {
        @BindView(R.id.txtQuestionNo)
        TextView txtQuestionNo;
        @BindView(R.id.txtQuestion)
        TextView txtQuestion;
        @BindView(R.id.linearLayoutAnswers)
        RadioGroup linearLayoutAnswers;

        public QuestAnsRadioSelectViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(final QuestAnsRadioSelectViewHolder mViewHolder, final Inputs inputsItem, int position) {
            setQuestNo(inputsItem, position);
            mViewHolder.txtQuestionNo.setText(""+inputsItem.getQuestNo());
            mViewHolder.txtQuestion.setText(Html.fromHtml(Html.fromHtml(inputsItem.getQuestion()).toString()));
            mViewHolder.linearLayoutAnswers.removeAllViews();
            addRadioAnswers(inputsItem, mViewHolder.linearLayoutAnswers);
            if ("DocViewPatient".equals(viewType)) {
                // Runs after addRadioAnswers, so every button just added gets disabled.
                for(int i = 0; i < linearLayoutAnswers.getChildCount(); i++) {
                    RadioButton view = (RadioButton) linearLayoutAnswers.getChildAt(i);
                    view.setEnabled(false);
                }
            }
        }
    }

    /**
     * Sets up one text field for the item's type and restores its stored text. Text is kept in
     * possible_answers index 0 as single_answer.
     */
    private void addSingleLineAnswer(final Inputs inputsItem, final EditText editQuestAns) {
        // A recycled field may have been hidden by an earlier readme item.
        editQuestAns.setVisibility(View.VISIBLE);
        editQuestAns.setEnabled(!"DocViewPatient".equals(viewType));
        Object oldWatcher = editQuestAns.getTag(R.id.editQuestAns);
        if (oldWatcher instanceof TextWatcher) {
            editQuestAns.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // This switch is case-sensitive, unlike getItemViewType. A type in any other casing leaves
        // the hint and input type unchanged.
        switch (inputsItem.getType()) {
            case STR_QUEST_PHONE_TEXT:
                editQuestAns.setHint("Enter a phone number");
                editQuestAns.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case STR_QUEST_INTEGER_TEXT:
                editQuestAns.setHint("Enter a number");
                editQuestAns.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case STR_QUEST_DATE_TEXT:
                editQuestAns.setHint(inputsItem.getDatetime_format());
                editQuestAns.setInputType(InputType.TYPE_CLASS_DATETIME);
                break;
            case STR_QUEST_README_TEXT:
                editQuestAns.setVisibility(View.GONE);
                break;
            case STR_QUEST_SINGLELINE_TEXT:
                editQuestAns.setHint("Enter your answer");
                editQuestAns.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case STR_QUEST_DECIMAL_TEXT:
                editQuestAns.setHint("Enter a number");
                editQuestAns.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
        }
        // An empty possible_answers list shows an empty field. The recycled field's text is
        // cleared either way.
        if (inputsItem.getPossible_answers().size() > 0) {
            editQuestAns.setText(Html.fromHtml(Html.fromHtml(inputsItem.getPossible_answers().get(0).getSingle_answer()).toString()));
        } else {
            editQuestAns.setText("");
        }

        // Store the typed answer once the field loses focus
        editQuestAns.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Setting this listener replaces the one left by the holder's previous item. The
                // text is trimmed and saved only when focus leaves the field. On the first save
                // for an empty list, a new AnswersCt is appended at index 0.
                if (!hasFocus) {
                    if (inputsItem.getPossible_answers().size() > 0) {
                        inputsItem.getPossible_answers().get(0).setSingle_answer(editQuestAns.getText().toString().trim());
                    } else {
                        AnswersCt answersCt = new AnswersCt();
                        answersCt.setSingle_answer(editQuestAns.getText().toString().trim());
                        inputsItem.getPossible_answers().add(answersCt);
                    }
                    Log.e("Questionnarie", "Answer Saved onFocus!!");
                }
            }
        });

        // Store the typed answer as it changes; the watcher is removed when the field is rebound
        TextWatcher answerWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (inputsItem.getPossible_answers().size() > 0) {
                    inputsItem.getPossible_answers().get(0).setSingle_answer(s.toString().trim());
                } else {
                    AnswersCt answersCt = new AnswersCt();
                    answersCt.setSingle_answer(s.toString().trim());
                    inputsItem.getPossible_answers().add(answersCt);
                }
            }
        };
        editQuestAns.addTextChangedListener(answerWatcher);
        editQuestAns.setTag(R.id.editQuestAns, answerWatcher);
    }

    /**
     * Numbers follow bind order, not list order, and a number stays with the item once assigned.
     * For example, binding fresh items A, B, C gives them 1, 2, 3. Scrolling back to A keeps 1 and
     * the counter stays at 3. An item carrying a stored number above the counter raises the
     * counter to that number.
     */
    private void setQuestNo(Inputs inputsItem, int position) {
        // The very first call always assigns 1, even if the item already carries a number.
        if ( lastShownNumber == 0 ) {
            lastShownNumber += 1;
            inputsItem.setQuestNo(lastShownNumber);
        } else if ( inputsItem.getQuestNo() == 0 && lastShownNumber != 0) {
            lastShownNumber += 1;
            inputsItem.setQuestNo(lastShownNumber);
        } else {
            if (lastShownNumber < inputsItem.getQuestNo()) {
                lastShownNumber = inputsItem.getQuestNo();
            }
        }
        Log.e("Questionnarie", "Question Number : " + lastShownNumber+ " Question No in Data: "+inputsItem.getQuestNo()+" Question Type :"+ inputsItem.getType());

    }


}
