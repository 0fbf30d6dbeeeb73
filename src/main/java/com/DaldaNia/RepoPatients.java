package com.DaldaNia;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.DaldaNia.Model.Attachments;
import com.DaldaNia.Model.ClearFlagModel;
import com.DaldaNia.Model.Comments;
import com.DaldaNia.Model.DateUtilsJiyyo;
import com.DaldaNia.Model.Diagnose;
import com.DaldaNia.Model.DoctorDetails;
import com.DaldaNia.Model.PatientInfo;
import com.DaldaNia.Model.Symptoms;
import com.DaldaNia.Model.TagJiyyo;
import com.DaldaNia.dao.AttachementsDAO;
import com.DaldaNia.dao.CommentsDAO;
import com.DaldaNia.dao.DiagnoseDAO;
import com.DaldaNia.dao.DoctorDAO;
import com.DaldaNia.dao.PatientDAO;
import com.DaldaNia.dao.PrescriptionDAO;
import com.DaldaNia.dao.SymptomsDAO;
import com.DaldaNia.dao.TagsDAO;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.utility.PrescriptionHelper;
import com.bellador.WifiDirectMessageManager;
import com.dalvetec.asynctask.BulkInsertPatientTask;

import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.apache.commons.lang3.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class RepoPatients {

    public PatientDAO patientDAO;
    private DoctorDAO doctorDAO;
    private CommentsDAO commentsDAO;
    private DiagnoseDAO diagnoseDAO;
    private SymptomsDAO symptomsDAO;
    private TagsDAO tagsDAO;
    private AttachementsDAO attachementsDAO;
    private PrescriptionDAO prescriptionDAO;
    private Context context;

    public RepoPatients(Context application,String doctorId) {
        // All DAOs share one database instance; context is kept for the peer messages sent after
        // writes.
        DBJiyyoRoom db = DBJiyyoRoom.getInstance(application);
        patientDAO = db.patientDao();
        doctorDAO = db.doctorDAO();
        commentsDAO = db.commentsDAO();
        diagnoseDAO = db.diagnoseDAO();
        symptomsDAO = db.symptomsDAO();
        tagsDAO = db.tagsDAO();
        attachementsDAO = db.attachementsDAO();
        prescriptionDAO = db.prescriptionDAO();
        context = application;
    }

    public void insertPatient(PatientInfo patientInfo, boolean localCopyNeeded) {
        // With this overload the record is always treated as locally created, never as received
        // over Wifi Direct.
        insertPatient(patientInfo, localCopyNeeded, false);
    }

    public void insertPatient(PatientInfo patientInfo, boolean localCopyNeeded, boolean fromDirect) {
        // The event code given here is carried on the object and comes back in the event posted
        // after the insert.
        insertUpdatePatient(patientInfo, localCopyNeeded, fromDirect, 60051);
    }


    /**
     * The flags are written onto the caller's object, which the task hands back to onPostExecute.
     * They decide whether an event is posted and a peer message is sent.
     */
    public void updatePatientImage(PatientInfo patientInfo, boolean localCopyNeeded, boolean fromDirect, int event) {
        patientInfo.setOriginOffline(localCopyNeeded);
        patientInfo.setSourceWifiDirect(fromDirect);
        patientInfo.setEvent(event);
        new UpdatePatientImageAsyncTask(context, patientDAO).execute(patientInfo);
    }

    /**
     * patientInfo needs its id set; the other fields are copied onto the stored row by
     * updatePatientBasicInfo.
     */
    public void updatePatientDetails(PatientInfo patientInfo,boolean localCopyNeeded, boolean fromDirect, int event) {
        patientInfo.setOriginOffline(localCopyNeeded);
        patientInfo.setSourceWifiDirect(fromDirect);
        patientInfo.setEvent(event);
        new UpdatePatientDetailsAsyncTask(context, patientDAO).execute(patientInfo);
    }
    public void updatePatient(PatientInfo patientInfo, boolean localCopyNeeded, boolean fromDirect) {
        updatePatientDetails(patientInfo, localCopyNeeded, fromDirect, 60052);
    }

    public void updateDaldaNiaImage(PatientInfo patientInfo, boolean localCopyNeeded, boolean fromDirect, int event) {
        patientInfo.setOriginOffline(localCopyNeeded);
        patientInfo.setEvent(event);
        patientInfo.setSourceWifiDirect(fromDirect);
        // This writes the whole object through the insert path rather than setLocalImage, so peers
        // receive PATIENT_ADD and not PATIENT_UPDATE_IMAGE.
        new InsertPatientAsyncTask(context, patientDAO).execute(patientInfo);

    }

    public void getPatients(String doctorId, int limit, int offset,String searchString,boolean fromPharmacy ) {
        // The role label is passed to the task as the second execute argument and selects which
        // query runs.
        String currentRole = PrescriptionHelper.profileTypeLabels.get(doctorId);
        // Fall back to "Admin" when no role is known for this doctor
        currentRole = StringUtils.isEmpty(currentRole)?"Admin":currentRole;
        // Results arrive only through the event posted in onPostExecute; nothing is returned to
        // the caller.
        new GetAllPatientsAsyncTask(context, patientDAO, limit, offset,searchString,fromPharmacy).execute(doctorId,currentRole);
    }

    public void getPatientCount(String doctorId, String searchString,boolean fromPharmacy ) {
        // The count is delivered as a string inside the posted event.
        new GetPatientCountAsyncTask(context, patientDAO, doctorId, searchString,fromPharmacy).execute();
    }

    /**
     * This mutates the stored patient in place and returns it. Only the fields listed below are
     * copied. Visits, last prescription date, tags and other fields keep their stored values.
     * Every edit made through here is stamped with today's date and marked as edited offline.
     */
    private static PatientInfo updatePatientBasicInfo(PatientInfo patientInfo,PatientInfo newPatientInfo) {
        patientInfo.setPatientName(newPatientInfo.getPatientName());
        patientInfo.setPatientAge(newPatientInfo.getPatientAge());
        patientInfo.setPatientAgeString(newPatientInfo.getPatientAgeString());
        patientInfo.setPatientSex(newPatientInfo.getPatientSex());
        patientInfo.setPatientPhoneNumber(newPatientInfo.getPatientPhoneNumber());
        patientInfo.setUpdated(DateUtilsJiyyo.getTodaysDate());
        patientInfo.setPatientAddress(newPatientInfo.getPatientAddress());
        patientInfo.setPatientRemark(newPatientInfo.getPatientRemark());
        patientInfo.setDoctorOrDepartment(newPatientInfo.getDoctorOrDepartment());
        patientInfo.setReferredByIdn(newPatientInfo.getReferredByIdn());
        patientInfo.setReferredByName(newPatientInfo.getReferredByName());
        patientInfo.setPaymentMode(newPatientInfo.getPaymentMode());
        patientInfo.setInsuranceProvider(newPatientInfo.getInsuranceProvider());
        patientInfo.setProfileImageUrl(newPatientInfo.getProfileImageUrl());
        patientInfo.setLocalProfileImageUrl(newPatientInfo.getLocalProfileImageUrl());
        patientInfo.setRelationship(newPatientInfo.getRelationship());
        patientInfo.setEconomicStatus(newPatientInfo.getEconomicStatus());
        patientInfo.setAssignedToIdn(newPatientInfo.getAssignedToIdn());
        patientInfo.setAssignedToId(newPatientInfo.getAssignedToId());
        patientInfo.setAssignedToName(newPatientInfo.getAssignedToName());
        patientInfo.setEditedOffline(true);
        return patientInfo;
    }

    public void insertTags(TagJiyyo tagJiyyo) {
        new InsertTagsAsyncTask(context, tagsDAO).execute(tagJiyyo);
    }

    public void getPatientDetails(String patientId) {
        new GetPatientDetailsAsyncTask(context, patientDAO).execute(patientId);
    }

    public void insertComments(Comments comments) {
        new InsertCommentsAsyncTask(context, commentsDAO).execute(comments);
    }

    public void insertDiagnose(Diagnose diagnose) {
        new InsertDiagnosesAsyncTask(context, diagnoseDAO).execute(diagnose);
    }

    public void insertSymptoms(Symptoms symptoms) {
        new InsertSymptomsAsyncTask(context, symptomsDAO).execute(symptoms);
    }

    public void insertAttachments(Attachments attachments) {
        new InsertAttachmentsAsyncTask(context, attachementsDAO).execute(attachments);
    }

    public void insertDoctor(DoctorDetails doctorDetails) {
        new InsertDoctorAsyncTask(context, doctorDAO).execute(doctorDetails);
    }

    /**
     * Only id and visits are set; the visits value is stored exactly as given, and nothing is
     * added to it here.
     */
    public void incrementRevisitFlag(String patientId, String visits, boolean localCopyNeeded, boolean fromDirect) {
        PatientInfo patientInfo = new PatientInfo();
        patientInfo.setId(patientId);
        patientInfo.setVisits(visits);
        patientInfo.setOriginOffline(localCopyNeeded);
        patientInfo.setSourceWifiDirect(fromDirect);
        new incrementRevisitFlagAsyncTask(context, patientDAO).execute(patientInfo);
    }

    public void deletePatient(PatientInfo patientInfo) {
    }

    /**
     * The flags and event code must be set before execute. The task reads them back on the main
     * thread after the insert to choose the event and decide whether to message peers.
     */
    public void insertUpdatePatient(PatientInfo patientInfo, boolean localCopyNeeded, boolean fromDirect, int event) {
        patientInfo.setOriginOffline(localCopyNeeded);
        patientInfo.setEvent(event);
        patientInfo.setSourceWifiDirect(fromDirect);
        new InsertPatientAsyncTask(context, patientDAO).execute(patientInfo);
    }

    public void setLastPrescriptionDate(String patientId, Date lastPrescriptionDate) {
        // The wrapper lets two values of different types pass through a single AsyncTask parameter
        // type.
        LastPrescriptionDateWrapper lastPrescriptionDateWrapper = new LastPrescriptionDateWrapper(patientId, lastPrescriptionDate);
        new setLastPrescriptionDateAsyncTask(context, patientDAO).execute(lastPrescriptionDateWrapper);
    }


    /**
     * The offline list query runs on the calling thread before the bulk task starts. Any exception
     * from the query or from starting the task is rethrown wrapped in ExecutionException.
     */
    public void syncOfflinePatients() throws ExecutionException {
        try {
            List<PatientInfo> patientInfoListOfflines = patientDAO.getOfflinePatientList();
            BulkInsertPatientTask bulkInsertPatientTask = new BulkInsertPatientTask(patientDAO, context);
            bulkInsertPatientTask.execute(patientInfoListOfflines);
        } catch (Exception e) {
            throw new ExecutionException(e);
        }

    }

    /**
     * The argument order must match the task, which reads params[0] as the patient id and
     * params[1] as the prescription id.
     */
    public void setNewUpdateFlag(String patientId, String prescriptionId) {
        new setNewUpdateFlagAsyncTask(context, patientDAO).execute(patientId, prescriptionId);
    }

    public void clearOfflineFlags(ClearFlagModel clearFlagModel) {
        new clearOfflineFlagsAsyncTask(context, patientDAO).execute(clearFlagModel);
    }

    private static class DeletePatientAsyncTask extends AsyncTask<PatientInfo, Void, Void> {
        private PatientDAO noteDao;
        private Context context;

        private DeletePatientAsyncTask(Context context, PatientDAO noteDao) {
            this.noteDao = noteDao;
            this.context = context;
        }

        @Override
        protected Void doInBackground(final PatientInfo... params) {
            noteDao.delete(params[0]);
            return null;
        }
    }

    private static class clearOfflineFlagsAsyncTask extends AsyncTask<ClearFlagModel, Void, ClearFlagModel> {
        private PatientDAO dao;
        private Context context;

        private clearOfflineFlagsAsyncTask(Context context, PatientDAO dao) {
            this.dao = dao;
            this.context = context;
        }

        @Override
        protected ClearFlagModel doInBackground(ClearFlagModel... params) {
            dao.clearOfflineFlags(params[0].getId());
            return params[0];
        }

        @Override
        protected void onPostExecute(final ClearFlagModel clearFlagModel) {
            // Changes that arrived over Wifi Direct are not sent back out, so peers do not echo
            // each other's updates.
            if (!clearFlagModel.isSourceWifiDirect()) {
                WifiDirectMessageManager.sendMessage(1, "CLEAR_PATIENT_TABLE_FLAG", clearFlagModel.getId(), context);
            }
        }

    }

    private static class setNewUpdateFlagAsyncTask extends AsyncTask<String, Void, Void> {
        private PatientDAO patientDao;
        private Context context;

        private setNewUpdateFlagAsyncTask(Context context, PatientDAO patientDao) {
            this.patientDao = patientDao;
            this.context = context;
        }


        @Override
        protected Void doInBackground(final String... params) {
            // The flag is set first, so the reread below already includes it.
            patientDao.setNewUpdated(params[0], params[1]);
            PatientInfo patientInfo = patientDao.getAllPatientDetails(params[0]);
            if (null != patientInfo) {
                // Order matters here. The old updated value is formatted into updationDate before
                // updated is overwritten with today. Swapping these two lines would record today's
                // date in both fields.
                patientInfo.setUpdationDate(DateUtilsJiyyo.getFormattedDateAsString(patientInfo.getUpdated(), "dd-MMM-yyyy hh:mm a"));
                patientInfo.setUpdated(DateUtilsJiyyo.getTodaysDate());
                patientDao.insert(patientInfo);
            }
            return null;
        }

    }

    private static class setLastPrescriptionDateAsyncTask extends AsyncTask<LastPrescriptionDateWrapper, Void, Void> {
        private PatientDAO patientDao;
        private Context context;

        private setLastPrescriptionDateAsyncTask(Context context, PatientDAO patientDao) {
            this.patientDao = patientDao;
            this.context = context;
        }

        @Override
        protected Void doInBackground(final LastPrescriptionDateWrapper... params) {
            PatientInfo patientInfo = patientDao.getAllPatientDetails(params[0].getId());
            // If no patient has this id, nothing is written.
            if (null != patientInfo) {
                patientInfo.setLastPrescriptionDate(params[0].getLastPrescriptionDate());
                patientDao.insert(patientInfo);
            }
            return null;
        }

    }

    private static class InsertAttachmentsAsyncTask extends AsyncTask<Attachments, Void, Void> {
        private AttachementsDAO dao;
        private Context context;

        private InsertAttachmentsAsyncTask(Context context, AttachementsDAO dao) {
            this.dao = dao;
            this.context = context;
        }

        @Override
        protected Void doInBackground(final Attachments... params) {
            dao.insert(params[0]);
            return null;
        }
    }

    private static class InsertTagsAsyncTask extends AsyncTask<TagJiyyo, Void, Void> {
        private TagsDAO dao;
        private Context context;

        private InsertTagsAsyncTask(Context context, TagsDAO dao) {
            this.dao = dao;
            this.context = context;
        }

        @Override
        protected Void doInBackground(final TagJiyyo... params) {
            dao.insert(params[0]);
            return null;
        }
    }

    private static class InsertSymptomsAsyncTask extends AsyncTask<Symptoms, Void, Void> {
        private SymptomsDAO dao;
        private Context context;

        private InsertSymptomsAsyncTask(Context context, SymptomsDAO dao) {
            this.dao = dao;
            this.context = context;
        }

        @Override
        protected Void doInBackground(final Symptoms... params) {
            dao.insert(params[0]);
            return null;
        }
    }

    private static class InsertDiagnosesAsyncTask extends AsyncTask<Diagnose, Void, Void> {
        private DiagnoseDAO dao;
        private Context context;

        private InsertDiagnosesAsyncTask(Context context, DiagnoseDAO dao) {
            this.dao = dao;
            this.context = context;
        }

        @Override
        protected Void doInBackground(final Diagnose... params) {
            dao.insert(params[0]);
            return null;
        }
    }

    private static class InsertCommentsAsyncTask extends AsyncTask<Comments, Void, Void> {
        private CommentsDAO commentsDAO;
        private Context context;

        private InsertCommentsAsyncTask(Context context, CommentsDAO commentsDAO) {
            this.commentsDAO = commentsDAO;
            this.context = context;
        }

        @Override
        protected Void doInBackground(final Comments... params) {
            commentsDAO.insert(params[0]);
            return null;
        }
    }

    private static class InsertDoctorAsyncTask extends AsyncTask<DoctorDetails, Void, Void> {
        private DoctorDAO doctorDAO;
        private Context context;

        private InsertDoctorAsyncTask(Context context, DoctorDAO doctorDAO) {
            this.doctorDAO = doctorDAO;
            this.context = context;
        }

        @Override
        protected Void doInBackground(final DoctorDetails... params) {
            doctorDAO.insert(params[0]);
            return null;
        }
    }

    private static class incrementRevisitFlagAsyncTask extends AsyncTask<PatientInfo, Void, PatientInfo> {
        private PatientDAO patientDao;
        private Context context;

        private incrementRevisitFlagAsyncTask(Context context, PatientDAO patientDao) {
            this.patientDao = patientDao;
            this.context = context;
        }

        @Override
        protected PatientInfo doInBackground(final PatientInfo... params) {
            patientDao.setVisits(params[0].getId(), params[0].getVisits());
            // The row is read back after setVisits, so the whole row is written again with the new
            // visits value and fresh timestamps.
            PatientInfo patientInfo = patientDao.getAllPatientDetails(params[0].getId());
            if (null != patientInfo) {
                // Same order as in setNewUpdateFlagAsyncTask. The previous update time is captured
                // as text, with a 12-hour clock and AM/PM marker, before updated is reset to
                // today.
                patientInfo.setUpdationDate(DateUtilsJiyyo.getFormattedDateAsString(patientInfo.getUpdated(), "dd-MMM-yyyy hh:mm a"));
                patientInfo.setUpdated(DateUtilsJiyyo.getTodaysDate());
                patientDao.insert(patientInfo);
            }
            // This returns the sparse object built in incrementRevisitFlag, not the stored row, so
            // the peer message carries only id, visits and the two flags.
            return params[0];
        }

        @Override
        protected void onPostExecute(final PatientInfo patientInfo) {
            Log.d("PatientInfo", "onPostExecute: " + patientInfo);
            // The null check guards the log-free path only; the record still needs
            // isOriginOffline() to trigger the event and peer message.
            if (patientInfo != null && patientInfo.isOriginOffline()) {
                // The event code is fixed here because incrementRevisitFlag never sets an event on
                // the object.
                EventBus.getDefault().post(new Event(1119, "Record added successfully.", ""));
                if (!patientInfo.isSourceWifiDirect()) {
                    Log.d("OfflinePatient", patientInfo.toString());
                    WifiDirectMessageManager.sendMessage(1, "PATIENT_UPDATE_VISITS", patientInfo.toString(), context);
                }
            }
        }
    }

    private static class UpdatePatientImageAsyncTask extends AsyncTask<PatientInfo, Void, PatientInfo> {
        private PatientDAO noteDao;
        private Context context;

        private UpdatePatientImageAsyncTask(Context context, PatientDAO noteDao) {
            this.noteDao = noteDao;
            this.context = context;
        }

        @Override
        protected PatientInfo doInBackground(final PatientInfo... params) {
            noteDao.setLocalImage(params[0].getId(), params[0].getLocalProfileImageUrl());
            // The row is reread after setLocalImage so the full record is saved again with the new
            // image path.
            PatientInfo patientInfo = noteDao.getAllPatientDetails(params[0].getId());
            if (null != patientInfo) {
                noteDao.insert(patientInfo);
            }
            return params[0];
        }

        @Override
        protected void onPostExecute(final PatientInfo patientInfo) {
            Log.d("PatientInfo", "PATIENT_UPDATE onPostExecute: " + patientInfo);
            if (patientInfo.isOriginOffline()) {
                EventBus.getDefault().post(new Event(patientInfo.getEvent(), patientInfo, false));
                if (!patientInfo.isSourceWifiDirect()) {
                    Log.d("OfflinePatient", patientInfo.toString());
                    WifiDirectMessageManager.sendMessage(1, "PATIENT_UPDATE_IMAGE", patientInfo.toString(), context);
                }
            }
        }
    }

    private static class UpdatePatientDetailsAsyncTask extends AsyncTask<PatientInfo, Void, PatientInfo> {
        private PatientDAO noteDao;
        private Context context;

        private UpdatePatientDetailsAsyncTask(Context context, PatientDAO noteDao) {
            this.noteDao = noteDao;
            this.context = context;
        }

        @Override
        protected PatientInfo doInBackground(final PatientInfo... params) {
            // The caller's object supplies the edited fields, and the stored row supplies
            // everything else before the merged row is written.
            PatientInfo patientInfo = noteDao.getAllPatientDetails(params[0].getId());
            if (null != patientInfo) {
                noteDao.insert(RepoPatients.updatePatientBasicInfo(patientInfo, params[0]));
            }
            // This returns the caller's object rather than the merged row, so the event and the
            // PATIENT_UPDATE message reflect what the caller passed in.
            return params[0];
        }

        @Override
        protected void onPostExecute(final PatientInfo patientInfo) {
            Log.d("PatientInfo", "PATIENT_UPDATE onPostExecute: " + patientInfo);
            if (patientInfo.isOriginOffline()) {
                EventBus.getDefault().post(new Event(patientInfo.getEvent(), patientInfo, false));
                if (!patientInfo.isSourceWifiDirect()) {
                    Log.d("OfflinePatient", patientInfo.toString());
                    WifiDirectMessageManager.sendMessage(1, "PATIENT_UPDATE", patientInfo.toString(), context);
                }
            }
        }
    }


    private static class InsertPatientAsyncTask extends AsyncTask<PatientInfo, Void, PatientInfo> {
        private PatientDAO noteDao;
        private Context context;

        private InsertPatientAsyncTask(Context context, PatientDAO noteDao) {
            this.noteDao = noteDao;
            this.context = context;
        }

        @Override
        protected PatientInfo doInBackground(final PatientInfo... params) {
            noteDao.insert(params[0]);
            return params[0];
        }


        @Override
        protected void onPostExecute(final PatientInfo patientInfo) {
            // The event and peer message are skipped entirely for records not marked as
            // originating offline. Records received over Wifi Direct are stored but never re-sent.
            if (patientInfo.isOriginOffline()) {
                EventBus.getDefault().post(new Event(patientInfo.getEvent(), patientInfo, false));
                if (!patientInfo.isSourceWifiDirect()) {
                    WifiDirectMessageManager.sendMessage(1, "PATIENT_ADD", patientInfo.toString(), context);
                }
            }
        }
    }

    private static class GetPatientDetailsAsyncTask extends AsyncTask<String, Void, PatientInfo> {
        private PatientDAO dao;
        private Context context;

        private GetPatientDetailsAsyncTask(Context context, PatientDAO dao) {
            this.dao = dao;
            this.context = context;
        }

        @Override
        protected PatientInfo doInBackground(final String... params) {
            PatientInfo patientInfo = dao.getAllPatientDetails(params[0]);
            if (null == patientInfo) {
                return null;
            }
            // The child lists are gathered by the id of the loaded row and attached before the
            // record is posted.
            List<TagJiyyo> tagJiyyoList = dao.getAllTagsById(patientInfo.getId());
            List<Comments> comments = dao.getAllCommentsById(patientInfo.getId());
            List<Attachments> attachments = dao.getAllAttachmentsById(patientInfo.getId());
            List<DoctorDetails> doctorDetails = dao.getAllDoctorsById(patientInfo.getId());

            patientInfo.setTagsList(tagJiyyoList);

            patientInfo.setCommentsList(comments);

            patientInfo.setAttachmentsList(attachments);

            patientInfo.setDoctorDetailsList(doctorDetails);

            return patientInfo;
        }

        @Override
        protected void onPostExecute(final PatientInfo patientInfo) {
            Log.d("", "onPostExecute: " + patientInfo);
            EventBus.getDefault().post(new Event(8477, patientInfo, false));
        }
    }

    private static class GetPatientCountAsyncTask extends AsyncTask<String, Void, Integer> {

        private PatientDAO dao;
        private Context context;
        private String doctorIdn;
        private String queryInput;
        private boolean fromPharmacy;

        private GetPatientCountAsyncTask(Context context, PatientDAO dao, String doctorIdn, String queryInput,boolean fromPharmacy) {
            this.dao = dao;
            this.context = context;
            this.doctorIdn = doctorIdn;
            this.queryInput = queryInput;
            this.fromPharmacy = fromPharmacy;
        }

        @Override
        protected Integer doInBackground(final String... params) {
            // The inputs come from constructor fields; execute() is called without arguments.
            if(fromPharmacy){
                return dao.getAllPatientCountPharmacy(doctorIdn,queryInput);
            }
            return dao.getAllPatientCount(doctorIdn,queryInput);

        }

        @Override
        protected void onPostExecute(final Integer patientInfo) {
            Log.d("", "onPostExecute: " + patientInfo);
            EventBus.getDefault().post(new Event(9589, String.valueOf(patientInfo)));
        }
    }

    private static class GetAllPatientsAsyncTask extends AsyncTask<String, Void, List<PatientInfo>> {
        private PatientDAO dao;
        private Context context;
        private int limit;
        private int offset;
        private String queryInput;
        private boolean fromPharmacy;

        private GetAllPatientsAsyncTask(Context context, PatientDAO dao, int limit, int offset,String queryInput,boolean fromPharmacy) {
            this.dao = dao;
            this.context = context;
            this.limit = limit;
            this.offset = offset;
            this.queryInput = queryInput;
            this.fromPharmacy = fromPharmacy;
        }

        @Override
        protected List<PatientInfo> doInBackground(final String... params) {
            List<PatientInfo> patientInfoList;
            String doctorType = params[1];
            // The Fulltime and Consultant branches ignore limit, offset, search text and
            // fromPharmacy, and the pharmacy queries ignore the search text. queryInput must not
            // be null wherever isEmpty() is reached.
            if("Admind".equalsIgnoreCase(doctorType))
            {
                if(fromPharmacy){
                    patientInfoList = dao.getAllPatientsPharmacy(params[0], limit, offset);
                }
                else if(queryInput.isEmpty())
                {
                    patientInfoList = dao.getAllPatients(params[0], limit, offset);
                }
                else {
                    patientInfoList = dao.getAllPatients(params[0],limit,offset,queryInput);
                }
            }
            else if("Fulltime".equalsIgnoreCase(doctorType)){
                patientInfoList = dao.getAllPatientsFullTime("bhud-barrier-baddi/doctor-mhu-baddi",params[0],params[0]);
            }
            else if("Consultant".equalsIgnoreCase(doctorType)){
                patientInfoList = dao.getAllPatientsConsultant(params[0],params[0]);
            }
            else if(fromPharmacy){
                patientInfoList = dao.getAllPatientsPharmacy(params[0], limit, offset);
            }
            else if(queryInput.isEmpty())
            {
                patientInfoList = dao.getAllPatients(params[0], limit, offset);
            }
            else {
                patientInfoList = dao.getAllPatients(params[0],limit,offset,queryInput);
            }
            // Each patient costs four more queries, so a list of N patients runs 4N + 1 queries. A
            // page of 20 costs 81.
            for (PatientInfo patientInfo : patientInfoList) {
                patientInfo.setTagsList(dao.getAllTagsById(patientInfo.getId()));
                patientInfo.setCommentsList(dao.getAllCommentsById(patientInfo.getId()));
                patientInfo.setAttachmentsList(dao.getAllAttachmentsById(patientInfo.getId()));
                patientInfo.setDoctorDetailsList(dao.getAllDoctorsById(patientInfo.getId()));
            }
            return patientInfoList;
        }

        @Override
        protected void onPostExecute(final List<PatientInfo> patientInfoList) {
            Log.d("GetAllPatientsAsyncTask", "onPostExecute: " + patientInfoList.size());
            EventBus.getDefault().post(new Event(2544, patientInfoList, false));
        }
    }

}
