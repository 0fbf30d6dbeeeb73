package com.calsafen.jiyyo.care_provider;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.base.ReferralCallActivity;
import com.calsafen.jiyyo.care_provider.model.ProviderViewVitalsModel;
import com.calsafen.jiyyo.care_provider.model.VitalSaveModel;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class ProviderAddVitalsPopup extends ReferralCallActivity {
    private final OnCallbackListener onCallbackListener;
    AlertDialog alertDialog;
    Button addVitalsButton;
    ArrayAdapter<String> spinnerAdapter;
    TextView infoTitleTextView,howToDelete;
    Spinner commonVitals;
    RecyclerView addVitalsRecyclerView;
    RelativeLayout saveButton,cancelButton,crossbutton;
    List<ProviderViewVitalsModel> vitalSpinnerModelArrayList=new ArrayList<>();
    List<String> vitalsHintList=new ArrayList<>();
    ArrayList<ProviderViewVitalsModel> viewVitalsModelArrayList=new ArrayList<>();
    ProviderAddVitalsAdapter providerVitalsViewAdapter;
    private Activity mActivity;
    String viewType="";
    private String VIEW="view";private String EDIT="edit";
    private Paint paint = new Paint();
    View convertView;
    String recordIdOrPatientID;
    private String vitalRecordId;
    private final Map<ProviderViewVitalsModel, ProviderAddVitalsAdapter.MyViewHolderClass> boundHolders = new IdentityHashMap<>();

    /**
     * Add mode. initView runs first so the spinner and list views exist, setSpinnerData fills the
     * vital catalogue, setDefaultVitals picks rows from it, and only then is the adapter built.
     * viewType stays "", so no view/edit layout changes apply.
     */
    @SuppressLint("ClickableViewAccessibility")
    public ProviderAddVitalsPopup(Activity activity, String recordIdOrPatientID, OnCallbackListener onCallbackListener) {
        this.mActivity = activity;
        this.onCallbackListener=onCallbackListener;
        this.recordIdOrPatientID=recordIdOrPatientID;
        initView();
        setSpinnerData();
        setDefaultVitals();
        initVitalsAdaptor();
    }
    /**
     * View or edit mode. viewType must be assigned before initView, because initView reads it
     * through changeLayoutAccordingToView. The caller's list becomes the adapter's backing list,
     * so swipes and additions change that same list.
     */
    public ProviderAddVitalsPopup(Activity activity, String recordIdOrPatientID, String vitalRecordId,String viewType,ArrayList<ProviderViewVitalsModel> vitalsDataModelArrayList,OnCallbackListener onCallbackListener) {
        this.mActivity = activity;
        this.onCallbackListener=onCallbackListener;
        this.recordIdOrPatientID=recordIdOrPatientID;
        this.viewVitalsModelArrayList=vitalsDataModelArrayList;
        this.viewType=viewType;
        this.vitalRecordId=vitalRecordId;
        initView();
        setSpinnerData();
        initVitalsAdaptor();

    }

    /**
     * Any viewType other than "view" or "edit" (case-insensitive) keeps the add layout unchanged.
     */
    private void changeLayoutAccordingToView() {
        if (viewType.equalsIgnoreCase(VIEW)) {
            infoTitleTextView.setText("Patient Vitals");
            saveButton.setVisibility(View.GONE);
            commonVitals.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            howToDelete.setVisibility(View.GONE);
        } else if (viewType.equalsIgnoreCase(EDIT)) {
            infoTitleTextView.setText("Edit Patient Vitals");
        }
    }

    private void initSwipe(){
        // Both swipe directions delete a row. Drag directions are 0, so rows cannot be reordered.
        ItemTouchHelper.SimpleCallback simpleCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT ) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target){

                return false;
            }
            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                final int position = viewHolder.getAdapterPosition();
                if(direction==ItemTouchHelper.LEFT){
                    providerVitalsViewAdapter.removeItem(position);
                }else{
                    providerVitalsViewAdapter.removeItem(position);
                }
            }
            @Override
            public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive){
                // The red background and delete icon are drawn before super.onChildDraw, which
                // moves the row over them. The icon is a square one third of the row height, inset
                // one third from the swiped edge. For a 90px row it is 30x30, placed 30 to 60px
                // from that edge.
                if(actionState == ItemTouchHelper.ACTION_STATE_SWIPE){
                    View itemView = viewHolder.itemView;
                    float height = (float) itemView.getBottom() - (float) itemView.getTop();
                    float width = height / 3;
                    if(dX > 0){
                        paint.setColor(Color.parseColor("#D32F2F"));
                        RectF background = new RectF((float) itemView.getLeft(), (float) itemView.getTop(), dX,(float) itemView.getBottom());
                        c.drawRect(background,paint);
                        Bitmap bitmap= BitmapFactory. decodeResource(mActivity.getResources(), R.drawable. ic_delete_white) ;
                        RectF icon_dest = new RectF((float) itemView.getLeft() + width ,(float) itemView.getTop() + width,(float) itemView.getLeft()+ 2*width,(float)itemView.getBottom() - width);
                        c.drawBitmap(bitmap,null,icon_dest,paint);
                    } else {
                        paint.setColor(Color.parseColor("#D32F2F"));
                        RectF background = new RectF((float) itemView.getRight() + dX, (float) itemView.getTop(), (float) itemView.getRight(), (float) itemView.getBottom());
                        c.drawRect(background,paint);
                        Bitmap bitmap= BitmapFactory. decodeResource(mActivity.getResources(), R.drawable. ic_delete_white) ;
                        RectF icon_dest = new RectF((float) itemView.getRight() - 2*width,(float) itemView.getTop() + width,(float) itemView.getRight() - width,(float)itemView.getBottom() - width);
                        c.drawBitmap(bitmap,null,icon_dest,paint);
                    }
                }
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleCallback);
        itemTouchHelper.attachToRecyclerView(addVitalsRecyclerView);
    }

    private void initVitalsAdaptor(){

        // In read-only view mode no swipe helper is attached, so rows cannot be deleted.
        if(!viewType.equalsIgnoreCase(VIEW))
        {
            initSwipe();
        }
        providerVitalsViewAdapter = new ProviderAddVitalsAdapter(mActivity, viewVitalsModelArrayList);
        // A GridLayoutManager with one span lays rows out as a single vertical list.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(mActivity, 1);
        addVitalsRecyclerView.setLayoutManager(linearLayoutManager);
        addVitalsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        addVitalsRecyclerView.setAdapter(providerVitalsViewAdapter);

    }

    private void setDefaultVitals(){
        // These indices refer to the catalogue order in setSpinnerData: Blood Pressure, Pulse Rate
        // and Respiration. They need at least five parsed entries, and they break if that order
        // changes.
        viewVitalsModelArrayList.add(vitalSpinnerModelArrayList.get(1));
        viewVitalsModelArrayList.add(vitalSpinnerModelArrayList.get(3));
        viewVitalsModelArrayList.add(vitalSpinnerModelArrayList.get(4));
    }

    private void setSpinnerData() {
        ProviderViewVitalsModel personModel;
        Gson gson = new GsonBuilder().create();
        // If parsing throws, the exception is only printed, the catalogue stays partial and
        // setDefaultVitals may index past its end.
        try {
            JSONArray teams = new JSONArray("[{\"sequence\":1,\"parameter\":\"Body Weight\",\"label\":\"Body Weight\",\"unit\":[\"Kg\",\"Gm\"]},{\"sequence\":2,\"parameter\":\"Blood Pressure\",\"label\":\"Blood Pressure\",\"unit\":[\"mm Hg\"]},{\"sequence\":3,\"parameter\":\"Body Temperature\",\"label\":\"Body Temperature\",\"unit\":[\"F\",\"C\"]},{\"sequence\":4,\"parameter\":\"Pulse Rate\",\"label\":\"Pulse Rate\",\"unit\":[\"bpm\"]},{\"sequence\":5,\"parameter\":\"Respiration\",\"label\":\"Respiration\",\"unit\":[\"pm\"]},{\"sequence\":6,\"parameter\":\"Sugar Fasting\",\"label\":\"Sugar Fasting\",\"unit\":[\"mg/dL\"]},{\"sequence\":7,\"parameter\":\"Sugar PP\",\"label\":\"Sugar PP\",\"unit\":[\"mg/dL\"]},{\"sequence\":8,\"parameter\":\"Sugar Random\",\"label\":\"Sugar Random\",\"unit\":[\"mg/dL\"]},{\"sequence\":9,\"parameter\":\"Oxygen\",\"label\":\"Oxygen\",\"unit\":[\"% SPO2\"]}]");
            for (int i = 0; i < teams.length(); i++) {
                String sr = teams.getJSONObject(i).toString();
                personModel = gson.fromJson(sr, ProviderViewVitalsModel.class);
                vitalSpinnerModelArrayList.add(personModel);
                // vitalsHintList already holds the hint from initView at index 0. Catalogue entry
                // i therefore appears at spinner position i + 1.
                vitalsHintList.add(personModel.getParameter());
            }
            spinnerAdapter = new ArrayAdapter<>(mActivity,  R.layout.simple_dropdown_item_1line, vitalsHintList);
            commonVitals.setAdapter(spinnerAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private AlertDialog showAddVitalsDialog(View convertView) {

        AlertDialog.Builder alert = new AlertDialog.Builder(mActivity);
        // A view can have only one parent. When the same convertView is shown again, it is
        // detached from the previous dialog's frame first.
        if(convertView.getParent()!=null) {
            ((FrameLayout) convertView.getParent()).removeView(convertView);
        }
        alert.setView(convertView);
        AlertDialog alertDialog = alert.show();
        // Clearing these flags lets the EditTexts inside the custom view take focus and raise the
        // soft keyboard.
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        return alertDialog;
    }
    /**
     * Returns true at the first value whose string form is empty. An empty list gives false. A
     * null value becomes "null", so it does not count as empty.
     */
    public boolean checkIfQuantityEmpty(ArrayList<VitalSaveModel> allVitals){
        boolean checkQuantityEmpty=false;
        for (int i=0;i<allVitals.size();i++){
            if(String.valueOf(allVitals.get(i).getValue()).isEmpty()){
                checkQuantityEmpty=true;
                break;
            }
        }
        return checkQuantityEmpty;
    }

    /**
     * Each vital is read through the last holder bound to it, including holders scrolled off
     * screen. Vitals never bound yet are skipped. Rows with empty text are dropped, and the list
     * index is used both as the sequence and as the index into viewVitalsModelArrayList.
     */
    public ArrayList<VitalSaveModel> getAllVitals(){
        ArrayList<VitalSaveModel>vitalSaveModels=new ArrayList<>();
        int count=viewVitalsModelArrayList.size();
        for (int i=0;i<count;i++){
            ProviderAddVitalsAdapter.MyViewHolderClass holder=boundHolders.get(viewVitalsModelArrayList.get(i));
            if(holder!=null){
                if(!(holder.valueOfVital.getText().toString().isEmpty())){
                    vitalSaveModels.add(new VitalSaveModel(i,viewVitalsModelArrayList.get(i).getParameter(),holder.valueOfVital.getText().toString(),holder.unitOfVital.getSelectedItem().toString(),"Manual"));
                }
            }
        }
        return vitalSaveModels;
    }

    public void initView() {
        LayoutInflater inflater=LayoutInflater.from(mActivity);
        convertView=inflater.inflate(R.layout.cp_custom_provider_add_vitals,null);
        saveButton = convertView.findViewById(R.id.saveButton);
        cancelButton = convertView.findViewById(R.id.cancelButton);
        commonVitals = convertView.findViewById(R.id.commonVitals);
        addVitalsButton = convertView.findViewById(R.id.addVitalsButton);
        addVitalsRecyclerView = convertView.findViewById(R.id.addVitalsRecyclerView);
        infoTitleTextView = convertView.findViewById(R.id.infoTitleTextView);
        crossbutton = convertView.findViewById(R.id.crossbutton);
        howToDelete = convertView.findViewById(R.id.howToDelete);
        
        // viewType must already be set at this point, because the layout is adjusted during
        // inflation.
        changeLayoutAccordingToView();
        
        // alertDialog is assigned only in onshowDialogClick. These handlers can run only once the
        // dialog is on screen.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        crossbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the entered values before the dialog is dismissed. The
                // list can be empty.
                onCallbackListener.reloadAdapter(recordIdOrPatientID,vitalRecordId,getAllVitals());
                if(alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }
        });

        commonVitals.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the hint entry. The spinner reports it when first shown, so it
                // must not add a vital.
                if(position==0){
                    Log.e("ERRORCHECK","nothing added");
                }else{
                    providerVitalsViewAdapter.addItem(vitalSpinnerModelArrayList.get(position-1));
                }

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // This is added before setSpinnerData loads the vitals, which keeps the hint at spinner
        // position 0.
        vitalsHintList.add("Select a vital to add");

    }

    public AlertDialog onshowDialogClick(){
        alertDialog=showAddVitalsDialog(convertView);
        return alertDialog;

    }


    public class ProviderAddVitalsAdapter extends RecyclerView.Adapter<ProviderAddVitalsAdapter.MyViewHolderClass> {

        private Context context;
        private List<ProviderViewVitalsModel> viewVitalsModelList;
        ArrayAdapter<String> spinnerAdapter;

        public ProviderAddVitalsAdapter(Context con, List<ProviderViewVitalsModel> vitals) {
            this.viewVitalsModelList=vitals;
            context=con;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
        /**
         * Each position gets its own view type, so a holder is never recycled into another
         * position. Typed values stay with their row.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @NonNull
        @Override
        public MyViewHolderClass onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cp_add_vitals,parent,false);
            return new MyViewHolderClass(view);
        }
        /**
         * After this call the adapter no longer shares viewVitalsModelArrayList, which
         * getAllVitals still indexes.
         */
        public void updateItems(List<ProviderViewVitalsModel> list){
            viewVitalsModelList=list;
            notifyDataSetChanged();
        }

        public void addItem(ProviderViewVitalsModel providerViewVitalsModel) {
            // Duplicates are detected with the model's equals.
            if(viewVitalsModelList.contains(providerViewVitalsModel))
            {
                Toast.makeText(mActivity, "Vital already exists", Toast.LENGTH_SHORT).show();
            }else {
                viewVitalsModelList.add(providerViewVitalsModel);
                notifyDataSetChanged();
            }
        }

        public void removeItem(int position) {
            // At least one row always remains. The full refresh redraws a row that was swiped away
            // but kept.
            if (viewVitalsModelList.size() == 1) {
                Toast.makeText(mActivity, "All vitals cannot be deleted", Toast.LENGTH_SHORT).show();
                notifyDataSetChanged();
            } else {
                viewVitalsModelList.remove(position);
                notifyItemRemoved(position);
                // Rebinding the following rows refreshes the position captured by their delete
                // listeners and their alternating background.
                notifyItemRangeChanged(position, viewVitalsModelList.size());
            }
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull MyViewHolderClass holder, @SuppressLint("RecyclerView") int position) {

            ProviderViewVitalsModel providerViewVitalsModel=viewVitalsModelList.get(position);
            boundHolders.values().remove(holder);
            boundHolders.put(providerViewVitalsModel, holder);
            holder.labelOfVital.setText(providerViewVitalsModel.getParameter());
            spinnerAdapter = new ArrayAdapter<>(mActivity, R.layout.simple_dropdown_item_1line, providerViewVitalsModel.getUnit());
            holder.unitOfVital.setAdapter(spinnerAdapter);
            if(providerViewVitalsModel.getParameter().equalsIgnoreCase("Blood Pressure")){
                // Blood pressure accepts free text so values like "120/80" can be typed.
                holder.valueOfVital.setInputType(InputType.TYPE_CLASS_TEXT);
            }
            holder.deleteItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This uses the position from the last bind, so it relies on the range refresh
                    // in removeItem.
                    removeItem(position);
                }
            });
            // View mode shows stored values read-only and without delete. Edit mode pre-fills
            // editable values. Add mode starts empty.
            if(viewType.equalsIgnoreCase(VIEW)){
                holder.unitOfVital.setEnabled(false);
                holder.valueOfVital.setEnabled(false);
                holder.deleteItem.setVisibility(View.GONE);
                holder.valueOfVital.setText(providerViewVitalsModel.getValue());
            }else {
                if(viewType.equalsIgnoreCase(EDIT)){
                    holder.valueOfVital.setText(providerViewVitalsModel.getValue());
                }
            }

            // Odd positions are white and even positions sky blue. Striping follows the current
            // position, so it changes after removals.
            if(position%2==1){
                holder.itemView.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
            }else {
                holder.itemView.setBackgroundColor(mActivity.getResources().getColor(R.color.skyBgColor));
            }
        }
        @Override
        public int getItemCount() {
            return viewVitalsModelList.size();
        }

        public class MyViewHolderClass extends RecyclerView.ViewHolder {
            TextView labelOfVital;
            Spinner unitOfVital;
            EditText valueOfVital;
            Button deleteItem;
            LinearLayout fullLayout;

            public MyViewHolderClass(@NonNull View vitalsView) {
                super(vitalsView);
                labelOfVital=vitalsView.findViewById(R.id.labelOfVital);
                unitOfVital=vitalsView.findViewById(R.id.unitOfVital);
                valueOfVital=vitalsView.findViewById(R.id.valueOfVital);
                deleteItem=vitalsView.findViewById(R.id.deleteItem);
                fullLayout=vitalsView.findViewById(R.id.fullLayout);
            }
        }

    }
    public interface OnCallbackListener {
        void reloadAdapter(String recordIdOrPatientID, String vitalRecordId, List<VitalSaveModel> vitalSaveModels);
    }

}
