package com.calsafen.jiyyo.care_provider;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.calsafen.jiyyo.care_provider.pojo_class.OtherQuestionsPojoClass;
import com.calsafen.jiyyo.care_provider.pojo_class.PersonalQuestionPojoClass;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;

/**
 * Question screen with four spinners filled from fixed in-code lists. It also has three option
 * buttons that act as a single choice, and a cross button that closes the screen.
 */
public class ProviderQuestionScreenActivity extends ProviderViewPatientInfoAndMenu implements View.OnClickListener {
    RelativeLayout crossButton;
    Spinner personalQuestionSpinner, ageSpinner, genderSpinner, otherInfoSpinner;
    CheckBox mySpaceCheckBox, facebookCheckBox;
    EditText nameEditText;
    RadioButton optionOneRadioButton, optionTwoRadioButton, optionThreeRadioButton;
    Button previousButton, nextButton;
    ArrayList<PersonalQuestionPojoClass> personalQuestionPojoClassArrayList;
    PersonalQuestionSpinnerAdapter personalQuestionSpinnerAdapter;
    ArrayList<OtherQuestionsPojoClass> ageInfoPojoClassArrayList, genderInfoPojoClassArrayList;
    AgeSpinnerAdapter ageSpinnerAdapter;
    GenderSpinnerAdapter genderSpinnerAdapter;
    ArrayList<OtherQuestionsPojoClass> otherQuestionsPojoClassArrayList;
    OtherInfoSpinnerAdapter otherInfoSpinnerAdapter;

    @Override
    protected void onCreate(Bundle instance) {
        {
            // The layout is set before super.onCreate, as on the patient connection screen.
            setContentView(R.layout.cp_activity_provider_question_screen);
            super.onCreate(instance);
        }
        // initView must run first: it creates the lists that the four *Info methods fill.
        initView();
        setListner();
        PersonalQuestionInfo();
        AgeQuestionInfo();
        GenderInfo();
        OtherInfo();
    }

    @Override
    public void initView() {
        crossButton = findViewById(R.id.crossButton);
        personalQuestionSpinner = findViewById(R.id.personalQuestionSpinner);
        ageSpinner = findViewById(R.id.ageSpinner);
        genderSpinner = findViewById(R.id.genderSpinner);
        otherInfoSpinner = findViewById(R.id.otherInfoSpinner);
        nameEditText = findViewById(R.id.nameEditText);
        mySpaceCheckBox = findViewById(R.id.mySpaceCheckBox);
        facebookCheckBox = findViewById(R.id.facebookCheckBox);
        optionOneRadioButton = findViewById(R.id.optionOneRadioButton);
        optionTwoRadioButton = findViewById(R.id.optionTwoRadioButton);
        optionThreeRadioButton = findViewById(R.id.optionThreeRadioButton);
        previousButton = findViewById(R.id.previousButton);
        nextButton = findViewById(R.id.nextButton);
        personalQuestionPojoClassArrayList = new ArrayList<>();
        ageInfoPojoClassArrayList = new ArrayList<>();
        genderInfoPojoClassArrayList = new ArrayList<>();
        otherQuestionsPojoClassArrayList = new ArrayList<>();
    }

    private void setListner() {
        crossButton.setOnClickListener(this);
        optionOneRadioButton.setOnClickListener(this);
        optionTwoRadioButton.setOnClickListener(this);
        optionThreeRadioButton.setOnClickListener(this);
    }

    private void PersonalQuestionInfo() {
        // This list is not cleared first, so it holds one entry only if this runs once per
        // instance.
        personalQuestionPojoClassArrayList.add(new PersonalQuestionPojoClass("Personal Question"));
        // The adapters inflate rows from the application context rather than the activity.
        personalQuestionSpinnerAdapter = new PersonalQuestionSpinnerAdapter(getApplication(), personalQuestionPojoClassArrayList);
        personalQuestionSpinner.setAdapter(personalQuestionSpinnerAdapter);
    }

    private void AgeQuestionInfo() {
        // Cleared first, so calling this again rebuilds the list instead of appending a second set
        // of ages.
        ageInfoPojoClassArrayList.clear();
        // Labels are shown exactly as written, and list order is spinner order: position 0 is
        // "21to30".
        ageInfoPojoClassArrayList.add(new OtherQuestionsPojoClass("21to30"));
        ageInfoPojoClassArrayList.add(new OtherQuestionsPojoClass("30to40"));
        ageInfoPojoClassArrayList.add(new OtherQuestionsPojoClass("40to50"));
        ageInfoPojoClassArrayList.add(new OtherQuestionsPojoClass("50to60"));
        ageInfoPojoClassArrayList.add(new OtherQuestionsPojoClass("60to70"));
        ageInfoPojoClassArrayList.add(new OtherQuestionsPojoClass("70to80"));
        ageSpinnerAdapter = new AgeSpinnerAdapter(getApplication(), ageInfoPojoClassArrayList);
        ageSpinner.setAdapter(ageSpinnerAdapter);
    }

    private void GenderInfo() {
        // Cleared first for the same reason as the age list: a repeat call does not duplicate
        // "Male"/"Female".
        genderInfoPojoClassArrayList.clear();
        genderInfoPojoClassArrayList.add(new OtherQuestionsPojoClass("Male"));
        genderInfoPojoClassArrayList.add(new OtherQuestionsPojoClass("Female"));
        genderSpinnerAdapter = new GenderSpinnerAdapter(getApplication(), genderInfoPojoClassArrayList);
        genderSpinner.setAdapter(genderSpinnerAdapter);
    }

    private void OtherInfo() {
        // Like the personal question list, this one is appended to without clearing.
        otherQuestionsPojoClassArrayList.add(new OtherQuestionsPojoClass("ques. 1"));
        otherQuestionsPojoClassArrayList.add(new OtherQuestionsPojoClass("ques. 2"));
        otherQuestionsPojoClassArrayList.add(new OtherQuestionsPojoClass("ques. 3"));
        otherInfoSpinnerAdapter = new OtherInfoSpinnerAdapter(getApplication(), otherQuestionsPojoClassArrayList);
        otherInfoSpinner.setAdapter(otherInfoSpinnerAdapter);
        otherInfoSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first, so the base class sees every click before the cases below.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.optionOneRadioButton:
                // Each option case checks its own button and unchecks the other two. At most one
                // option is checked after any click, whatever the layout groups.
                optionOneRadioButton.setChecked(true);
                optionTwoRadioButton.setChecked(false);
                optionThreeRadioButton.setChecked(false);
                break;
            case R.id.optionTwoRadioButton:
                optionOneRadioButton.setChecked(false);
                optionTwoRadioButton.setChecked(true);
                optionThreeRadioButton.setChecked(false);
                break;
            case R.id.optionThreeRadioButton:
                optionOneRadioButton.setChecked(false);
                optionTwoRadioButton.setChecked(false);
                optionThreeRadioButton.setChecked(true);
                break;
            case R.id.crossButton:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Spinner adapter for the personal question list. getItem always returns null and getItemId
     * always 0, so a spinner's getSelectedItem yields null. Read the choice with
     * getSelectedItemPosition instead.
     */
    private class PersonalQuestionSpinnerAdapter extends BaseAdapter {
        View m_convertView;
        LayoutInflater inflter;
        Context context;
        ArrayList<PersonalQuestionPojoClass> personalQuestionPojoClassArrayList;


        public PersonalQuestionSpinnerAdapter(Context appCont, ArrayList<PersonalQuestionPojoClass> customList) {
            this.context = appCont;
            this.personalQuestionPojoClassArrayList = customList;
            inflter = LayoutInflater.from(appCont);
        }


        @Override
        public int getCount() {
            return personalQuestionPojoClassArrayList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call and the recycled view passed in is ignored.
            // BaseAdapter's getDropDownView calls getView, so dropdown rows use this same layout.
            view = inflter.inflate(R.layout.custom_question_answer_page_item, null);
            TextView title;
            LinearLayout button;
            title = view.findViewById(R.id.titleTextView);
            button = view.findViewById(R.id.cityButton);
            // getTitle must be non-null here, or toString throws.
            title.setText(personalQuestionPojoClassArrayList.get(i).getTitle().toString());
            // m_convertView holds only the most recently returned row.
            m_convertView = view;
            return view;
        }


    }

    /**
     * Same shape as the personal question adapter, but its rows use custom_day_time_page_item.
     * getItem is null here too, so selection is by position only.
     */
    private class AgeSpinnerAdapter extends BaseAdapter {
        View m_convertView;
        LayoutInflater inflter;
        Context context;
        ArrayList<OtherQuestionsPojoClass> ageInfoPojoClassArrayList;


        public AgeSpinnerAdapter(Context appCont, ArrayList<OtherQuestionsPojoClass> customList) {
            this.context = appCont;
            this.ageInfoPojoClassArrayList = customList;
            inflter = LayoutInflater.from(appCont);
        }


        @Override
        public int getCount() {
            return ageInfoPojoClassArrayList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            view = inflter.inflate(R.layout.custom_day_time_page_item, null);
            TextView title;
            LinearLayout button;
            title = view.findViewById(R.id.titleTextView);
            button = view.findViewById(R.id.cityButton);
            title.setText(ageInfoPojoClassArrayList.get(i).getTitle().toString());
            m_convertView = view;

            return view;
        }


    }

    /**
     * Gender adapter. Its rows are identical to the age adapter's, and selection is by position
     * only because getItem returns null.
     */
    private class GenderSpinnerAdapter extends BaseAdapter {
        View m_convertView;
        LayoutInflater inflter;
        Context context;
        ArrayList<OtherQuestionsPojoClass> genderInfoPojoClassArrayList;


        public GenderSpinnerAdapter(Context appCont, ArrayList<OtherQuestionsPojoClass> customList) {
            this.context = appCont;
            this.genderInfoPojoClassArrayList = customList;
            inflter = LayoutInflater.from(appCont);
        }


        @Override
        public int getCount() {
            return genderInfoPojoClassArrayList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            view = inflter.inflate(R.layout.custom_day_time_page_item, null);
            TextView title;
            LinearLayout button;
            title = view.findViewById(R.id.titleTextView);
            button = view.findViewById(R.id.cityButton);
            title.setText(genderInfoPojoClassArrayList.get(i).getTitle().toString());
            m_convertView = view;

            return view;
        }


    }

    /**
     * Adapter for the "ques." entries. It follows the same row and selection rules as the age and
     * gender adapters.
     */
    private class OtherInfoSpinnerAdapter extends BaseAdapter {
        View m_convertView;
        LayoutInflater inflter;
        Context context;
        ArrayList<OtherQuestionsPojoClass> otherQuestionsPojoClassArrayList;


        public OtherInfoSpinnerAdapter(Context appCont, ArrayList<OtherQuestionsPojoClass> customList) {
            this.context = appCont;
            this.otherQuestionsPojoClassArrayList = customList;
            inflter = LayoutInflater.from(appCont);
        }


        @Override
        public int getCount() {
            return otherQuestionsPojoClassArrayList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            view = inflter.inflate(R.layout.custom_day_time_page_item, null);
            TextView title;
            LinearLayout button;
            title = view.findViewById(R.id.titleTextView);
            button = view.findViewById(R.id.cityButton);
            title.setText(otherQuestionsPojoClassArrayList.get(i).getTitle().toString());
            m_convertView = view;

            return view;
        }


    }

}
