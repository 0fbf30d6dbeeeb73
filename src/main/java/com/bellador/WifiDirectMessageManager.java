/*
 * Routes data between devices over a Wi-Fi Direct link. processMessage takes an incoming Message,
 * switches on its action string and applies the payload to local data through VMLab,
 * VMPrescriptions, VMPharmacy, VMPatient or the patient manager from ModelManager. Each case
 * parses its payload with org.json or with the Gson instance from AppUtils, and some cases pass
 * the raw string on. sendMessage and sendMessageWithByteArray ask the shared
 * WifiDirectBroadcastReceiver whether this device is the group owner or a client, then hand the
 * Message to a server-side or client-side AsyncTask. The WIFI_DIRECT_ACTIONS constants are the
 * action strings both ends must agree on, and the static mReceiver field is the only state the
 * methods share.
 */
package com.bellador;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;

import com.Entities.Message;
import com.DaldaNia.Model.ModelPrescription;
import com.DaldaNia.Model.PatientInfo;
import com.DaldaNia.VMLab;
import com.DaldaNia.VMPatient;
import com.DaldaNia.VMPrescriptions;
import com.Rentavan.WifiDirectBroadcastReceiver;
import com.calsafen.jiyyo.care_provider.ProviderDashboardActivity;
import com.calsafen.jiyyo.lab.model.bill.Bill;
import com.calsafen.jiyyo.lab.report.LabReport;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.pharmacyoffline.VMPharmacy;
import com.calsafen.jiyyo.pharmacyoffline.model.BillViewModelOffline;
import com.calsafen.jiyyo.views.MainActivity;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * Holds only static members, and its single piece of state, mReceiver, lives at class level.
 */
public class WifiDirectMessageManager {

    /**
     * Set when the class loads, then replaced by a fresh createInstance() result at the start of
     * both send methods, so a send reads role and owner address from the instance returned at call
     * time.
     */
    static WifiDirectBroadcastReceiver mReceiver = WifiDirectBroadcastReceiver.createInstance();

    /**
     * Dispatches one received message by its action string. A String switch compares by value, so
     * an action that matches no case leaves local data untouched. A null action makes the switch
     * itself throw NullPointerException, outside every try block. Each case wraps its parsing and
     * update in try/catch and hands any exception to AppUtils.reportError. A malformed payload or
     * a failed local update is therefore reported and swallowed, not passed to the caller.
     */
    public static void processMessage(Message message, Context context) {
        switch (message.getmAction()) {
            // The payload is the lab bill as a JSON object. new JSONObject throws JSONException on
            // malformed text, and the catch below reports it.
            case WIFI_DIRECT_ACTIONS.LAB_BILL_UPDATE:
                try {
                    String payload = message.getmPayLoad();
                    Log.d("OfflineLabBill 3", payload);
                    JSONObject jObjectPharmacyBill = new JSONObject(payload);
                    VMLab vmLab = new VMLab(context);
                    vmLab.updateDeleteBillInLocal(jObjectPharmacyBill, null, true, true);
                } catch (Exception ex) {
                    AppUtils.reportError(ex, context, null);
                }
                break;
            case WIFI_DIRECT_ACTIONS.LAB_BILL_ADD:
                try {
                    String payload = message.getmPayLoad();
                    Log.d("OfflineLabBill 3", payload);
                    JSONObject jObjectPharmacyBill = new JSONObject(payload);
                    VMLab vmLab = new VMLab(context);
                    // The input has the same shape as in the update case above; only the VMLab
                    // call differs, inserting the bill instead.
                    vmLab.insertLabBillInLocal(jObjectPharmacyBill, null, true, true);
                } catch (Exception ex) {
                    AppUtils.reportError(ex, context, null);
                }
                break;
            case WIFI_DIRECT_ACTIONS.LAB_BILL_UPDATE_STATUS:
                try {
                    String payload = message.getmPayLoad();
                    Log.d("OfflineLabBill 4", payload);
                    // Gson decodes the whole payload into a Bill, but only its id is forwarded to
                    // updateBillStatus.
                    Bill modelLabBill = AppUtils.createGson().fromJson(payload, Bill.class);
                    VMLab vmLab = new VMLab(context);
                    vmLab.updateBillStatus(modelLabBill.getId(), false, true);
                } catch (Exception ex) {
                    AppUtils.reportError(ex, context, null);
                }
                break;
            case WIFI_DIRECT_ACTIONS.PRESCRIPTION_PHARMACY_BILL_DISPENSED:
                try {
                    String payload = message.getmPayLoad();
                    Log.d("OfflinePharmacyBill 2", payload);
                    // Gson decodes the payload into BillViewModelOffline, the same model type that
                    // MEDCINE_QUANTITY_UPDATE below decodes.
                    BillViewModelOffline billViewModel = AppUtils.createGson().fromJson(payload, BillViewModelOffline.class);
                    // The second VMPharmacy argument is an empty string here and in the bill
                    // cases, but null in CLEAR_PHARMACY_BILL_TABLE_FLAG; keep each value as
                    // written when editing a case.
                    VMPharmacy vmPharmacy = new VMPharmacy(context, "");
                    vmPharmacy.markBillAsFree(billViewModel, true, true);
                } catch (Exception ex) {
                    AppUtils.reportError(ex, context, null);
                }
                break;
            case WIFI_DIRECT_ACTIONS.MEDCINE_QUANTITY_UPDATE:
                try {
                    String payload = message.getmPayLoad();
                    Log.d("OfflinePharmacyBill 2", payload);
                    BillViewModelOffline billViewModel = AppUtils.createGson().fromJson(payload, BillViewModelOffline.class);
                    VMPharmacy vmPharmacy = new VMPharmacy(context, "");
                    vmPharmacy.updateMedicineQuantity(billViewModel, true, true);
                } catch (Exception ex) {
                    AppUtils.reportError(ex, context, null);
                }
                break;
            case WIFI_DIRECT_ACTIONS.PRESCRIPTION_DELETE:
                try {
                    String payload = message.getmPayLoad();
                    Log.d("OfflinePrescriptionDel", payload);
                    VMPrescriptions vm = new VMPrescriptions(context);
                    // The payload string is not parsed here; VMPrescriptions receives the raw
                    // text.
                    vm.getDeletePrescription(payload, true, true);
                } catch (Exception ex) {
                    AppUtils.reportError(ex, context, null);
                }
                break;
            case WIFI_DIRECT_ACTIONS.PRESCRIPTION_MEDICINE_DISPENSED:
                try {
                    String payload = message.getmPayLoad();
                    Log.d("OfflinePrescriptionDel", payload);

                    VMPrescriptions vm = new VMPrescriptions(context);
                    // Also forwards the raw payload unparsed. The log tag is the same as in the
                    // delete case above, so in logs these two actions differ only by payload
                    // content.
                    vm.setMedicineDispened(payload, true, true, true);
                } catch (Exception ex) {
                    AppUtils.reportError(ex, context, null);
                }
                break;
            case WIFI_DIRECT_ACTIONS.PRESCRIPTION_ADD:
                try {
                    String payload = message.getmPayLoad();
                    Log.d("OfflinePrescription 2", payload);
                    JSONObject jObject = new JSONObject(payload);
                    VMPrescriptions vm = new VMPrescriptions(context);
                    // Parsed into a JSONObject before insertion; the two null arguments and the
                    // trailing flags are passed as they stand.
                    vm.insertPrescription(jObject, null, null, true, true);

                } catch (Exception ex) {
                    AppUtils.reportError(ex, context, null);
                }
                break;
            case WIFI_DIRECT_ACTIONS.LAB_REPORT_ADD:
                try {
                    String payload = message.getmPayLoad();
                    Log.d("OfflineLabReportBill 3", payload);
                    JSONObject jObjectPrescription = new JSONObject(payload);
                    VMLab vmLab = new VMLab(context);

                    // The notification is posted only after insertReportInLocal returns normally;
                    // if the insert throws, control jumps to the catch and no sound or
                    // notification follows.
                    vmLab.insertReportInLocal(jObjectPrescription, true, true);
                    playNotification(context, "New lab test added by doctor");
                } catch (Exception ex) {
                    AppUtils.reportError(ex, context, null);
                }

                break;
            case WIFI_DIRECT_ACTIONS.PRESCRIPTION_DELETE_ITEM_OFFLINE:
                try {
                    String payload = message.getmPayLoad();
                    Log.d("OfflinePrescription", payload);
                    VMPrescriptions vm = new VMPrescriptions(context);
                    vm.deleteDeletedPrescriptionItems(payload);
                } catch (Exception ex) {
                    AppUtils.reportError(ex, context, null);
                }
                break;
            // Each CLEAR_*_TABLE_FLAG case has one shape: the raw payload goes straight to the
            // clear method of the view model for the table that the action names.
            case WIFI_DIRECT_ACTIONS.CLEAR_LAB_BILL_TABLE_FLAG:
                try {
                    String payload = message.getmPayLoad();
                    Log.d("CLEAR_TABLE_FLAG", payload);
                    VMLab vmLab = new VMLab(context);
                    vmLab.clearOfflineFlagsLabBill(payload, true, true);
                } catch (Exception ex) {
                    AppUtils.reportError(ex, context, null);
                }
                break;

            case WIFI_DIRECT_ACTIONS.CLEAR_LAB_REPORT_TABLE_FLAG:
                try {
                    String payload = message.getmPayLoad();
                    Log.d("CLEAR_TABLE_FLAG", payload);
                    VMLab vmLab = new VMLab(context);
                    vmLab.clearOfflineFlagsLabReport(payload, true, true);
                } catch (Exception ex) {
                    AppUtils.reportError(ex, context, null);
                }
                break;
            case WIFI_DIRECT_ACTIONS.SET_LAB_RESULT_VALUE:
                try {
                    String strSetLabResultValue = message.getmPayLoad();
                    // The payload decodes as a ModelPrescription, and three of its fields are
                    // unpacked into separate arguments: instruction text, prescription id and lab
                    // bill id.
                    ModelPrescription prescription = AppUtils.createGson().fromJson(strSetLabResultValue, ModelPrescription.class);
                    VMPrescriptions vmPrescription = new VMPrescriptions(context);
                    vmPrescription.setLabResultValue(prescription.getInstruction(), prescription.getPrescriptionId(), prescription.getLabBillId(), true, true);
                } catch (Exception ex) {
                    AppUtils.reportError(ex, context, null);
                }
                break;
            // The value this case matches is "PRESCRIPTION_REPORT_GENERATED", not the constant's
            // own name.
            case WIFI_DIRECT_ACTIONS.PRESCRIPTION_LAB_REPORT_GENERATED:
                try {
                    String strLabReport = message.getmPayLoad();
                    Log.d("OfflineLabReport 6", strLabReport);
                    // getModelPrescription decodes with Gson, and only the prescription id and its
                    // lab-billing-done flag are forwarded.
                    ModelPrescription prescription = getModelPrescription(strLabReport);
                    VMPrescriptions vmPrescription = new VMPrescriptions(context);
                    vmPrescription.setLabBillingDone(prescription.getId(), prescription.isLabBillingDone(), true, true);
                } catch (Exception ex) {
                    AppUtils.reportError(ex, context, null);
                }
                break;
            case WIFI_DIRECT_ACTIONS.PRESCRIPTION_PHARMACY_BILL_GENERATED:
                try {
                    String strPharmacyBill = message.getmPayLoad();
                    Log.d("OfflinePharmacyBill 5", strPharmacyBill);
                    ModelPrescription prescription = getModelPrescription(strPharmacyBill);
                    VMPrescriptions vmPrescription = new VMPrescriptions(context);
                    // Forwards the id, the generated flag and the pharmacy bill id. The final
                    // argument is false, after two true flags.
                    vmPrescription.setPharmacyBillGenerated(prescription.getId(), prescription.isPharmacyBillGenerated(), prescription.getPharmacyBillId(), true, true, false);
                } catch (Exception ex) {
                    AppUtils.reportError(ex, context, null);
                }

                break;
            case WIFI_DIRECT_ACTIONS.PRESCRIPTION_LAB_BILL_GENERATED:
                try {
                    String strLabBill = message.getmPayLoad();
                    Log.d("OfflineLabBill 6", strLabBill);
                    ModelPrescription prescription = getModelPrescription(strLabBill);
                    VMPrescriptions vmPrescription = new VMPrescriptions(context);
                    // Only the prescription id and its lab bill id are forwarded.
                    vmPrescription.setLabBillId(prescription.getId(), prescription.getLabBillId(), true, true);
                } catch (Exception ex) {
                    AppUtils.reportError(ex, context, null);
                }
                break;
            case WIFI_DIRECT_ACTIONS.CLEAR_PATIENT_TABLE_FLAG:
                try {
                    String payload = message.getmPayLoad();
                    Log.d("CLEAR_TABLE_FLAG", payload);
                    // VMPatient is built with null here, but with an empty string in the image and
                    // visits cases.
                    VMPatient vmPatient = new VMPatient(context, null);
                    vmPatient.clearOfflineFlags(payload, true, true);
                } catch (Exception ex) {
                    AppUtils.reportError(ex, context, null);
                }
                break;
            case WIFI_DIRECT_ACTIONS.CLEAR_PRESCRIPTION_TABLE_FLAG:
                try {
                    String payload = message.getmPayLoad();
                    Log.d("CLEAR_TABLE_FLAG", payload);
                    VMPrescriptions vmPrescription = new VMPrescriptions(context);
                    vmPrescription.clearOfflineFlags(payload, true, true);
                } catch (Exception ex) {
                    AppUtils.reportError(ex, context, null);
                }
                break;
            case WIFI_DIRECT_ACTIONS.CLEAR_PHARMACY_BILL_TABLE_FLAG:
                try {
                    String payload = message.getmPayLoad();
                    Log.d("CLEAR_TABLE_FLAG", payload);
                    VMPharmacy vmPharmacy = new VMPharmacy(context, null);
                    vmPharmacy.clearOfflineFlags(payload, true, true);
                } catch (Exception ex) {
                    AppUtils.reportError(ex, context, null);
                }
                break;
            
            case WIFI_DIRECT_ACTIONS.PATIENT_UPDATE:
                // The payload is read before the try block, so only the parsing and the update are
                // guarded.
                String strPatient = message.getmPayLoad();
                try {
                        JSONObject jObject = new JSONObject(strPatient);
                        // A new empty ArrayList is passed on each call, so no list is shared
                        // between messages.
                        ModelManager.getInstance().getNewPatientManager().updatePatientOffline(context, jObject, new ArrayList<>(), true, true);
                } catch (Exception ex) {
                    AppUtils.reportError(ex, context, null);
                }
            break;
            case WIFI_DIRECT_ACTIONS.PRESCRIPTION_UPDATE:
                try {
                    String payload = message.getmPayLoad();
                    Log.d("OfflinePrescription 2", payload);
                    JSONObject jObjectPrescription = new JSONObject(payload);
                    VMPrescriptions vmPrescription = new VMPrescriptions(context);
                    vmPrescription.updatePrescription(jObjectPrescription, true, true);
                } catch (Exception ex) {
                    AppUtils.reportError(ex, context, null);
                }
                break;

            case WIFI_DIRECT_ACTIONS.PATIENT_UPDATE_IMAGE:
                String strImagePatient = message.getmPayLoad();
                try {
                    // The payload is a PatientInfo in Gson form, and the whole decoded object is
                    // passed to updatePatientImage.
                    PatientInfo patient = AppUtils.createGson().fromJson(strImagePatient, PatientInfo.class);
                    VMPatient vmPatient = new VMPatient(context, "");
                    vmPatient.updatePatientImage(patient, true, true);
                } catch (Exception ex) {
                    AppUtils.reportError(ex, context, null);
                }
                break;

            case WIFI_DIRECT_ACTIONS.PHARMACY_BILL_UPDATE:
                try {
                    String payload = message.getmPayLoad();
                    Log.d("OfflinePharmacyBill 2", payload);
                    JSONObject jObjectPharmacyBill = new JSONObject(payload);
                    VMPharmacy vmPharmacy = new VMPharmacy(context, "");
                    // The literal 1 and the trailing flags are passed as written;
                    // PHARMACY_BILL_ADD below passes the same values to insertPharmacyBill.
                    vmPharmacy.updatePharmacyBill(jObjectPharmacyBill, 1, true, true);
                } catch (Exception ex) {
                    AppUtils.reportError(ex, context, null);
                }
                break;

            case WIFI_DIRECT_ACTIONS.PHARMACY_BILL_ADD:
                try {
                    String payload = message.getmPayLoad();
                    Log.d("OfflinePharmacyBill 2", payload);
                    JSONObject jObjectPharmacyBill = new JSONObject(payload);
                    VMPharmacy vmPharmacy = new VMPharmacy(context, "");
                    vmPharmacy.insertPharmacyBill(jObjectPharmacyBill, 1, true, true);
                } catch (Exception ex) {
                    AppUtils.reportError(ex, context, null);
                }
                break;

            case WIFI_DIRECT_ACTIONS.LAB_REPORT_UPDATE_STATUS:
                try {
                    String payload = message.getmPayLoad();
                    Log.d("OfflineLabReportBill 4", payload);
                    LabReport labReport = AppUtils.createGson().fromJson(payload, LabReport.class);
                    VMLab vmLab = new VMLab(context);
                    // Status and id both come from the decoded LabReport. The third argument is
                    // false, as in the bill-status, report-items and visits cases.
                    vmLab.updateReportStatusToReadyOrPending(labReport.getStatus(), labReport.getId(), false, true);
                } catch (Exception ex) {
                    AppUtils.reportError(ex, context, null);
                }
                break;
            case WIFI_DIRECT_ACTIONS.LAB_REPORT_UPDATE_ITEMS:
                try {
                    String payload = message.getmPayLoad();
                    Log.d("OfflineLabReportBill 4", payload);
                    LabReport labReportModel = AppUtils.createGson().fromJson(payload, LabReport.class);
                    VMLab vmLab = new VMLab(context);
                    // Four fields of the decoded report are forwarded: status, bill id, test items
                    // and lab test id.
                    vmLab.updateStatusAndItems(labReportModel.getStatus(), labReportModel.getBillId(), labReportModel.getTestItems(),
                            labReportModel.getLabTestId(), false, true);
                } catch (Exception ex) {
                    AppUtils.reportError(ex, context, null);
                }
                break;
            case WIFI_DIRECT_ACTIONS.PATIENT_ADD:
                String strInsertPatient = message.getmPayLoad();
                try {
                        JSONObject jObject = new JSONObject(strInsertPatient);
                        // Unlike PATIENT_UPDATE, this call takes only the context, the parsed
                        // object and a fresh list, with no trailing flags.
                        ModelManager.getInstance().getNewPatientManager().addNewOpdPatientWifiDirect(
                                context, jObject, new ArrayList<>());
                } catch (Exception ex) {
                    AppUtils.reportError(ex, context, null);
                }
                break;
            case WIFI_DIRECT_ACTIONS.PATIENT_UPDATE_VISITS:
                String strUpdateVisits = message.getmPayLoad();
                try {
                    PatientInfo patient = AppUtils.createGson().fromJson(strUpdateVisits, PatientInfo.class);
                    VMPatient vmPatient = new VMPatient(context, "");
                    // The visits count is taken from the payload as sent, so the sender's value is
                    // what reaches incrementRevisitFlag.
                    vmPatient.incrementRevisitFlag(patient.getId(),
                            patient.getVisits(),
                            false, true);
                } catch (Exception ex) {
                    AppUtils.reportError(ex, context, null);
                }
                break;
            case WIFI_DIRECT_ACTIONS.MAIN_SERVER_CRASHED:
                String strMainServerCrashed = message.getmPayLoad();
                try {
                    // A new Timer schedules restartApp 15000 ms, that is 15 seconds, after the
                    // message is handled. run() executes on the Timer's own background thread, not
                    // the caller's thread, and uses the context captured from processMessage's
                    // parameter.
                    Timer t = new Timer();
                    t.schedule(new TimerTask() {
                                   @Override
                                   public void run() {
                                       restartApp(context);
                                   }
                               },
                            //Set how long before to start calling the TimerTask (in milliseconds)
                            15000);

                } catch (Exception ex) {
                    AppUtils.reportError(ex, context, null);
                }
                break;

            case WIFI_DIRECT_ACTIONS.PATIENT_UNSET_NEW_UPDATE:
                String strPatientUnsetNewUpdate = message.getmPayLoad();
                try {
                    VMPrescriptions vmPrescription = new VMPrescriptions(context);
                    // The raw payload goes to unsetNewUpdateFlag along with a context argument,
                    // which this call takes as well as the one given to the constructor.
                    vmPrescription.unsetNewUpdateFlag(context, strPatientUnsetNewUpdate, true,true);
                } catch (Exception ex) {
                    AppUtils.reportError(ex, context, null);
                }
                break;

            // This is the receiving side of sendMessageWithByteArray. The text payload holds the
            // destination path, and the byte array holds the image data, which is decoded to a
            // bitmap and saved compressed at that path.
            case WIFI_DIRECT_ACTIONS.BITMAP_DATA:
                String tempPath = message.getmPayLoad();
                byte[] strBitmapData = message.getByteArray();
                // The path is logged before the try block, outside the guarded region.
                Log.d("Offline", tempPath);
                try {

                        AppUtils.saveCompressedImage(AppUtils.decodeBitmap(strBitmapData), tempPath, context);

                } catch (Exception ex) {
                    AppUtils.reportError(ex, context, null);
                }
                break;
        }
    }

    /**
     * Posts a notification with the default notification sound and vibration; tapping it opens
     * MainActivity as a launcher entry. It is shown only when the shared preference isForeground
     * is false or absent. For example, with no stored value getBoolean returns the default false,
     * so the notification is posted. Notification id 0 is reused, so a newer notification from
     * this method replaces an older one instead of stacking.
     */
    private static void playNotification(Context context, String message) {
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Intent intent = new Intent(context, MainActivity.class);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Request code 0 and flags 0: when an equal Intent is requested again later, the system
        // hands back the existing PendingIntent.
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, 0);

        Notification n = new Notification.Builder(context)
                .setContentText(message)
                .setSmallIcon(R.drawable.bell_icon)
                .setContentIntent(pIntent)
                .setSound(notification).build();

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // FLAG_AUTO_CANCEL removes the notification once the user taps it. DEFAULT_VIBRATE is
        // added on top of the explicit sound set in the builder.
        n.flags |= Notification.FLAG_AUTO_CANCEL;
        n.defaults |= Notification.DEFAULT_VIBRATE;
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        // Missing key reads as false, so the notification is suppressed only when something has
        // stored true under isForeground.
        boolean isForeground = sharedPref.getBoolean("isForeground", false);
        if (isForeground) {
          //do nothing
        } else {
            notificationManager.notify(0, n);
        }
    }

    /**
     * A Gson decode shared by the three PRESCRIPTION_*_GENERATED cases; whatever the parameter
     * name, it accepts any ModelPrescription JSON.
     */
    private static ModelPrescription getModelPrescription(String strLabReport) {
        return AppUtils.createGson().fromJson(strLabReport, ModelPrescription.class);
    }

    /**
     * Sends a text message to the peer, choosing the transport by role. As group owner, the
     * message goes through SendMessageServer; as a client, through SendMessageClient aimed at the
     * owner's address. If the receiver reports neither IS_OWNER nor IS_CLIENT, the message is
     * built and then dropped without any error. Both tasks run on THREAD_POOL_EXECUTOR, so several
     * sends can be in flight at once instead of queuing on AsyncTask's default serial executor.
     */
    public static void sendMessage(int direction, String action, String json, Context context) {
        // Refreshes the shared field before the role check, so the role and owner address come
        // from the instance returned now.
        mReceiver = WifiDirectBroadcastReceiver.createInstance();
        Message message = new Message(direction, action, json, null);
        if (mReceiver.isGroupeOwner() == WifiDirectBroadcastReceiver.IS_OWNER) {
            SendMessageServer client = new SendMessageServer(context, true);
            client.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, message);
        } else if (mReceiver.isGroupeOwner() == WifiDirectBroadcastReceiver.IS_CLIENT) {
            SendMessageClient client =
                    new SendMessageClient(context, mReceiver.getOwnerAddr());
            client.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, message);
        }
    }

    /**
     * Routes the same way as sendMessage, but the Message carries a byte array and a path. The
     * BITMAP_DATA case in processMessage is the receiving side that reads both.
     */
    public static void sendMessageWithByteArray(int direction, String action, byte[] byteArray,
                                                String path, Context context) {
        mReceiver = WifiDirectBroadcastReceiver.createInstance();
        Message message = new Message(direction, action, byteArray, path, null);
        if (mReceiver.isGroupeOwner() == WifiDirectBroadcastReceiver.IS_OWNER) {
            SendMessageServer client = new SendMessageServer(context, true);
            client.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, message);
        } else if (mReceiver.isGroupeOwner() == WifiDirectBroadcastReceiver.IS_CLIENT) {
            SendMessageClient client =
                    new SendMessageClient(context, mReceiver.getOwnerAddr());
            client.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, message);
        }
    }

    /**
     * Stores APP_CRASHED_FLAG as true before launching, so the flag is already saved when the
     * dashboard starts. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as the one the
     * Timer callback captures, start an activity. FLAG_ACTIVITY_CLEAR_TASK finishes the activities
     * already in that task, so ProviderDashboardActivity becomes its root.
     */
    public static void restartApp(Context mContext){
        DoctorPrefs.saveBoolean(mContext, "APP_CRASHED_FLAG", true);
        Intent mStartActivity = new Intent(mContext, ProviderDashboardActivity.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mContext.startActivity(mStartActivity);
    }
    /**
     * Wire values for Message actions. Interface fields are implicitly public static final.
     * processMessage matches on these string values, so changing a value breaks agreement with
     * peers that still send the old one.
     */
    public interface WIFI_DIRECT_ACTIONS {
        String PATIENT_UPDATE = "PATIENT_UPDATE";
        String PATIENT_DELETE = "PATIENT_DELETE";
        String PRESCRIPTION_UPDATE = "PRESCRIPTION_UPDATE";
        String PRESCRIPTION_ADD = "PRESCRIPTION_ADD";
        String PRESCRIPTION_DELETE = "PRESCRIPTION_DELETE";
        String PATIENT_SET_NEW_UPDATE = "PATIENT_SET_NEW_UPDATE";
        String PATIENT_UNSET_NEW_UPDATE = "PATIENT_UNSET_NEW_UPDATE";
        String PRESCRIPTION_MEDICINE_DISPENSED = "PRESCRIPTION_MEDICINE_DISPENSED";
        String PRESCRIPTION_LAB_BILL_DISPENSED = "PRESCRIPTION_LAB_BILL_DISPENSED";
        String PRESCRIPTION_BILL_GENERATED = "PRESCRIPTION_BILL_GENERATED";
        String LAB_REPORT_ADD = "LAB_REPORT_ADD";
        String LAB_REPORT_DELETE = "LAB_REPORT_DELETE";
        String PHARMACY_BILL_ADD = "PHARMACY_BILL_ADD";
        String PHARMACY_BILL_UPDATE = "PHARMACY_BILL_UPDATE";
        String PHARMACY_BILL_DELETE = "PHARMACY_BILL_DELETE";
        String PATIENT_ADD = "PATIENT_ADD";
        String LAB_BILL_ADD = "LAB_BILL_ADD";
        String LAB_BILL_UPDATE = "LAB_BILL_UPDATE";
        String LAB_REPORT_UPDATE_STATUS = "LAB_REPORT_UPDATE_STATUS";
        String LAB_REPORT_UPDATE_ITEMS = "LAB_REPORT_UPDATE_ITEMS";
        String LAB_BILL_UPDATE_STATUS = "LAB_BILL_UPDATE_STATUS";
        String CLEAR_PATIENT_TABLE_FLAG = "CLEAR_PATIENT_TABLE_FLAG";
        String CLEAR_PRESCRIPTION_TABLE_FLAG = "CLEAR_PRESCRIPTION_TABLE_FLAG";
        String CLEAR_PHARMACY_BILL_TABLE_FLAG = "CLEAR_PHARMACY_BILL_TABLE_FLAG";
        String CLEAR_LAB_BILL_TABLE_FLAG = "CLEAR_LAB_BILL_TABLE_FLAG";
        String CLEAR_LAB_REPORT_TABLE_FLAG = "CLEAR_LAB_REPORT_TABLE_FLAG";
        String PRESCRIPTION_LAB_BILL_GENERATED = "PRESCRIPTION_LAB_BILL_GENERATED";
        /**
         * Its value is "PRESCRIPTION_REPORT_GENERATED", not the constant's own name, and peers
         * match on the value.
         */
        String PRESCRIPTION_LAB_REPORT_GENERATED = "PRESCRIPTION_REPORT_GENERATED";
        String PRESCRIPTION_PHARMACY_BILL_GENERATED = "PRESCRIPTION_PHARMACY_BILL_GENERATED";
        String PRESCRIPTION_PHARMACY_BILL_DISPENSED = "PRESCRIPTION_PHARMACY_BILL_DISPENSED";
        String MEDCINE_QUANTITY_UPDATE = "MEDCINE_QUANTITY_UPDATE";
        String PRESCRIPTION_DELETE_ITEM_OFFLINE = "PRESCRIPTION_DELETE_ITEM_OFFLINE";
        /**
         * Receiving this action schedules an app restart 15 seconds later through restartApp.
         */
        String MAIN_SERVER_CRASHED = "MAIN_SERVER_CRASHED";
        /**
         * The text payload of this action is a file path; the image bytes travel in the message's
         * byte array.
         */
        String BITMAP_DATA = "BITMAP_DATA";
        String PATIENT_UPDATE_VISITS = "PATIENT_UPDATE_VISITS";
        String PATIENT_UPDATE_IMAGE = "PATIENT_UPDATE_IMAGE";
        String SET_LAB_RESULT_VALUE = "SET_LAB_RESULT_VALUE";
    }

}
