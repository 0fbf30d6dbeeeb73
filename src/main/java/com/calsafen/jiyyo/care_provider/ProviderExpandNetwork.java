package com.calsafen.jiyyo.care_provider;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.base.ReferralCallActivity;
import com.calsafen.jiyyo.care_provider.model.BulkSmsModel;
import com.calsafen.jiyyo.care_provider.model.MyContacts;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Contact picker that runs in two modes, chosen by the "isExpandNetwork" extra. In expand-network
 * mode checked numbers collect in contactsToPassList and go out through an SMS app. Otherwise
 * checked MyContacts collect in myContactsArrayListNew and go out through
 * sendBulkPatientAppLinkSMS.
 */
public class ProviderExpandNetwork extends ReferralCallActivity implements View.OnClickListener {
RecyclerView contactsRecyclerview;
ArrayList<MyContacts> myContactsArrayList;
ProviderContactsAdapter providerContactsAdapter;
EditText searchEditText;
ArrayList<String>arrayList;
String fullContactList;
RelativeLayout backbutton;
Button cleartext;
boolean selectOrUnselect;
boolean isExpandNetwork;
Button sendInivites,selectAllContacts;
CircularProgressView progress_view;
ArrayList<MyContacts> myContactsArrayListNew=new ArrayList<>();
    ArrayList<String> contactsToPassList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_provider_expand_network);
        initView();
        setListener();
        // Both callers pass the selectOrUnselect field, so the parameter and the field always
        // agree. When not in expand-network mode the screen opens with every contact checked; in
        // expand-network mode it opens with none checked.
        selectedUnselectAllAdapter(selectOrUnselect);
    }

    /**
     * A new adapter is built on every contact load. It holds myContactsArrayList itself, not a
     * copy, so a later clear() of that list also empties the adapter.
     */
    private void ContactsInflator(){
        providerContactsAdapter =new ProviderContactsAdapter(getApplicationContext(),myContactsArrayList);
        contactsRecyclerview.setLayoutManager(new GridLayoutManager(getApplication(), 1));
        contactsRecyclerview.setItemAnimator(new DefaultItemAnimator());
        contactsRecyclerview.setAdapter(providerContactsAdapter);

    }
    /**
     * Matching is a case-insensitive substring test on the name. The search always runs over the
     * full myContactsArrayList, never the previous result. An empty query matches every contact,
     * because contains("") is true.
     */
    private void filter(String searchString) {

        final List<MyContacts> filteredList = new ArrayList<>();

        //looping the list and add the contact to filtered list that contains the searchQuery
        for (MyContacts contact_list : myContactsArrayList) {
            if(!org.apache.commons.lang3.StringUtils.trimToEmpty(contact_list.getPatientName()).toLowerCase().contains(org.apache.commons.lang3.StringUtils.trimToEmpty(searchString).toLowerCase())){
            }
            else {
                filteredList.add(contact_list);
            }
        }
        //calling a method of the adapter class and passing the filtered list
        if(providerContactsAdapter !=null){
            // getItemViewType returns the position, so every row has its own view type. Cached
            // holders are dropped before the adapter's list is replaced.
            contactsRecyclerview.getRecycledViewPool().clear();
            providerContactsAdapter.filterList(filteredList);
        }
    }
    private List<MyContacts> getContacts() {
        // Rows are sorted by display_name, so repeated names sit next to each other. That is what
        // lets the check below compare only against the previous row.
        Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, "display_name");
        String previousPhoneNumber = "0";
        String previousPhoneName = "0";
        while (phones.moveToNext()) {
           String name = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
           String phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            // All whitespace is stripped before comparing and storing. For example, "+91 98765
            // 43210" becomes "+919876543210".
            phoneNumber=phoneNumber.replaceAll("\\s", "");
            // A row is skipped when its number or its name equals that of the last kept row. So
            // "Ann, 111" then "Ann, 222" keeps only the first. Skipped rows do not update the
            // "previous" values.
            if(phoneNumber.equals(previousPhoneNumber)||name.equals(previousPhoneName))
            {
                continue;
            }
            // Every contact is created unchecked, so reloading the list resets all checkboxes.
            addToList(new MyContacts(name,phoneNumber,false,DoctorPrefs.getString(getApplicationContext(),"idn")));
            previousPhoneNumber=phoneNumber;
            previousPhoneName=name;
    }
        ContactsInflator();
        // Callers read myContactsArrayList; the return value is not used.
        return null;
    }
    void addToList(MyContacts myContacts){
        // Duplicate detection relies on MyContacts.equals.
        if(!myContactsArrayList.contains(myContacts)){
            myContactsArrayList.add(myContacts);
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again on each return to the foreground. EventBus throws if the same
        // subscriber is registered twice, so it registers only when not already registered.
        if (EventBus.getDefault().isRegistered(this)) {
            Log.e(EventBus.TAG, "already registered event bus for " + this);
        } else {
            EventBus.getDefault().register(this);
            Log.e(EventBus.TAG, "registering event bus for " + this);
        }

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.buttonback:
                finish();
                break;
            case R.id.sendInvitesButton:
                 boolean isExpandNetworkCheck=isExpandNetwork;
                try {
                    // In expand-network mode nothing is sent here. The SMS is built in onEvent
                    // when status 1462 arrives, from contactsToPassList.
                    if (isExpandNetworkCheck){
                        progress_view.setVisibility(View.VISIBLE);
                        ModelManager.getInstance().getGetProfileManager().getShortUrlPatientAndDocApp(getApplicationContext(),"jws/data/getShortUrlDoctorApp?url=https://play.google.com/store/apps/details?id=com.calsafen.jiyyo&referrer="+ DoctorPrefs.getString(getApplicationContext(),"REFERRER_TOKEN"));
                    }

                    else {
                        progress_view.setVisibility(View.VISIBLE);
                        // send all invitation
                        ModelManager.getInstance().getNewPatientManager().sendBulkPatientAppLinkSMS(getApplicationContext(),new BulkSmsModel(myContactsArrayListNew,DoctorPrefs.getString(getApplicationContext(),"USERID"),"https://play.google.com/store/apps/details?id=com.jiyyo.lyfe&referrer=Qrcode="+DoctorPrefs.getString(ProviderExpandNetwork.this,"REFERRER_TOKEN_DOCTOR_CODE")));
                    }
                }catch (Exception e){

                }
                break;
                case R.id.calc_clear_txt:
                    searchEditText.setText("");
                    break;
        }
    }
    private class ProviderContactsAdapter extends RecyclerView.Adapter<ProviderContactsAdapter.MyViewHolderClass> {
        private List<MyContacts> myContactsList;

        public ProviderContactsAdapter(Context applicationContext, List<MyContacts> myContactsList) {
            this.myContactsList = myContactsList;

        }

        @Override
        public MyViewHolderClass onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cp_row_manage_my_contacts, parent, false);

            return new MyViewHolderClass(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolderClass holder, final int position) {


            final   MyContacts myContacts = myContactsList.get(position);
            holder.txtContactName.setText(myContacts.getPatientName());
            holder.txtNumber.setText(myContacts.getPatientPhoneNumber());
             // Bound in both branches because holders are reused. Otherwise a recycled row would
             // keep the previous contact's check state.
             holder.checkboxlayout.setVisibility(View.VISIBLE);
             if(myContacts.isChecked()){
               holder.checkBox.setChecked(true);
             }
             else{
                 holder.checkBox.setChecked(false);
             }

        }

        @Override
        public int getItemCount() {
            // myContactsList can be null only if a null list was passed in.
            if(myContactsList !=null){
                return myContactsList.size();
            }
            return 0;
        }

        public void filterList(List<MyContacts> filteredList) {
            myContactsList = filteredList;
            notifyDataSetChanged();
        }
        public void updateList(List<MyContacts> filteredList) {
            myContactsList = filteredList;
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * View holder class
         */
        public class MyViewHolderClass extends RecyclerView.ViewHolder {

            TextView txtContactName,txtNumber;
            CheckBox checkBox;
            RelativeLayout checkboxlayout;



            public MyViewHolderClass(View itemView) {
                super(itemView);
                checkboxlayout=(RelativeLayout)itemView.findViewById(R.id.checkboxlayout);
                txtContactName=(TextView)itemView.findViewById(R.id.txtContactName);
                txtNumber=(TextView)itemView.findViewById(R.id.txtNumber);

                checkBox=(CheckBox)itemView.findViewById(R.id.checkbox);

                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(isExpandNetwork) {
                            int pos = getAdapterPosition();
                            // NO_POSITION: the holder is not bound to a row at
                            // the moment, so the click is ignored.
                            if(pos != RecyclerView.NO_POSITION){
                                MyContacts pageTypeModel= myContactsList.get(pos);
                                if(!checkBox.isChecked()) {
                                    // Only spaces are removed here, while getContacts strips all
                                    // whitespace. remove(Object) drops just the first matching
                                    // number.
                                    contactsToPassList.remove(pageTypeModel.getPatientPhoneNumber().replaceAll(" ",""));
                                    pageTypeModel.setChecked(false);
                                }
                                else {
                                    contactsToPassList.add(pageTypeModel.getPatientPhoneNumber().replaceAll(" ",""));
                                    pageTypeModel.setChecked(true);
                                }
                            }

                        }
                        else {
                            // In this mode the model objects themselves are tracked, and removal
                            // goes through MyContacts.equals.
                            int pos = getAdapterPosition();
                            if (pos != RecyclerView.NO_POSITION) {
                                MyContacts pageTypeModel = myContactsList.get(pos);
                                if (!checkBox.isChecked()) {
                                    myContactsArrayListNew.remove(pageTypeModel);
                                    pageTypeModel.setChecked(false);
                                    Log.e("ERRORCHECK", String.valueOf(myContactsArrayListNew.size()));
                                } else {
                                    myContactsArrayListNew.add(pageTypeModel);
                                    pageTypeModel.setChecked(true);
                                    Log.e("ERRORCHECK", String.valueOf(myContactsArrayListNew.size()));

                                }
                            }
                        }

                    }
                });
             }

        }

    }

    public void initView()
    {
        try {
            Bundle b = getIntent().getExtras();
            // If the intent has no extras, b is null and the exception is caught before
            // selectOrUnselect is set. Both flags then stay false and the screen opens in the
            // unchecked branch.
            isExpandNetwork  = b.getBoolean("isExpandNetwork");
            if(!isExpandNetwork){
                selectOrUnselect =true;
            }

        } catch (Exception e) {
            e.printStackTrace();

        }

        myContactsArrayList =new ArrayList<>();
        contactsRecyclerview=(RecyclerView)findViewById(R.id.manageReferralRecyclerView);
        sendInivites=(Button)findViewById(R.id.sendInvitesButton);
        selectAllContacts=(Button)findViewById(R.id.selectAllContacts);
        backbutton = findViewById(R.id.buttonback);
        searchEditText=(EditText) findViewById(R.id.searchEditText);
        cleartext=(Button)findViewById(R.id.calc_clear_txt);
        progress_view = (CircularProgressView) findViewById(R.id.progress_view);
        // The list is a field that outlives a single load, so it is emptied before any checkbox
        // can add to it.
        contactsToPassList.clear();
        backbutton.setOnClickListener(this);

        AppUtils.toggleKeyboard(getApplicationContext());
        AppUtils.attachHideKeyboardListener(getWindow().getDecorView().getRootView(), ProviderExpandNetwork.this);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                filter(editable.toString());

            }

        });
        selectAllContacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedUnselectAllAdapter(selectOrUnselect);
            }
        });
    }
    private void selectedUnselectAllAdapter(boolean selectOrUnselect) {
        try {
            myContactsArrayList.clear();
            myContactsArrayListNew.clear();                          // Clearing Previous Added Contacts from the List
            contactsToPassList.clear();
            if(this.selectOrUnselect){
                getContacts();                                         // Calling Get contacts to calculate the Instances of the Array
                for( int i =0; i< myContactsArrayList.size() ; i++){
                    myContactsArrayList.get(i).setChecked(selectOrUnselect);     // Setting to the boolean
                    contactsToPassList.add(myContactsArrayList.get(i).getPatientPhoneNumber().replaceAll(" ",""));
                }
                // The adapter still holds myContactsArrayList itself, so the checked flags set
                // above show at once.
                providerContactsAdapter.updateList(myContactsArrayList);
                // This is a copy, so later unchecks remove items from this list without touching
                // the displayed one.
                myContactsArrayListNew = new ArrayList<>(myContactsArrayList);
                // The flag flips so the next button press takes the other branch.
                this.selectOrUnselect = false;
                selectAllContacts.setText("UN-SELECT ALL");
                contactsRecyclerview.setEnabled(false);
            }
            else{
                // getContacts below rebuilds every contact unchecked, which matches this now-empty
                // selection.
                myContactsArrayListNew=new ArrayList<>();
                // Clearing list to prevent Previous added Instances
                this.selectOrUnselect = true;
                selectAllContacts.setText("SELECT ALL");
                getContacts();
                contactsRecyclerview.setEnabled(true);
            }
            Log.e("ERRORCHECK", String.valueOf(myContactsArrayListNew.size()));

        } catch (Exception e) {
            AppUtils.reportError(e, getApplicationContext(), null);
        }
    }

    private void setListener() {
        sendInivites.setOnClickListener(this);
        cleartext.setOnClickListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Subscribe
    public void onEvent(Event evt) {
        switch (evt.getStatus()) {

            case 1462:
                try {
                    progress_view.setVisibility(View.GONE);
                    // Numbers are joined with ";" into one smsto: URI, so all checked recipients
                    // land in one message. For example, two numbers give "smsto:111;222".
                    fullContactList = TextUtils.join(";", contactsToPassList);
                    // With nothing checked the join is empty, and a toast is shown instead of
                    // opening the SMS app.
                    if (!fullContactList.isEmpty()) {
                        Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + fullContactList));
                        sendIntent.putExtra("sms_body", "\nHello Sir, I would like to add you to my referral network, please install the app and connect with me via Carelink.\n" + evt.getMessage());
                        startActivity(sendIntent);
                    } else {
                        Toast.makeText(ProviderExpandNetwork.this, "Please select contacts to proceed", Toast.LENGTH_SHORT).show();
                    }

                }catch (Exception e){
                    AppUtils.reportError(e, ProviderExpandNetwork.this,null);
                }
                break;
            case -1:
                Log.e("Error",evt.getMessage());
                break;
            case 412147:
                Toast.makeText(ProviderExpandNetwork.this,"Invitations sent successfully",Toast.LENGTH_SHORT).show();
                progress_view.setVisibility(View.GONE);
                finish();
                break;

        }
    }
}
