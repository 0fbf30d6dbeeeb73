package com.calsafen.jiyyo.care_provider.questionnaire;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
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

import com.calsafen.jiyyo.care_provider.questionnaire.AndroidRoom.DatabaseLocalQuestion;
import com.calsafen.jiyyo.care_provider.questionnaire.AndroidRoom.QuestionnaireDatabase;
import com.calsafen.jiyyo.care_provider.questionnaire.AndroidRoom.models.Answers;
import com.calsafen.jiyyo.care_provider.questionnaire.AndroidRoom.models.Inputs;
import com.calsafen.jiyyo.care_provider.questionnaire.AndroidRoom.models.Jumps;
import com.calsafen.jiyyo.care_provider.questionnaire.AndroidRoom.models.Questionnaire;
import com.calsafen.jiyyo.care_provider.questionnaire.AndroidRoom.models.Skips;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.utility.DateHelper;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

/**
 * Adapter for a questionnaire form. Each top-level Inputs item gets one row, and a group row
 * renders its children straight into a LinearLayout. Answers are written back into the caller's
 * Inputs objects, and jumps and skips change their visible flags.
 */
public class QuestAnsAdapter extends RecyclerView.Adapter<QuestAnsAdapter.QuestAnsViewHolder> {

	public interface QuestCallBackHandler {
		void scrollToCategory(int categoryId);
	}

	/**
	 * View-type codes returned by getItemViewType and switched on in onCreateViewHolder and bind.
	 * The text, integer, decimal, date, readme and phone types all share the single-line code.
	 */
	private static final int QUEST_GROUP = 4;
	public static final String STR_QUEST_GROUP = "group";
	private static final int QUEST_SINGLELINE_TEXT = 3;
	public static final String STR_QUEST_SINGLELINE_TEXT = "text";
	public static final String STR_QUEST_INTEGER_TEXT = "integer";
	public static final String STR_QUEST_DECIMAL_TEXT = "decimal";
	private static final int QUEST_RADIO_SELECT = 2;
	public static final String STR_QUEST_RADIO_SELECT = "radio";
	private static final int QUEST_MULTI_SELECT = 1;
	public static final String STR_QUEST_MULTI_SELECT = "checkbox";
	private static final int QUEST_DROP_DOWN = 0;
	public static final String STR_QUEST_DROP_DOWN = "dropdown";
	public static final String STR_QUEST_DATE_TEXT = "date";
	public static final String STR_QUEST_README_TEXT = "readme";
	public static final String STR_QUEST_PHONE_TEXT = "phone";
	
	private final Context mContext;
	private final QuestCallBackHandler questCallBackHandler;
	private boolean isJumpApplicable = true;
	private List<DatabaseLocalQuestion> allProjectQuestionnaire = null;
	private String selectedProjectCode = null;
	private String patientId;
	private int selectFormPosition = -1;
	/**
	 * Maps a group ref to the holder most recently bound for it. It is filled only in bind, so the
	 * expand helpers below can reach only groups that have been bound since construction.
	 */
	private Map<String, QuestAnsGroupViewHolder> QUESTION_VIEW_HOLDER_MAP = new HashMap<String, QuestAnsGroupViewHolder>();
	/**
	 * Maps a question ref to its Inputs, and the first item with a given ref wins. It is filled
	 * while jumps are applied, and prepareSkipActionMap reads it, so jumps must be applied before
	 * skips.
	 */
	private Map<String,Inputs> QUESTION_TO_REFID_MAP = new HashMap<String,Inputs>();
	/**
	 * Compared case-insensitively against Jumps.getWhen().
	 */
	public interface JUMP_WHEN_VALUE{
		String NO_ANSWER_GIVEN = "NO_ANSWER_GIVEN";
		String IS = "IS";
		String ALL = "ALL";
	}
	public interface SKIP_WHEN_VALUE{
		String EQUAL = "<";
		String IS = "IS";
		String ALL = "ALL";
		String NO_ANSWER_GIVEN = "NO_ANSWER_GIVEN";
		String LESSER = "<";
		String LESSER_EQUAL = "<=";
		String GREATER = ">";
		String GREATER_EQUAL = ">=";
		
	}
	/**
	 * Compared case-insensitively against Jumps.getTo(), where it means the jump covers every
	 * following item in the same list.
	 */
	public interface JUMP_TO_VALUE{
		String END = "END";
	}
	private List<Inputs> arrQuestAns = new ArrayList<Inputs>();

	private List<Inputs> arrJumpList;
	/**
	 * Maps a jumping question's ref to the items after it that the jump hides or shows.
	 */
	private Map<String,List<Inputs>> jumpOverQuestionsMap = new HashMap<String,List<Inputs>>();
	/**
	 * Keys are the question ref joined with the skip's answer_ref, e.g. "Q1" + "A2" gives "Q1A2".
	 * Values are the Inputs to hide.
	 */
	private Map<String,List<Inputs>> skipQuestionsMap = new HashMap<String,List<Inputs>>();

	public class QuestAnsViewHolder extends RecyclerView.ViewHolder {

		protected View mItemView;

		public QuestAnsViewHolder(View itemView) {
			super(itemView);
			mItemView = itemView;
			ButterKnife.bind(this, itemView);
		}

		/**
		 * Row visibility is reset on every bind because RecyclerView reuses holders. A row left
		 * GONE with height 0 would stay hidden for the next item.
		 */
		public void bind(final QuestAnsViewHolder holder, final int position) {
			Inputs inputsItem = arrQuestAns.get(position);
			ViewGroup.LayoutParams layoutParams = mItemView.getLayoutParams();
			if(!inputsItem.isVisible()){
				mItemView.setVisibility(View.GONE);
				layoutParams.height = 0;
			} else {
				mItemView.setVisibility(View.VISIBLE);
				layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			}
			mItemView.setLayoutParams(layoutParams);
			switch(holder.getItemViewType())
			{
			case QUEST_DROP_DOWN:
				QuestAnsDropDownViewHolder q0 = (QuestAnsDropDownViewHolder)holder;
				q0.bindData(q0, inputsItem, position);
				break;
			case QUEST_MULTI_SELECT:
				QuestAnsMultiSelectViewHolder q1 = (QuestAnsMultiSelectViewHolder)holder;
				q1.bindData(q1, inputsItem, position);
				break;
			case QUEST_RADIO_SELECT:
				QuestAnsRadioSelectViewHolder q2 = (QuestAnsRadioSelectViewHolder)holder;
				q2.bindData(q2, inputsItem, position);
				break;
			case QUEST_SINGLELINE_TEXT:
				// The Done action is set only when the item is the last of a run of text inputs.
				// setUpAndroidControlProperties computes that flag.
				if (inputsItem.isImeOptions()==true) {
					QuestAnsSingleLineViewHolder q3 = (QuestAnsSingleLineViewHolder)holder;
					q3.editQuestAns.setImeOptions(EditorInfo.IME_ACTION_DONE);		
				}
				QuestAnsSingleLineViewHolder q3 = (QuestAnsSingleLineViewHolder)holder;
				q3.bindData(q3, inputsItem, position);
				break;
			case QUEST_GROUP:
				QuestAnsGroupViewHolder q4 = (QuestAnsGroupViewHolder)holder;				
				// Kept so a group can be expanded later when one of its children is highlighted as
				// missing.
				QUESTION_VIEW_HOLDER_MAP.put(inputsItem.getRef(), q4);
				q4.bindData(q4, inputsItem, position);
				break;
			}
			
		}
	}

	public class QuestAnsDropDownViewHolder extends QuestAnsViewHolder {

		@BindView(R.id.txtQuestionNo)
		TextView txtQuestionNo;
		@BindView(R.id.txtQuestion)
		TextView txtQuestion;
		@BindView(R.id.spinnerQuestAns)
		Spinner spinnerQuestAns;

		public QuestAnsDropDownViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		public void bindData(QuestAnsDropDownViewHolder QuestAnsDropDownViewHolder, final Inputs inputsItem, int position){
			// This must run before getQuestNo(), since it may assign the number.
			setQuestNo(inputsItem, position);
			QuestAnsDropDownViewHolder.txtQuestionNo.setText(inputsItem.getQuestNo()+"");
			// The first fromHtml turns entities into markup, e.g. "&lt;b&gt;" into "<b>", and the
			// second renders that markup.
			QuestAnsDropDownViewHolder.txtQuestion.setText(Html.fromHtml(Html.fromHtml(inputsItem.getQuestion()).toString()));
			setCommonProperties(inputsItem, QuestAnsDropDownViewHolder.txtQuestion);
			addDropdownAnswer(inputsItem, QuestAnsDropDownViewHolder.spinnerQuestAns);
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

		public void bindData(QuestAnsMultiSelectViewHolder QuestAnsMultiSelectViewHolder, final Inputs inputsItem, int position){
			setQuestNo(inputsItem, position);
			QuestAnsMultiSelectViewHolder.txtQuestionNo.setText(inputsItem.getQuestNo()+"");
			QuestAnsMultiSelectViewHolder.txtQuestion.setText(Html.fromHtml(Html.fromHtml(inputsItem.getQuestion()).toString()));
			setCommonProperties(inputsItem, QuestAnsMultiSelectViewHolder.txtQuestion);
			// A reused holder still holds the previous question's checkboxes.
			QuestAnsMultiSelectViewHolder.linearLayoutAnswers.removeAllViews();
			addMultiSelectAnswers(inputsItem, QuestAnsMultiSelectViewHolder.linearLayoutAnswers);
		}
	}

	public class QuestAnsRadioSelectViewHolder extends QuestAnsViewHolder {

		@BindView(R.id.txtQuestionNo)
		TextView txtQuestionNo;
		@BindView(R.id.txtQuestion)
		TextView txtQuestion;
		@BindView(R.id.linearLayoutAnswersRadio)
		RadioGroup linearLayoutAnswersRadio;

		public QuestAnsRadioSelectViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		public void bindData(QuestAnsRadioSelectViewHolder QuestAnsRadioSelectViewHolder, final Inputs inputsItem, int position){
			setQuestNo(inputsItem, position);
			QuestAnsRadioSelectViewHolder.txtQuestionNo.setText(inputsItem.getQuestNo()+"");
			QuestAnsRadioSelectViewHolder.txtQuestion.setText(Html.fromHtml(Html.fromHtml(inputsItem.getQuestion()).toString()));
			setCommonProperties(inputsItem, QuestAnsRadioSelectViewHolder.txtQuestion);
			// A reused holder still holds the previous question's radio buttons.
			QuestAnsRadioSelectViewHolder.linearLayoutAnswersRadio.removeAllViews();
			addRadioAnswers(inputsItem, QuestAnsRadioSelectViewHolder.linearLayoutAnswersRadio);
		}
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

		public void bindData(QuestAnsSingleLineViewHolder QuestAnsSingleLineViewHolder, final Inputs inputsItem, final int position){
			QuestAnsSingleLineViewHolder.txtQuestion.setText(Html.fromHtml(Html.fromHtml(inputsItem.getQuestion()).toString()));
			// Readme rows hide the number oval and skip setQuestNo, so they use up no question
			// number. Joining with "+" turns the Spanned into plain text.
			if(inputsItem.getType().equalsIgnoreCase(STR_QUEST_README_TEXT)){
				QuestAnsSingleLineViewHolder.relativeOval.setVisibility(View.GONE);
				QuestAnsSingleLineViewHolder.txtQuestion.setBackgroundColor(Color.TRANSPARENT);
				QuestAnsSingleLineViewHolder.txtQuestion.setText("Instruction : "+Html.fromHtml(Html.fromHtml(inputsItem.getQuestion()).toString()));
			} else {
				setQuestNo(inputsItem, position);
				QuestAnsSingleLineViewHolder.relativeOval.setVisibility(View.VISIBLE);
				QuestAnsSingleLineViewHolder.txtQuestionNo.setText(inputsItem.getQuestNo()+"");
				setCommonProperties(inputsItem, QuestAnsSingleLineViewHolder.txtQuestion);
			}
			addSingleLineAnswer(inputsItem, QuestAnsSingleLineViewHolder.editQuestAns);
		}

	}

	public class QuestAnsGroupViewHolder extends QuestAnsViewHolder {

		@BindView(R.id.questionNumberRelativeOval)
		RelativeLayout questionNumberRelativeOval;
		@BindView(R.id.txtQuestionNo)
		TextView txtQuestionNo;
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

		public void bindData(final QuestAnsGroupViewHolder QuestAnsGroupViewHolder, final Inputs inputsItem, final int position){
			
			
			// This overrides the visibility bind() just set from isVisible, so a group row is
			// shown or hidden by isCatVisible.
			if(inputsItem.isCatVisible()){
				QuestAnsGroupViewHolder.itemView.setVisibility(View.VISIBLE);
			}else{
				QuestAnsGroupViewHolder.itemView.setVisibility(View.GONE);
			}
			
			QuestAnsGroupViewHolder.txtGroupTitle.setText((Html.fromHtml(Html.fromHtml(inputsItem.getQuestion()).toString())));			
			setGroupQuestionNumber(QuestAnsGroupViewHolder.questionNumberRelativeOval, QuestAnsGroupViewHolder.txtQuestionNo, inputsItem);			
			setCommonProperties(inputsItem, QuestAnsGroupViewHolder.txtGroupTitle);
			// Children are rebuilt on every bind, so the old ones must be cleared first.
			QuestAnsGroupViewHolder.linearLayoutGroupQuestion.removeAllViews();
			// setNestedScrollingEnabled exists only from API 21.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				QuestAnsGroupViewHolder.linearLayoutGroupQuestion.setNestedScrollingEnabled(false);
			}
			//rendering group questions
			renderingGroupQuestionNew(QuestAnsGroupViewHolder, inputsItem, position);
			// Passing false applies the stored expanded state without flipping it.
			toggleExpand(QuestAnsGroupViewHolder, inputsItem, false);

			QuestAnsGroupViewHolder.imgBtnShowHide.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					toggleExpand(QuestAnsGroupViewHolder, inputsItem, true);
				}
			});
		}

	}

	/**
	 * lastShownNumber counts across every bind and is never reset. The first call always assigns
	 * 1. After that, an item with number 0 gets the next number, and a stored number above the
	 * counter raises the counter. Example: stored 0,0,5,0 on first bind become 1,2,5,6. Numbers
	 * stay in the Inputs, so rebinding keeps them.
	 */
	protected void setQuestNo(final Inputs inputsItem, final int position){
		if(lastShownNumber == 0){
			lastShownNumber++;
			inputsItem.setQuestNo(lastShownNumber);
		} else {
			if(inputsItem.getQuestNo() == 0 && lastShownNumber != 0){
				lastShownNumber++;
				inputsItem.setQuestNo(lastShownNumber);
			} else {
				if(lastShownNumber < inputsItem.getQuestNo()){
					lastShownNumber = inputsItem.getQuestNo();
				}
			}
		}

		Log.e("Questionnaire", "Question Number : "+lastShownNumber+" Question No in Data: "+inputsItem.getQuestNo()+" Question Type :"+inputsItem.getType());
	}

	/**
	 * Returns the first two characters in upper case, e.g. "abc" gives "AB" and "x" gives "X".
	 * Null gives "".
	 */
	private static final String getSubString(String string) {

		if(string != null) {
			if (string.length() > 2) {
				return string.substring(0,2).toUpperCase();
			} else if (string.length() <= 2){
				return string.toUpperCase();
			}
		}

		return "";
	}

	/**
	 * Joins the two-character prefixes of the five parts, at most ten characters. Example:
	 * ("proj","form","q1",null,"a") gives "PRFOQ1A".
	 */
	public static final String getUniqueId(String part1, String part2, String part3, String part4, String part5) {
		return getSubString(part1) + getSubString(part2) + getSubString(part3) + getSubString(part4) + getSubString(part5);
	}

	/**
	 * Hides the group's number oval on every bind.
	 */
	protected void setGroupQuestionNumber(final RelativeLayout questionNumberRelativeOval,final TextView txtQuestionNo,final Inputs inputsItem){
		questionNumberRelativeOval.setVisibility(View.GONE);
	}

	private LayoutInflater mInflater;
	protected int lastShownNumber = 0;
	
	/**
	 * The second constructor calls this before jumps are applied, so an override sees the list
	 * before any jump visibility is set.
	 */
	protected void setQuestionNumbers(List<Inputs> arrQuestAns){		
	}
	
	@Override
	public QuestAnsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The inflater is kept for renderingGroupQuestionNew, so group children can be built only
		// after a holder has been created.
		mInflater = LayoutInflater.from(parent.getContext());
		switch(viewType) {
		case QUEST_DROP_DOWN:
			ViewGroup vg0 = (ViewGroup)mInflater.inflate(R.layout.cp_layout_question_dropdown, parent, false);
			return new QuestAnsDropDownViewHolder(vg0);
		case QUEST_MULTI_SELECT:
			ViewGroup vg1 = (ViewGroup)mInflater.inflate(R.layout.cp_layout_question_multiselect, parent, false);
			return new QuestAnsMultiSelectViewHolder(vg1);
		case QUEST_RADIO_SELECT:
			ViewGroup vg2 = (ViewGroup)mInflater.inflate(R.layout.cp_layout_question_radio, parent, false);
			return new QuestAnsRadioSelectViewHolder(vg2);
		case QUEST_SINGLELINE_TEXT:
			ViewGroup vg3 = (ViewGroup)mInflater.inflate(R.layout.cp_layout_question_singleline_text, parent, false);
			return new QuestAnsSingleLineViewHolder(vg3);
		case QUEST_GROUP:
			ViewGroup vg4 = (ViewGroup)mInflater.inflate(R.layout.cp_layout_question_group, parent, false);
			return new QuestAnsGroupViewHolder(vg4);
		default:
			// An untyped or unknown input (type -1) gets an empty row, which bind leaves empty.
			View empty = new View(parent.getContext());
			empty.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			return new QuestAnsViewHolder(empty);
		}
	}

	@Override
	public void onBindViewHolder(QuestAnsViewHolder holder, int position) {
		holder.bind(holder, position);
	}

	@Override
	public int getItemCount() {
		return arrQuestAns.size();
	}

	@Override
	public int getItemViewType(int position) {
		// Types are matched ignoring case. A null item, null type or unknown type yields -1.
		if(arrQuestAns.get(position) != null){
			if(arrQuestAns.get(position).getType() != null && arrQuestAns.get(position).getType().equalsIgnoreCase(STR_QUEST_DROP_DOWN)) {
				return QUEST_DROP_DOWN;
			} else if(arrQuestAns.get(position).getType() != null && arrQuestAns.get(position).getType().equalsIgnoreCase(STR_QUEST_MULTI_SELECT)) {
				return QUEST_MULTI_SELECT;
			} else if(arrQuestAns.get(position).getType() != null && arrQuestAns.get(position).getType().equalsIgnoreCase(STR_QUEST_RADIO_SELECT)) {
				return QUEST_RADIO_SELECT;
			} else if(arrQuestAns.get(position).getType() != null 
					&& (arrQuestAns.get(position).getType().equalsIgnoreCase(STR_QUEST_PHONE_TEXT) || arrQuestAns.get(position).getType().equalsIgnoreCase(STR_QUEST_INTEGER_TEXT)
							|| arrQuestAns.get(position).getType().equalsIgnoreCase(STR_QUEST_DATE_TEXT)
							|| arrQuestAns.get(position).getType().equalsIgnoreCase(STR_QUEST_README_TEXT)
							|| arrQuestAns.get(position).getType().equalsIgnoreCase(STR_QUEST_DECIMAL_TEXT)
							|| arrQuestAns.get(position).getType().equalsIgnoreCase(STR_QUEST_SINGLELINE_TEXT))) {
				return QUEST_SINGLELINE_TEXT;
			} else if(arrQuestAns.get(position).getType() != null && arrQuestAns.get(position).getType().equalsIgnoreCase(STR_QUEST_GROUP)) {
				return QUEST_GROUP;
			}
		}
		return -1;
	}

	public List<Inputs> getArrQuestAns() {
		return arrQuestAns;
	}
	
	/**
	 * The lists are kept by reference, and the caller's items are changed in place. Jumps must run
	 * before skips because skips resolve refs through the map that jumps fill.
	 */
	public QuestAnsAdapter(Context mContext, List<Inputs> arrQuestAns,List<Inputs> arrJumpList,
			QuestCallBackHandler questCallBackHandler) {
		this.mContext = mContext;
		this.arrQuestAns = arrQuestAns;
		this.questCallBackHandler = questCallBackHandler;
		this.arrJumpList = arrJumpList;
		QUESTION_TO_REFID_MAP.clear();
		if(isJumpApplicable){
			applyJumpAction(arrQuestAns);
			prepareSkipActionMap(arrQuestAns);
		}
		setUpAndroidControlProperties(arrQuestAns);
		QUESTION_VIEW_HOLDER_MAP.clear();
	}

	public QuestAnsAdapter(Context mContext, List<Inputs> questions, List<Inputs> arrJumpList,List<DatabaseLocalQuestion> allProjectQuestionnaireLocal, 
			String projectCode, int questFormPostion,String patientId) {
		this.mContext = mContext;
		arrQuestAns = questions;
		// This removes the jump items from the caller's list itself.
		questions.removeAll(arrJumpList);
		this.arrJumpList = arrJumpList;
		questCallBackHandler = null;
		QUESTION_TO_REFID_MAP.clear();
		if(isJumpApplicable){
			setQuestionNumbers(questions);
			applyJumpAction(arrQuestAns);
			prepareSkipActionMap(arrQuestAns);
		}
		setUpAndroidControlProperties(arrQuestAns);
		QUESTION_VIEW_HOLDER_MAP.clear();
		// These fields are read only by saveQuestionnaire.
		allProjectQuestionnaire = allProjectQuestionnaireLocal;
		selectedProjectCode = projectCode;
		selectFormPosition = questFormPostion;
		this.patientId=patientId;
	}

	/**
	 * The jump map is cleared once per pass, and only the first Jumps entry of each question
	 * counts. A group's children are matched against their own group list, so their jumps span
	 * only their siblings. Groups are followed one level deep.
	 */
	private void applyJumpAction(List<Inputs> inputItems) {
		jumpOverQuestionsMap.clear();
		for (Inputs inputsItem : inputItems) {
			if(inputsItem != null) {
				if(inputsItem != null && inputsItem.getJumps() != null && !inputsItem.getJumps().isEmpty()){
					Jumps jumpItem = inputsItem.getJumps().get(0);
					if(jumpItem != null) {
						applyJumpAction(inputItems, inputsItem.getRef(), jumpItem.getWhen(), jumpItem.getTo());
					}
				}
				if(QUESTION_TO_REFID_MAP.get(inputsItem.getRef()) == null) {
					QUESTION_TO_REFID_MAP.put(inputsItem.getRef(), inputsItem);
				}
				if(inputsItem.getType() != null && inputsItem.getType().equalsIgnoreCase(STR_QUEST_GROUP)) {
					applyJumpActionGroupQuestions(inputsItem.getGroup());
				}
			}
		}
	}

	private void applyJumpActionGroupQuestions(List<Inputs> groupQuestions) {
		for (Inputs groupQuestionItem : groupQuestions) {
			if(groupQuestionItem != null) {
				// Jump to
				List<Jumps> jumpList = null;
				Jumps jumpItem = null;
				if(groupQuestionItem.getJumps() != null && !groupQuestionItem.getJumps().isEmpty()){
					jumpList = groupQuestionItem.getJumps();
					jumpItem = jumpList.get(0);
					if(jumpItem != null) {
						applyJumpAction(groupQuestions, groupQuestionItem.getRef(), jumpItem.getWhen(), jumpItem.getTo());
					}
				}
				if(QUESTION_TO_REFID_MAP.get(groupQuestionItem.getRef()) == null) {
					QUESTION_TO_REFID_MAP.put(groupQuestionItem.getRef(), groupQuestionItem);
				}
			}
		}
	}

	/**
	 * Each question makes one entry per skip, keyed by ref plus answer_ref. Refs that don't
	 * resolve through the map are dropped. Groups are followed one level deep.
	 */
	private void prepareSkipActionMap(List<Inputs> inputItems) {
		skipQuestionsMap.clear();
		for (Inputs inputsItem : inputItems) {
			if(inputsItem != null) {
				if(inputsItem != null && inputsItem.getSkips() != null && !inputsItem.getSkips().isEmpty()){
					for (Skips skipsItem : inputsItem.getSkips()) {
						if(skipsItem != null) {
							prepareSkipActionMap(inputsItem.getRef() + skipsItem.getAnswer_ref(), skipsItem.getWhen(), skipsItem.getSkipList());
						}
					}
				}


				if(inputsItem != null && inputsItem.getType() != null && inputsItem.getType().equalsIgnoreCase(STR_QUEST_GROUP)) {
					prepareSkipActionGroupQuestionsMap(inputsItem.getGroup());
				}
			}
		}
	}

	private void prepareSkipActionGroupQuestionsMap(List<Inputs> groupQuestions) {
		for (Inputs groupQuestionItem : groupQuestions) {
			if(groupQuestionItem != null && groupQuestionItem.getSkips() != null && !groupQuestionItem.getSkips().isEmpty()){
				for (Skips skipsItem : groupQuestionItem.getSkips()) {
					if(skipsItem != null) {
							prepareSkipActionMap(groupQuestionItem.getRef() + skipsItem.getAnswer_ref(), skipsItem.getWhen(), skipsItem.getSkipList());
					}
				}
			}
		}
	}

	/**
	 * Only IS and ">=" create entries. Skips with any other condition have no list, so
	 * resetVisibility gets null for them and changes nothing.
	 */
	private void prepareSkipActionMap(String refKey, String condition, List<String> skipList) {
		if((SKIP_WHEN_VALUE.IS.equalsIgnoreCase(condition) || SKIP_WHEN_VALUE.GREATER_EQUAL.equalsIgnoreCase(condition)) && skipList != null) {
			
			if(SKIP_WHEN_VALUE.GREATER_EQUAL.equalsIgnoreCase(condition)) {
				Log.d("Skip", condition);
			}
			skipQuestionsMap.put(refKey, new ArrayList<Inputs>());
			for (String refID : skipList) {
				Inputs hideQuestion = QUESTION_TO_REFID_MAP.get(refID);
				if(hideQuestion != null) {
					skipQuestionsMap.get(refKey).add(hideQuestion);
				}
			}
		}
	}

	/**
	 * The jump range starts after the question with questionRefId. With END it runs to the end of
	 * the list. With IS and a target ref it stops before the target. Example: in Q1..Q5, Q2 with
	 * IS to Q5 covers Q3 and Q4. If the target comes before the question, the scan stops first and
	 * no entry is made.
	 */
	private void applyJumpAction(List<Inputs> inputItems, String questionRefId, String when, String to) {
		boolean startTraking = false;
		Inputs startJumpQuestion = null;
		if(JUMP_WHEN_VALUE.IS.equalsIgnoreCase(when) && JUMP_TO_VALUE.END.equalsIgnoreCase(to)) {
			for (Inputs qItem : inputItems) {
				if(qItem != null) {
					if(questionRefId.equalsIgnoreCase(qItem.getRef())) {
						startTraking = true;
						jumpOverQuestionsMap.put(questionRefId, new ArrayList<Inputs>());
						startJumpQuestion = qItem;
					} else {
						if (startTraking) {
							addJumpQuestionToList(startJumpQuestion, qItem, questionRefId);
						}
					}
				}
			}
		} else if(JUMP_WHEN_VALUE.NO_ANSWER_GIVEN.equalsIgnoreCase(when) && JUMP_TO_VALUE.END.equalsIgnoreCase(to)) {
			for (Inputs qItem : inputItems) {
				if(qItem != null) {
					if (questionRefId.equalsIgnoreCase(qItem.getRef())) {
						startTraking = true;
						jumpOverQuestionsMap.put(questionRefId, new ArrayList<Inputs>());
						startJumpQuestion = qItem;
					} else {
						if (startTraking) {
							addJumpQuestionToList(startJumpQuestion, qItem, questionRefId);
						}
					}
				}
			}
		} else if(JUMP_WHEN_VALUE.IS.equalsIgnoreCase(when)) {
			for (Inputs qItem : inputItems) {
				if(qItem != null) {
					if (questionRefId.equalsIgnoreCase(qItem.getRef())) {
						startTraking = true;
						jumpOverQuestionsMap.put(questionRefId, new ArrayList<Inputs>());
						startJumpQuestion = qItem;
					}else if (qItem.getRef().equalsIgnoreCase(to)) {
						startTraking = false;
						break;
					} else  {
						if (startTraking) {
							addJumpQuestionToList(startJumpQuestion, qItem, questionRefId);
						}
					}
				}
			}
		}
	}

	/**
	 * Sets each covered item's starting visibility from the current answer. It is hidden when the
	 * jumping question's selected answer matches the jump's answer_ref. Otherwise it is shown, but
	 * only while the jumping question itself is visible. The item is always added to the range.
	 */
	private void addJumpQuestionToList(Inputs startJumpQuestion, Inputs qItem, String questionRefId) {
		List<Jumps> jumpList = startJumpQuestion.getJumps();
		String selectedAnswerKey = getSelectedAnswerKey(startJumpQuestion.getPossible_answers());
		Jumps jumpItem = null;
		if(jumpList != null && !jumpList.isEmpty()) {
			jumpItem = jumpList.get(0);
		}
		if (jumpItem != null && !AppUtils.isBlank(selectedAnswerKey)
				&& !AppUtils.isBlank(jumpItem.getAnswer_ref())
				&& jumpItem.getAnswer_ref().equalsIgnoreCase(selectedAnswerKey)) {
			qItem.setVisible(false);
		} else {
			if(startJumpQuestion.isVisible()) {
				qItem.setVisible(true);
			}
		}
		jumpOverQuestionsMap.get(questionRefId).add(qItem);
	}

	private boolean isSingleLineInputQuestion(String type) {
		if(type != null) {
			return type.equalsIgnoreCase(STR_QUEST_PHONE_TEXT)
					|| type.equalsIgnoreCase(STR_QUEST_INTEGER_TEXT)
					|| type.equalsIgnoreCase(STR_QUEST_DATE_TEXT)
					|| type.equalsIgnoreCase(STR_QUEST_DECIMAL_TEXT)
					|| type.equalsIgnoreCase(STR_QUEST_SINGLELINE_TEXT);
		}
		return false;
	}

	/**
	 * A single-line item gets the Done flag when it is last, or when the next item is not a
	 * single-line type. Example: text, integer, radio, date gives false, true, true. A null next
	 * item leaves the flag as it was. Group children are judged against their siblings. Readme
	 * does not count as single-line here.
	 */
	private void setUpAndroidControlProperties(List<Inputs> inputItems) {
		if(inputItems == null || inputItems.isEmpty()){
			return;
		}
		for (int index = 0; index < inputItems.size(); index++) {
			Inputs inputsItem = inputItems.get(index);
			if(inputsItem != null) {
				String type = inputsItem.getType();
				if (isSingleLineInputQuestion(type)) {
					int groupNextItemIndex = index + 1;
					if (groupNextItemIndex < inputItems.size()) {
						Inputs groupNextQuestion = inputItems.get(groupNextItemIndex);
						if (groupNextQuestion != null) {
							if (isSingleLineInputQuestion(groupNextQuestion.getType())) {
								inputsItem.setImeOptions(false);
							} else {
								inputsItem.setImeOptions(true);
							}
						}
					} else if (index == (inputItems.size() - 1)) {
						inputsItem.setImeOptions(true);
					}
				}
				if (type != null && type.equalsIgnoreCase(STR_QUEST_GROUP)) {
					List<Inputs> groupInputItems = inputItems.get(index).getGroup();
					for (int groupItemCounter = 0; groupItemCounter < groupInputItems.size(); groupItemCounter++) {
						Inputs groupInputsItem = groupInputItems.get(groupItemCounter);
						if (groupInputsItem != null) {
							if (isSingleLineInputQuestion(groupInputsItem.getType())) {
								int groupNextItemIndex = groupItemCounter + 1;
								if (groupNextItemIndex < groupInputItems.size()) {
									Inputs groupNextQuestion = groupInputItems.get(groupNextItemIndex);
									if (groupNextQuestion != null) {
										if (isSingleLineInputQuestion(groupNextQuestion.getType())) {
											groupInputsItem.setImeOptions(false);
										} else {
											groupInputsItem.setImeOptions(true);
										}
									}
								} else if (groupItemCounter == (groupInputItems.size() - 1)) {
									groupInputsItem.setImeOptions(true);
								}
							}
						}
					}
				}
			}
		}
	}


	/**
	 * Writes the whole list into the chosen form of the matching project and updates the stored
	 * row. Every call starts its own thread and returns true before the write happens. The sync
	 * flag is "false" in offline mode. Nothing is written unless a form position was given.
	 */
	private boolean saveQuestionnaire(final List<Inputs> inputItems) {
		if(allProjectQuestionnaire == null) {
			return true;
		}
		
					new Thread(new Runnable() {  
					      public void run() {
					    	DatabaseLocalQuestion removeObj = getDatabaseLocalQuestion(allProjectQuestionnaire, selectedProjectCode);
							if(removeObj != null) {
								Questionnaire q = removeObj.getQuestionnaire();
								if(selectFormPosition > -1){  
									q.getData().getProject().getForms().get(selectFormPosition).setInputs((ArrayList<Inputs>) inputItems);				
								
									String iSyncFlag = AppUtils.isOfflineMode(mContext)?"false":"true";
									QuestionnaireDatabase.getDatabase(mContext).questionnaireDao().updateRow(q.toString(), patientId, DoctorPrefs.getProviderLoginResponse(mContext).getUserId(), selectedProjectCode,iSyncFlag);				
								}
							}
					
					      }  
					   }).start();
		

		return true;
	}

	/**
	 * Returns the first project whose code matches, ignoring case, or null if none does.
	 */
	private DatabaseLocalQuestion getDatabaseLocalQuestion(List<DatabaseLocalQuestion> allProjectQuestionnaireLocal, String projectCode) {
		for (DatabaseLocalQuestion DatabaseLocalQuestion : allProjectQuestionnaireLocal) {
			if(DatabaseLocalQuestion.getProjectCode().equalsIgnoreCase(projectCode)) {
				return DatabaseLocalQuestion;
			}
		}
		return null;
	}

	/**
	 * Jumps are evaluated before skips.
	 */
	private void checkForJumpAndSkipOnAnswer(String questionRefID, Inputs inputsItem, String selectedAnswerKey) {
		if(inputsItem != null) {
			List<Jumps> jumps = inputsItem.getJumps();
			checkForJumpOnAnswer(questionRefID, jumps, selectedAnswerKey);
			List<Skips> skips = inputsItem.getSkips();
			checkForSkippedOnAnswer(questionRefID, skips, selectedAnswerKey);
		}
	}

	private void checkForSkippedOnAnswer(String questionRefID, List<Skips> skipList, String selectedAnswerKey) {

		if(skipList != null && !skipList.isEmpty()) {
			Skips skipItem = null;
			// Every list for this question is shown again first, so only the skip chosen below can
			// hide anything.
			for (Skips skipsItem : skipList) {
				Log.d("Skip", skipsItem.toString());
				resetVisibility(true, skipQuestionsMap.get(questionRefID + skipsItem.getAnswer_ref()));
			}
			for (Skips skipsItem : skipList) {
				// "&&" binds tighter than "||", so any skip with a non-blank answer_value is
				// chosen whatever the selected key is.
				if (!AppUtils.isBlank(selectedAnswerKey) && selectedAnswerKey.equalsIgnoreCase(skipsItem.getAnswer_ref())
						|| (!AppUtils.isBlank(skipsItem.getAnswer_value()))) {
					skipItem = skipsItem;
					break;
				}
			}
			// The bare ref key matches an entry only when a skip was stored with an empty
			// answer_ref.
			if (skipItem == null) {
				resetVisibility(true, skipQuestionsMap.get(questionRefID));
				return;
			}

			Log.d("Skip", skipItem.toString());
			if(!StringUtils.isEmpty(skipItem.getAnswer_ref())) {
				// For an answer-ref skip, the list is hidden when the key equals answer_ref and
				// shown otherwise.
				if (!AppUtils.isBlank(selectedAnswerKey) && !AppUtils.isBlank(skipItem.getAnswer_ref()) && !skipItem.getAnswer_ref().equalsIgnoreCase(selectedAnswerKey)) {
					resetVisibility(true, skipQuestionsMap.get(questionRefID + skipItem.getAnswer_ref()));
				} else if (!AppUtils.isBlank(selectedAnswerKey) && !AppUtils.isBlank(skipItem.getAnswer_ref()) && skipItem.getAnswer_ref().equalsIgnoreCase(selectedAnswerKey)) {
					resetVisibility(false, skipQuestionsMap.get(questionRefID + skipItem.getAnswer_ref()));
				} else if (!AppUtils.isBlank(selectedAnswerKey) && AppUtils.isBlank(skipItem.getAnswer_ref()) && SKIP_WHEN_VALUE.ALL.equalsIgnoreCase(skipItem.getWhen())){
					resetVisibility(true, skipQuestionsMap.get(questionRefID + skipItem.getAnswer_ref()));
				}

			} else  {
				if (!StringUtils.isEmpty(skipItem.getAnswer_value()) && !AppUtils.isBlank(selectedAnswerKey)) {
					Log.d("Skip", "Answer Value : " + skipItem.getAnswer_value() +", selectedAnswerKey : "+selectedAnswerKey+", when "+skipItem.getWhen());
					String answerValue = StringUtils.trim(selectedAnswerKey);
					if(SKIP_WHEN_VALUE.GREATER_EQUAL.equalsIgnoreCase(skipItem.getWhen())) {
						// >=

						if (NumberUtils.isParsable(answerValue) && NumberUtils.isParsable(skipItem.getAnswer_value())) {
							try {
								if (Double.parseDouble(answerValue) >= Double.parseDouble(skipItem.getAnswer_value())) {
									resetVisibility(false, skipQuestionsMap.get(questionRefID + skipItem.getAnswer_ref()));
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else {
								int result = answerValue.compareToIgnoreCase(skipItem.getAnswer_value());
								Log.d("Skip", "result : "+result);
								if(result >= 1 || result == 0) {
									resetVisibility(false, skipQuestionsMap.get(questionRefID + skipItem.getAnswer_ref()));
								}

						}

					} else if(SKIP_WHEN_VALUE.GREATER.equalsIgnoreCase(skipItem.getWhen())) {
						// >
						int result = answerValue.compareToIgnoreCase(skipItem.getAnswer_value());
						// This compares as text only, so "10" > "9" is false here.
						if(result >= 1) {
							resetVisibility(false, skipQuestionsMap.get(questionRefID + skipItem.getAnswer_ref()));
						}

					} else if(SKIP_WHEN_VALUE.LESSER_EQUAL.equalsIgnoreCase(skipItem.getWhen())) {
						// <=

						int result = answerValue.compareToIgnoreCase(skipItem.getAnswer_value());
						if(result <= 1 || result == 0) {
							resetVisibility(false, skipQuestionsMap.get(questionRefID + skipItem.getAnswer_ref()));
						}

					} else if(SKIP_WHEN_VALUE.LESSER.equalsIgnoreCase(skipItem.getWhen())) {
						// <

						int result = answerValue.compareToIgnoreCase(skipItem.getAnswer_value());
						if(result <= 1) {
							resetVisibility(false, skipQuestionsMap.get(questionRefID + skipItem.getAnswer_ref()));
						}

					} else if(SKIP_WHEN_VALUE.LESSER.equalsIgnoreCase(skipItem.getWhen())) {

						int result = answerValue.compareToIgnoreCase(skipItem.getAnswer_value());
						if(result == 0) {
							resetVisibility(false, skipQuestionsMap.get(questionRefID + skipItem.getAnswer_ref()));
						}

					}
				}
			}
		}

	}

	/**
	 * Expands a visible group that has a highlighted child, but only if its holder has been bound.
	 * It never collapses a group.
	 */
	public void expandVisibleGroupForMissingAnswer(Inputs inputItem) {
		if(inputItem.getType() != null && inputItem.getType().equalsIgnoreCase(STR_QUEST_GROUP) && inputItem.isVisible()) {
			QuestAnsGroupViewHolder groupViewHolder = QUESTION_VIEW_HOLDER_MAP.get(inputItem.getRef());
			if(hasMissingAnswer(groupViewHolder, inputItem.getGroup())) {
				if(groupViewHolder != null && !inputItem.isExpanded()) {
					toggleExpand(groupViewHolder, inputItem, true);
				}
			} 

		}
	}

	/**
	 * Highlights and expands every visible group with a missing child answer. It returns the first
	 * such group, or null if there is none or the list is null or empty.
	 */
	public Inputs expandVisibleGroupForMissingAnswers(List<Inputs> inputItems) {
		Inputs missingQuestion = null;
		if(inputItems != null && !inputItems.isEmpty()) {
			for (Inputs inputItem : inputItems) {
				if(inputItem != null && inputItem.getType() != null
						&& inputItem.getType().equalsIgnoreCase(STR_QUEST_GROUP) && inputItem.isVisible()) {
					QuestAnsGroupViewHolder groupViewHolder = QUESTION_VIEW_HOLDER_MAP.get(inputItem.getRef());
					if(hasMissingAnswer(groupViewHolder, inputItem.getGroup())) {
						inputItem.setHighlighted(true);
						if(missingQuestion == null) {
							missingQuestion = inputItem;
						}
						if(groupViewHolder != null && !inputItem.isExpanded()) {
							toggleExpand(groupViewHolder, inputItem, true);
						}
					} 
				}
			}
		}
		return missingQuestion;
	}

	/**
	 * A child counts as missing when its highlighted flag is set. Only direct children are
	 * checked.
	 */
	private boolean hasMissingAnswer(QuestAnsGroupViewHolder groupViewHolder, List<Inputs> groupQuestions) {
		if(groupQuestions != null) {
			for (Inputs groupQuestionItem : groupQuestions) {
				if(groupQuestionItem != null && groupQuestionItem.isHighlighted()) {
					groupQuestions.indexOf(groupQuestionItem);
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Only the first jump counts. A different answer shows the range, the matching answer hides
	 * it, and a blank answer_ref with ALL shows it. A blank selected key changes nothing.
	 */
	private void checkForJumpOnAnswer(String questionRefID, List<Jumps> jumps, String selectedAnswerKey) {
		if(jumps != null && !jumps.isEmpty()) {
			Jumps jumpItem = jumps.get(0);
			if(!AppUtils.isBlank(selectedAnswerKey) && !AppUtils.isBlank(jumpItem.getAnswer_ref()) && !jumpItem.getAnswer_ref().equalsIgnoreCase(selectedAnswerKey)){
				resetVisibility(true, jumpOverQuestionsMap.get(questionRefID));
			} else if(!AppUtils.isBlank(selectedAnswerKey) && !AppUtils.isBlank(jumpItem.getAnswer_ref()) && jumpItem.getAnswer_ref().equalsIgnoreCase(selectedAnswerKey)){
				resetVisibility(false, jumpOverQuestionsMap.get(questionRefID));
			} else if(!AppUtils.isBlank(selectedAnswerKey) && AppUtils.isBlank(jumpItem.getAnswer_ref()) && JUMP_WHEN_VALUE.ALL.equalsIgnoreCase(jumpItem.getWhen())){
				resetVisibility(true, jumpOverQuestionsMap.get(questionRefID));
			}
		}
	}

	/**
	 * Null or empty lists do nothing. The notify happens only when a flag actually changed, which
	 * avoids rebinding every row, and so rebuilding every group, for nothing.
	 */
	private void resetVisibility(boolean isVisible, List<Inputs> questionItems) {
		boolean updateChanges = false;
		if(questionItems != null && !questionItems.isEmpty()) {
			for (Inputs questionItem : questionItems) {
				if(questionItem != null && questionItem.isVisible() != isVisible) {
					questionItem.setVisible(isVisible);
					updateChanges = true;
				}
			}
		}
		if(updateChanges) {
			notifyDataSetChanged();
		}
	}

	/**
	 * Scans answers in order. The first one that is either selected or has a non-blank
	 * single_answer decides the result: the ref for a selected answer, the text otherwise. Returns
	 * "" when there is none.
	 */
	private String getSelectedAnswerKey(List<Answers> possibleAnswers) {
		if(possibleAnswers != null && !possibleAnswers.isEmpty()){
			for (Answers answerItem : possibleAnswers) {
				if(answerItem.isSelected_answer()) {
					return answerItem.getAnswer_ref();
				} else if(!AppUtils.isBlank(answerItem.getSingle_answer())) {
					return answerItem.getSingle_answer();
				}
			}
		}
		return "";
	}

	private void addSingleLineAnswer(final Inputs inputsItem, final EditText editQuestAns) {
		// Filters are cleared first because the EditText may be reused. A maxLen that fails to
		// parse leaves it with no limit.
		editQuestAns.setFilters(new InputFilter[] {});
		try {
			if(!StringUtils.isEmpty(inputsItem.getMaxLen())) {
				Log.d("MaxLen : ", inputsItem.getMaxLen() + ", "+inputsItem.getQuestion());
				editQuestAns.setFilters(new InputFilter[]{
						new InputFilter.LengthFilter(Integer.parseInt(inputsItem.getMaxLen()))});
			}
		} catch (Exception e) {

		}
		int processed = 0;
		editQuestAns.setVisibility(View.VISIBLE);
		// Dropping focusability makes a focused, reused field lose focus before its text is
		// replaced. The previous listener then stores the old text into the item it was bound to.
		editQuestAns.setFocusable(false);
		// A switch on a String matches case-sensitively and throws on null. A type such as "TEXT"
		// reaches this holder but matches no case.
		switch (inputsItem.getType()) {
			case QuestAnsAdapter.STR_QUEST_PHONE_TEXT:
				editQuestAns.setHint("Enter a phone number");
				editQuestAns.setInputType(InputType.TYPE_CLASS_PHONE);
				// The default is used only when there is no stored answer. It is added as a new
				// Answers so later reads of index 0 find it.
				if(!StringUtils.isEmpty(inputsItem.getDefaultValueKey())
						&& (inputsItem.getPossible_answers().size() <= 0 || inputsItem.getPossible_answers().get(0).getSingle_answer() == null)) {
					Log.d("SINGLELINE_TEXT 1", inputsItem.getDefaultValueKey());
					String value = getDefaultValue(inputsItem.getDefaultValueKey());
					Log.d("SINGLELINE_TEXT 2 ", value);

					Answers answersItem = new Answers();
					answersItem.setSingle_answer(value);
					inputsItem.getPossible_answers().add(answersItem);
					editQuestAns.setText(value);
				}
				break;
			case QuestAnsAdapter.STR_QUEST_INTEGER_TEXT:
				editQuestAns.setHint("Enter a number");
				editQuestAns.setInputType(InputType.TYPE_CLASS_NUMBER);
				break;
			case QuestAnsAdapter.STR_QUEST_DECIMAL_TEXT:
				editQuestAns.setHint("Enter a number");
				editQuestAns.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
				break;
			case QuestAnsAdapter.STR_QUEST_DATE_TEXT:
				// Only the dd/MM/yyyy format is filled with today's date or the stored answer.
				// processed=1 keeps the generic fill below from overwriting it.
				if("dd/MM/yyyy".equalsIgnoreCase(inputsItem.getDatetime_format())) {
					String today = DateHelper.formatDdMmYyyy(Calendar.getInstance().getTime());
					if(inputsItem.getPossible_answers().size() <= 0 || inputsItem.getPossible_answers().get(0).getSingle_answer() == null) {
						Answers answersItem = new Answers();
						processed = 1;
						answersItem.setSingle_answer(today);
						inputsItem.getPossible_answers().add(answersItem);
						editQuestAns.setText(today);
					} else {
						processed = 1;
						editQuestAns.setText(Html.fromHtml(Html.fromHtml(inputsItem.getPossible_answers().get(0).getSingle_answer()).toString()));
					}
				}

				editQuestAns.setHint(inputsItem.getDatetime_format());
				editQuestAns.setInputType(InputType.TYPE_CLASS_DATETIME);
				break;
			case QuestAnsAdapter.STR_QUEST_SINGLELINE_TEXT:
				editQuestAns.setHint("Enter your answer");
				editQuestAns.setInputType(InputType.TYPE_CLASS_TEXT);
				if(!StringUtils.isEmpty(inputsItem.getDefaultValueKey())
						&& (inputsItem.getPossible_answers().size() <= 0 || inputsItem.getPossible_answers().get(0).getSingle_answer() == null)) {
					Log.d("SINGLELINE_TEXT 1", inputsItem.getDefaultValueKey());
					String value = getDefaultValue(inputsItem.getDefaultValueKey());
					Log.d("SINGLELINE_TEXT 2 ", value);

					Answers answersItem = new Answers();
					answersItem.setSingle_answer(value);
					inputsItem.getPossible_answers().add(answersItem);
					editQuestAns.setText(value);
				}
				break;
			case QuestAnsAdapter.STR_QUEST_README_TEXT:
				editQuestAns.setVisibility(View.GONE);
				break;
		}
		// The field is cleared when there is no answer, so a reused field shows no text from
		// another question.
		if(processed == 0) {
			if (inputsItem.getPossible_answers().size() > 0 && inputsItem.getPossible_answers().get(0).getSingle_answer() != null) {
				editQuestAns.setText(Html.fromHtml(Html.fromHtml(inputsItem.getPossible_answers().get(0).getSingle_answer()).toString()));
			} else {
				editQuestAns.setText("");
			}
		}
		editQuestAns.setFocusable(false);
		editQuestAns.setFocusableInTouchMode(true);
		editQuestAns.clearFocus();

		// On focus loss, the trimmed text goes into the first answer, creating one if needed. The
		// whole list is then persisted, and the text is used as the selected key for jumps and
		// skips.
		editQuestAns.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					if(inputsItem.getPossible_answers().size() > 0) {
						inputsItem.getPossible_answers().get(0).setSingle_answer(editQuestAns.getText().toString().trim());
					} else {
						Answers answersItem = new Answers();
						answersItem.setSingle_answer(editQuestAns.getText().toString().trim());
						inputsItem.getPossible_answers().add(answersItem);
					}
					editQuestAns.setImeOptions(EditorInfo.IME_ACTION_DONE);
					saveQuestionnaire(arrQuestAns);
					Log.d("Skip", editQuestAns.getText().toString().trim());
					if(!StringUtils.isEmpty(editQuestAns.getText().toString().trim()) && isJumpApplicable) {
						checkForJumpAndSkipOnAnswer(inputsItem.getRef(), inputsItem, editQuestAns.getText().toString().trim());
					}
					Log.e("Questionnaire", "Answer Saved onFocus!!");
				}
			}
		});
	}

	private String getDefaultValue(String defaultValueKey) {
		return DoctorPrefs.getString(mContext, defaultValueKey);
	}

	private void renderingGroupQuestionNew(final QuestAnsGroupViewHolder mViewHolder,final Inputs inputsItem, final int iSocationIndex){
		((Activity)mContext).runOnUiThread(new Runnable() {
			public void run() {
				// An array, so the anonymous Runnables can share and change one counter. Children
				// are numbered from 1 in the order their Runnables run. Hidden children still take
				// a number, and nested groups don't.
				final int[] counter = {1};
				for(final Inputs groupQuestItem : inputsItem.getGroup()) {

					if(groupQuestItem == null || groupQuestItem.getType() == null) {
						continue;
					}

					// This matches case-sensitively. Types not listed, like a missing one (above),
					// are skipped.
					switch (groupQuestItem.getType()) {
					case STR_QUEST_DROP_DOWN:
                        final View dpItemView = mInflater.inflate(R.layout.cp_layout_question_dropdown,
                                mViewHolder.linearLayoutGroupQuestion, false);
						hideQuestion(groupQuestItem, dpItemView);
						final TextView txtQuestion1 = dpItemView.findViewById(R.id.txtQuestion);
						final TextView txtQuestionNo1 = dpItemView.findViewById(R.id.txtQuestionNo);
						final Spinner spinnerQuestAns = dpItemView.findViewById(R.id.spinnerQuestAns);
						final RelativeLayout relativeOval = dpItemView.findViewById(R.id.relativeOval);

						((Activity)QuestAnsAdapter.this.mContext).runOnUiThread(new Runnable() {
							public void run() {
								relativeOval.setBackgroundResource(R.drawable.cp_bg_purple_circle);
								txtQuestionNo1.setText(""+counter[0]++);
								txtQuestion1.setText((Html.fromHtml(Html.fromHtml(groupQuestItem.getQuestion()).toString())));
								setCommonProperties(groupQuestItem, txtQuestion1);
								addDropdownAnswer(groupQuestItem, spinnerQuestAns);
								mViewHolder.linearLayoutGroupQuestion.addView(dpItemView);
								mViewHolder.linearLayoutGroupQuestion.invalidate();
							}
						});
					    break;
					case STR_QUEST_MULTI_SELECT:
						//group_multi_select
						final View group_quest_multi_select =  mInflater.inflate(R.layout.cp_layout_question_multiselect, mViewHolder.linearLayoutGroupQuestion, false);
						hideQuestion(groupQuestItem, group_quest_multi_select);
						final TextView txtQuestion_multi_select = group_quest_multi_select.findViewById(R.id.txtQuestion);
						txtQuestion_multi_select.setText(Html.fromHtml(Html.fromHtml(groupQuestItem.getQuestion()).toString()));
						setCommonProperties(groupQuestItem, txtQuestion_multi_select);
						final TextView txtQuestionNo_multi_select = group_quest_multi_select.findViewById(R.id.txtQuestionNo);
						final RelativeLayout relativeOval_multi_select = group_quest_multi_select.findViewById(R.id.relativeOval);
						((Activity)QuestAnsAdapter.this.mContext).runOnUiThread(new Runnable() {
							public void run() {
								relativeOval_multi_select.setBackgroundResource(R.drawable.cp_bg_purple_circle);
								txtQuestionNo_multi_select.setText(""+counter[0]++); 
								final LinearLayout linearLayout = group_quest_multi_select.findViewById(R.id.linearLayoutAnswers);
								linearLayout.removeAllViews();
								addMultiSelectAnswers(groupQuestItem, linearLayout);
								mViewHolder.linearLayoutGroupQuestion.addView(group_quest_multi_select);
								mViewHolder.linearLayoutGroupQuestion.invalidate();
							}
						});
						break;
					case STR_QUEST_RADIO_SELECT:
						//group radio						
						final View dpItemView_radio = mInflater.inflate(R.layout.cp_layout_question_radio,
                                mViewHolder.linearLayoutGroupQuestion, false);
						hideQuestion(groupQuestItem, dpItemView_radio);
						final TextView txtQuestion_radio = dpItemView_radio.findViewById(R.id.txtQuestion);
						txtQuestion_radio.setText((Html.fromHtml(Html.fromHtml(groupQuestItem.getQuestion()).toString())));
						setCommonProperties(groupQuestItem, txtQuestion_radio);
						
						final TextView txtQuestionNo_radio = dpItemView_radio.findViewById(R.id.txtQuestionNo);
						final RelativeLayout relativeOval_radio = dpItemView_radio.findViewById(R.id.relativeOval);
						((Activity)QuestAnsAdapter.this.mContext).runOnUiThread(new Runnable() {
							public void run() {
								relativeOval_radio.setBackgroundResource(R.drawable.cp_bg_purple_circle);
								txtQuestionNo_radio.setText(""+counter[0]++);
								final RadioGroup linearLayout = dpItemView_radio.findViewById(R.id.linearLayoutAnswersRadio);
								linearLayout.removeAllViews();
								addRadioAnswers(groupQuestItem, linearLayout);
								mViewHolder.linearLayoutGroupQuestion.addView(dpItemView_radio);
								mViewHolder.linearLayoutGroupQuestion.invalidate();
							}
						});

						break;
					case STR_QUEST_SINGLELINE_TEXT:
					case STR_QUEST_PHONE_TEXT:
					case STR_QUEST_INTEGER_TEXT:
					case STR_QUEST_DATE_TEXT:
					// Inside a group, readme items go through addSingleLineAnswer, which hides the
					// input field.
					case STR_QUEST_README_TEXT:
					case STR_QUEST_DECIMAL_TEXT:
						//group_singleline_text
						final View group_quest_singleline_text =  mInflater.inflate(R.layout.cp_layout_question_singleline_text, mViewHolder.linearLayoutGroupQuestion, false);
						hideQuestion(groupQuestItem, group_quest_singleline_text);
						final TextView txtQuestion_singleline_text = group_quest_singleline_text.findViewById(R.id.txtQuestion);
						txtQuestion_singleline_text.setText(Html.fromHtml(Html.fromHtml(groupQuestItem.getQuestion()).toString()));
						setCommonProperties(groupQuestItem, txtQuestion_singleline_text);
						EditText editQuestAns_singleline_text = group_quest_singleline_text.findViewById(R.id.editQuestAns);
						if (groupQuestItem.isImeOptions()==true) {
							editQuestAns_singleline_text.setImeOptions(EditorInfo.IME_ACTION_DONE);
						}
						addSingleLineAnswer(groupQuestItem, editQuestAns_singleline_text);
						final TextView txtQuestionNo_singleline_text = group_quest_singleline_text.findViewById(R.id.txtQuestionNo);
						final RelativeLayout relativeOval_singleline_text = group_quest_singleline_text.findViewById(R.id.relativeOval);
						((Activity)QuestAnsAdapter.this.mContext).runOnUiThread(new Runnable() {
							public void run() {
								relativeOval_singleline_text.setBackgroundResource(R.drawable.cp_bg_purple_circle);
								txtQuestionNo_singleline_text.setText(""+counter[0]++);
								mViewHolder.linearLayoutGroupQuestion.addView(group_quest_singleline_text);
								mViewHolder.linearLayoutGroupQuestion.invalidate();
							}
						});						
						break;
						// A nested group shows only its title. Its own children are not rendered
						// here.
						case STR_QUEST_GROUP:
							//group_group
							final View group_quest_group =  mInflater.inflate(R.layout.cp_layout_question_group, mViewHolder.linearLayoutGroupQuestion, false);
							hideQuestion(groupQuestItem, group_quest_group);
							final TextView txtQuestion_group = group_quest_group.findViewById(R.id.txtGroupTitle);
							txtQuestion_group.setText(Html.fromHtml(Html.fromHtml(groupQuestItem.getQuestion()).toString()));
							setCommonProperties(groupQuestItem, txtQuestion_group);
							((Activity)QuestAnsAdapter.this.mContext).runOnUiThread(new Runnable() {
								public void run() {
									mViewHolder.linearLayoutGroupQuestion.addView(group_quest_group);
									mViewHolder.linearLayoutGroupQuestion.invalidate();
								}
							});							
							break;
					}
				}
			}
		});
		
		
	}


	/**
	 * The params come from inflating with a parent, and they are changed in place. They take
	 * effect when the view is added to the group layout afterwards.
	 */
	private void hideQuestion(final Inputs inputsItem, final View mItemView) {
		final ViewGroup.LayoutParams layoutParams = mItemView.getLayoutParams();
		if(!inputsItem.isVisible()){
			mItemView.setVisibility(View.GONE);
			layoutParams.height = 0;
		} else {
			mItemView.setVisibility(View.VISIBLE);
			layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		}
	}

	/**
	 * With isToggling false, this only applies the stored state to the arrow, the tag
	 * ("show"/"hide") and the children's visibility.
	 */
	private void toggleExpand(final QuestAnsGroupViewHolder mViewHolder, final Inputs inputsItem, final boolean isToggling){
		if (isToggling) {
			if(inputsItem.isExpanded()){
				inputsItem.setExpanded(false);
			} else {
				inputsItem.setExpanded(true);				
			}
		}
		if(inputsItem.isExpanded()){
			mViewHolder.imgBtnShowHide.setTag("show");
			mViewHolder.imgBtnShowHide.setImageResource(R.drawable.cp_orange_arrow_up);
			mViewHolder.linearLayoutGroupQuestion.setVisibility(View.VISIBLE);
			inputsItem.setExpanded(true);
		} else {
			mViewHolder.imgBtnShowHide.setTag("hide");
			mViewHolder.imgBtnShowHide.setImageResource(R.drawable.cp_orange_arrow_down);
			mViewHolder.linearLayoutGroupQuestion.setVisibility(View.GONE);
			inputsItem.setExpanded(false);
		}
	}

	/**
	 * Checkbox ids are the answer indexes 0..n-1. The RTL direction puts the box after the text.
	 */
	private void addMultiSelectAnswers(final Inputs groupQuestItem,
			final LinearLayout linearLayout) {

		for (int isocation = 0; isocation < groupQuestItem.getPossible_answers().size(); isocation++) {
			final Answers ansItem = groupQuestItem.getPossible_answers().get(isocation);
			CheckBox chkAns = new CheckBox(mContext);
			chkAns.setId(isocation);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.gravity = Gravity.START;
			chkAns.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
			chkAns.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);

			chkAns.setLayoutParams(layoutParams);
			chkAns.setText((Html.fromHtml(Html.fromHtml(ansItem.getAnswer()).toString())));			
			chkAns.setTag(ansItem.getAnswer_ref());
			chkAns.setChecked(ansItem.isSelected_answer());			
			chkAns.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					
					if(isChecked)
						ansItem.setSelected_answer(true);
					else
						ansItem.setSelected_answer(false);
				
					// Only a check triggers jumps and skips, while the list is saved on both check
					// and uncheck.
					if(ansItem.isSelected_answer() && isJumpApplicable){
						checkForJumpAndSkipOnAnswer(groupQuestItem.getRef(), groupQuestItem, ansItem.answer_ref);
					}
					saveQuestionnaire(arrQuestAns);
				}
			});

			linearLayout.addView(chkAns);
			linearLayout.invalidate();
		}
	}

	/**
	 * The background is reset first so reused views lose an old highlight. The star is appended to
	 * the current text, so call this once, right after setText.
	 */
	private void setCommonProperties(Inputs inputsItem, TextView txtQuestion1) {
		txtQuestion1.setBackgroundColor(Color.TRANSPARENT);
		if (inputsItem.isHighlighted() && !inputsItem.getType().equalsIgnoreCase(STR_QUEST_README_TEXT)) {
			txtQuestion1.setBackgroundColor(mContext.getResources().getColor(R.color.colorOrange));
		}
		if(inputsItem.getIs_required() != null && "true".equalsIgnoreCase(inputsItem.getIs_required())) {
			txtQuestion1.setText((txtQuestion1.getText() + " *"));
		}
	}

	private void addRadioAnswers(final Inputs groupQuestItem, final RadioGroup linearLayout) {

		for (int isocation = 0; isocation < groupQuestItem.getPossible_answers().size(); isocation++) {

			final Answers ansItem = groupQuestItem.getPossible_answers().get(isocation);
			RadioButton radioBtnAns = new RadioButton(mContext);
			// The id is the index plus 0..999, e.g. index 2 gives 2..1001.
			radioBtnAns.setId(isocation + (new Random()).nextInt(1000));
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.gravity = Gravity.START;
			radioBtnAns.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
			radioBtnAns.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);

			radioBtnAns.setLayoutParams(layoutParams);
			radioBtnAns.setText((Html.fromHtml(Html.fromHtml(ansItem.getAnswer()).toString())));			
			radioBtnAns.setTag(ansItem.getAnswer_ref());
			radioBtnAns.setChecked(ansItem.isSelected_answer());			
			radioBtnAns.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked){
					
					if(isChecked)
						ansItem.setSelected_answer(true);
					else
						ansItem.setSelected_answer(false);
				
					// Only a check triggers jumps and skips, while the list is saved on both check
					// and uncheck.
					if(ansItem.isSelected_answer() && isJumpApplicable){
						checkForJumpAndSkipOnAnswer(groupQuestItem.getRef(), groupQuestItem, ansItem.answer_ref);
					}
					// Code to Save Answers to Database
					saveQuestionnaire(arrQuestAns);
				}
			});

			linearLayout.addView(radioBtnAns);
			linearLayout.invalidate();
		}
	}

	private void addDropdownAnswer(final Inputs groupQuestItem, final Spinner spinnerQuestAns) {
		// Entries follow possible_answers order, so a spinner position is also an index into that
		// list.
		List<String> possibleAnswersList = new ArrayList<String>();
		for(int index = 0; index < groupQuestItem.getPossible_answers().size(); index++) {
			possibleAnswersList.add(groupQuestItem.getPossible_answers().get(index).getAnswer());
		}
		ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, possibleAnswersList);
		arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerQuestAns.setAdapter(arrayAdapter);
		
		// Spinner also reports its initial selection, so binding alone can run this, save, and
		// apply jumps.
		spinnerQuestAns.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				String selectedItem = parent.getSelectedItem().toString();		
				if (selectedItem != null && !selectedItem.equalsIgnoreCase("")) {

					for (Answers ansItem : groupQuestItem.getPossible_answers()) {
						ansItem.setSelected_answer(false);
					}
					groupQuestItem.getPossible_answers().get(position).setSelected_answer(true);
					groupQuestItem.setHighlighted(false);
					if(isJumpApplicable){
						checkForJumpAndSkipOnAnswer(groupQuestItem.getRef(), groupQuestItem,
								groupQuestItem.getPossible_answers().get(position).answer_ref);
					}
					// Code to Save Answers to Database
					saveQuestionnaire(arrQuestAns);				
				}
			}			
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				// do nothing
			}
		});

		// Preselect value for spinner
		for(Answers answerItem : groupQuestItem.getPossible_answers()) {
			if(answerItem.isSelected_answer()) {
				spinnerQuestAns.setSelection(arrayAdapter.getPosition(answerItem.getAnswer()));
			}
		}
	}

}
