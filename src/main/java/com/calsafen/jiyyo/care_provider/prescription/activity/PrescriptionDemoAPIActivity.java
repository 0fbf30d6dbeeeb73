package com.calsafen.jiyyo.care_provider.prescription.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calsafen.jiyyo.care_provider.prescription.models.PrescriptionItem;
import com.calsafen.jiyyo.care_provider.prescription.models.PrescriptionModel;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.views.BasePermissionActivity;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * Demo screen. Each button calls one prescription API with fixed ids, and the outcome arrives as
 * an EventBus Event, shown as a toast and logged.
 */
public class PrescriptionDemoAPIActivity extends BasePermissionActivity {

    private final String TAG="DemoAPIActivity";
    @BindView(R.id.btnCreatePrescriptions)
    Button btnCreatePrescriptions;

    @BindView(R.id.btnGetallPrescriptions)
    Button btnGetallPrescriptions;

    @BindView(R.id.btnGetPrescription)
    Button btnGetPrescription;

    @BindView(R.id.btnEditPrescription)
    Button btnEditPrescription;

    @BindView(R.id.btnDeletePrescription)
    Button btnDeletePrescription;

    @BindView(R.id.btnAddPrescriptionItem)
    Button btnAddPrescriptionItem;

    @BindView(R.id.editPrescriptionItem)
    Button editPrescriptionItem;

    @BindView(R.id.btnDeletePrescriptionItem)
    Button btnDeletePrescriptionItem;

    @BindView(R.id.progress_view)
    ProgressBar progressView;

    //Methods
    private void showLog(String msg){
        // An empty or null message still leaves a placeholder line, so every callback is visible
        // in the log.
        if(msg!=null && msg.length()>0)
            Log.d(TAG,msg);
        else
            Log.d(TAG,"Trying to log empty or null log");
    }

    private void showToast(String msg){
        // Falls back to placeholder text so a toast is always shown, even for an empty message.
        Toast.makeText(this,msg!=null && msg.length()>0?msg:"Trying to show null or empty toast",Toast.LENGTH_SHORT).show();
    }



    //lifecycle methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cp_activity_demo_api);
        // Must run after setContentView, because binding looks views up in the inflated layout.
        // The listener calls below need these fields non-null.
        ButterKnife.bind(this);

        // The activity itself is the listener, so it must be a View.OnClickListener through
        // BasePermissionActivity.
        btnCreatePrescriptions.setOnClickListener(this);
        btnGetallPrescriptions.setOnClickListener(this);
        btnGetPrescription.setOnClickListener(this);
        btnEditPrescription.setOnClickListener(this);
        btnDeletePrescription.setOnClickListener(this);
        btnAddPrescriptionItem.setOnClickListener(this);
        editPrescriptionItem.setOnClickListener(this);
        btnDeletePrescriptionItem.setOnClickListener(this);

    }

    //event handling mehtods
    @Override
    public void onClick(View v) {
        // Shown before every call and hidden only in onEvent. If a call throws before any event is
        // posted, the bar stays visible.
        progressView.setVisibility(View.VISIBLE);
        switch (v.getId()) {
            case R.id.btnCreatePrescriptions: {

                PrescriptionModel newPrescription = new PrescriptionModel();
                // Fixed ids that must already exist on the server; the failure toast says so.
                newPrescription.setProviderId("5938360de4b03d20688f2828");
                newPrescription.setPatientId("5b5759f9eb0fc3221913630b");

                List<PrescriptionItem> listPrescriptionItems = new ArrayList<>();

                PrescriptionItem newPrescriptionItem1 = new PrescriptionItem();
                newPrescriptionItem1.setItemType("medicinedemo");
                newPrescriptionItem1.setItemName("xyz med");
                newPrescriptionItem1.setItemSubType("Tablet");
                // Dose, times and days are strings, so values like "1/4" are sent unparsed.
                newPrescriptionItem1.setDose("1/4");
                newPrescriptionItem1.setTimes("1");
                newPrescriptionItem1.setDays("3");
                newPrescriptionItem1.setTime("");
                newPrescriptionItem1.setInstruction("before food");
                listPrescriptionItems.add(newPrescriptionItem1);

                PrescriptionItem newPrescriptionItem2 = new PrescriptionItem();
                newPrescriptionItem2.setItemType("test1111demo");
                newPrescriptionItem2.setItemName("medicine");
                newPrescriptionItem2.setItemSubType("Capsule");
                newPrescriptionItem2.setDose("1/2");
                newPrescriptionItem2.setTimes("2");
                newPrescriptionItem2.setDays("1");
                newPrescriptionItem2.setTime("");
                newPrescriptionItem2.setInstruction("after food");
                listPrescriptionItems.add(newPrescriptionItem2);

                newPrescription.setPrescriptionItems(listPrescriptionItems);
                newPrescription.setInstruction("special instructions");
                try{
                    // Requires the model's toString to yield valid JSON; otherwise JSONObject
                    // throws and the catch below reports it.
                    JSONObject prescriptionJSONObject=new JSONObject(newPrescription.toString());
                    ModelManager.getInstance().getPrescriptionManager().createPrescription(this,null,prescriptionJSONObject,null,"");
                }
                catch (Exception ex){
                    ex.printStackTrace();
                    AppUtils.reportError(ex,this,null);
                }
            }
            break;
            case R.id.btnGetallPrescriptions: {
                try{
                    // Same provider and patient ids as the create call, so newly created
                    // prescriptions should appear in this list.
                    ModelManager.getInstance().getPrescriptionManager().getAllPrescription(this,"5938360de4b03d20688f2828","5b5759f9eb0fc3221913630b",null,"");
                }
                catch (Exception ex){
                    ex.printStackTrace();
                    AppUtils.reportError(ex,this,null);
                }
            }
            break;
            case R.id.btnGetPrescription: {
                try {
                    ModelManager.getInstance().getPrescriptionManager().getPrescription(this,"5b4d14051a67df4521381a92",null,"");
                }catch (Exception ex){
                    ex.printStackTrace();
                    AppUtils.reportError(ex,this,null);
                }
            }
            break;
            case R.id.btnEditPrescription: {
                PrescriptionModel newPrescription = new PrescriptionModel();
                // Sets the id of an existing prescription, so this call edits rather than creates.
                newPrescription.setId("5b4d12551a67df4521381a91");
                newPrescription.setProviderId("5938360de4b03d20688f2828");
                newPrescription.setPatientId("5b5759f9eb0fc3221913630b");

                List<PrescriptionItem> listPrescriptionItems = new ArrayList<>();

                PrescriptionItem newPrescriptionItem1 = new PrescriptionItem();
                newPrescriptionItem1.setItemType("medicinedemo_edit");
                newPrescriptionItem1.setItemName("xyz med");
                newPrescriptionItem1.setItemSubType("Tablet");
                newPrescriptionItem1.setDose("1/4");
                newPrescriptionItem1.setTimes("1");
                newPrescriptionItem1.setDays("3");
                newPrescriptionItem1.setTime("");
                newPrescriptionItem1.setInstruction("before food");
                listPrescriptionItems.add(newPrescriptionItem1);

                PrescriptionItem newPrescriptionItem2 = new PrescriptionItem();
                newPrescriptionItem2.setItemType("test1111demo_edit");
                newPrescriptionItem2.setItemName("medicine");
                newPrescriptionItem2.setItemSubType("Capsule");
                newPrescriptionItem2.setDose("1/2");
                newPrescriptionItem2.setTimes("2");
                newPrescriptionItem2.setDays("1");
                newPrescriptionItem2.setTime("");
                newPrescriptionItem2.setInstruction("after food");
                listPrescriptionItems.add(newPrescriptionItem2);

                newPrescription.setPrescriptionItems(listPrescriptionItems);
                newPrescription.setInstruction("special instructions");
                try{
                    // Parsing runs before the call, so toString output that is not valid JSON
                    // throws here and editPrescription is never reached.
                    JSONObject prescriptionJSONObject=new JSONObject(newPrescription.toString());
                    ModelManager.getInstance().getPrescriptionManager().editPrescription(this,newPrescription,null,"");
                }
                catch (Exception ex){
                    ex.printStackTrace();
                    AppUtils.reportError(ex,this,null);
                }
            }
            break;
            case R.id.btnDeletePrescription: {
                try {
                    ModelManager.getInstance().getPrescriptionManager().deletePrescription(this,"5b4d14051a67df4521381a92",null,"",null);
                }catch (Exception ex){
                    // Failures here are only printed, not passed to AppUtils.reportError.
                    ex.printStackTrace();
                }
            }
            break;
            case R.id.btnAddPrescriptionItem: {
                PrescriptionItem prescriptionItem=new PrescriptionItem();
                PrescriptionItem newPrescriptionItem = new PrescriptionItem();
                newPrescriptionItem.setItemType("addNewdemo_item");
                newPrescriptionItem.setItemName("medicine");
                newPrescriptionItem.setItemSubType("Capsule");
                newPrescriptionItem.setDose("1/2");
                newPrescriptionItem.setTimes("2");
                newPrescriptionItem.setDays("1");
                newPrescriptionItem.setTime("");
                newPrescriptionItem.setInstruction("after food");

                try{
                    JSONObject prescriptionJSONObject=new JSONObject(newPrescriptionItem.toString());
                    // Targets the same prescription id that the edit case uses.
                    ModelManager.getInstance().getPrescriptionManager().addPrescriptionItem(this,"5b4d12551a67df4521381a91",prescriptionJSONObject,null,"",null);
                }
                catch (Exception ex){
                    ex.printStackTrace();
                }
            }
            break;
            case R.id.editPrescriptionItem: {
                PrescriptionItem prescriptionItem=new PrescriptionItem();
                PrescriptionItem newPrescriptionItem = new PrescriptionItem();
                // Fixed item id inside prescription 5b4d12551a67df4521381a91. The edit matches on
                // it, so it must still exist there.
                newPrescriptionItem.setId("e55ba584-6e38-4e16-b337-846cf65eaabb");
                newPrescriptionItem.setItemType("addNewdemo_item");
                newPrescriptionItem.setItemName("medicine");
                newPrescriptionItem.setItemSubType("Capsule");
                newPrescriptionItem.setDose("1/2");
                newPrescriptionItem.setTimes("2");
                newPrescriptionItem.setDays("1");
                newPrescriptionItem.setTime("");
                newPrescriptionItem.setInstruction("after food");

                try{
                    JSONObject prescriptionJSONObject=new JSONObject(newPrescriptionItem.toString());
                    ModelManager.getInstance().getPrescriptionManager().editPrescriptionItem(this,"5b4d12551a67df4521381a91",prescriptionJSONObject,null,"",null);
                }
                catch (Exception ex){
                    ex.printStackTrace();
                    AppUtils.reportError(ex,this,null);
                }
            }
            break;
            case R.id.btnDeletePrescriptionItem: {
                try {
                    // The item id comes first and the prescription id second, which is the reverse
                    // of the add and edit item calls.
                    ModelManager.getInstance().getPrescriptionManager().deletePrescriptionItem(this,"aedbeec8-ada2-4438-8f75-d721ab7e6d5b","5b4d12551a67df4521381a91",null,"",null);
                }catch (Exception ex){
                    ex.printStackTrace();
                    AppUtils.reportError(ex,this,null);
                }
            }
            break;
        }
    }

    //event bus=====================
    @Subscribe
    public void onEvent(Event event) {
        // Default thread mode delivers on the poster's thread, and setVisibility and Toast need
        // the main thread, so events must be posted from there. The bar is hidden for any event,
        // even one with a status listed in no case.
        progressView.setVisibility(View.GONE);
        // -1 means failure. The other cases must match the status values the prescription manager
        // posts for these calls. Any other status only hides the bar, with no log or toast.
        switch (event.getStatus()) {

            case -1:
                showLog(event.getMessage());
                showToast("API Call Failed Check log for response : may be the id(s) are wrong as they are hardcoded try getting all prescription and use the id accordingly to test");
                break;
            case 5234:
                showLog(event.getMessage());
                showToast("API Call Successful Check log for response");
                break;
            case 5235:
                showLog(event.getMessage());
                showToast("API Call Successful Check log for response");
                break;
            case 5236:
                showLog(event.getMessage());
                showToast("API Call Successful Check log for response");
                break;
            case 5237:
                showLog(event.getMessage());
                showToast("API Call Successful Check log for response");
                break;
            case 5238:
                showLog(event.getMessage());
                showToast("API Call Successful Check log for response");
                break;
            case 5239:
                showLog(event.getMessage());
                showToast("API Call Successful Check log for response");
                break;
            case 52310:
                showLog(event.getMessage());
                showToast("API Call Successful Check log for response");
                break;
            case 52314:
                showLog(event.getMessage());
                showToast("API Call Successful Check log for response");
                break;

        }
    }



    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop. Registering an already registered subscriber throws,
        // so the two must stay balanced.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Events posted while stopped are not delivered here, so the progress bar can still be
        // showing on return.
        EventBus.getDefault().unregister(this);
    }
}
