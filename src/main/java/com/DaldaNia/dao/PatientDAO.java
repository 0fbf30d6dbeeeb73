package com.DaldaNia.dao;

import androidx.lifecycle.LiveData;

import com.DaldaNia.Model.Attachments;
import com.DaldaNia.Model.Comments;
import com.DaldaNia.Model.Diagnose;
import com.DaldaNia.Model.DoctorDetails;
import com.DaldaNia.Model.PatientInfo;
import com.DaldaNia.Model.Symptoms;
import com.DaldaNia.Model.TagJiyyo;
import com.dalvetec.dao.BaseDAO;

import java.util.List;

/**
 * One DAO for PatientInfo and the related DoctorDetails, Comments, Diagnose, Symptoms, Attachments
 * and TagJiyyo records. insert, update and delete are overloaded by parameter type, so the
 * argument's static type picks which method runs.
 */
public interface PatientDAO extends BaseDAO<PatientInfo> {
    void insert(PatientInfo patientInfo);

    void update(PatientInfo patient);

    void delete(PatientInfo patient);

    void markPatientDeleted(String id);

    public String getTopPatientTimeStamp(String providerId, int limit);

    List<PatientInfo> getAllPatientsPharmacy(String providerId, int offsetCount, int pageSize);

    List<PatientInfo> getAllPatients();

    List<Attachments> getAllAttachments();

    int getCountPendingRecordsForSync(String providerId);

    PatientInfo getAllPatientDetails(String id);

    List<Attachments> getAllAttachmentsById(String id);

    void insert(DoctorDetails doctorDetails);

    void update(DoctorDetails doctorDetails);
    void delete(DoctorDetails doctorDetails);

    /**
     * getAllDoctors, getAllDiagnose and getAllSymptoms return LiveData. The other reads return
     * plain lists.
     */
    LiveData<List<DoctorDetails>> getAllDoctors();
    List<DoctorDetails> getAllDoctorsById(String id);

    void insert(Comments doctorDetails);

    void update(Comments doctorDetails);
    void delete(Comments doctorDetails);

    List<Comments> getAllComments();

    List<Comments> getAllCommentsById(String id);

    void insert(Diagnose doctorDetails);

    void update(Diagnose doctorDetails);
    void delete(Diagnose doctorDetails);

    LiveData<List<Diagnose>> getAllDiagnose();

    void insert(Symptoms symptoms);

    void update(Symptoms symptoms);
    void delete(Symptoms symptoms);


    LiveData<List<Symptoms>> getAllSymptoms();

    /**
     * setNewUpdated and setLastPrescriptionDate return an int. setLocalImage and setVisits return
     * nothing.
     */
    int setNewUpdated(String id, String updated);
    void setLocalImage(String patientId, String thumbPath);

    void setVisits(String patientId, String visits);

    void insert(Attachments doctorDetails);

    void update(Attachments doctorDetails);
    void delete(Attachments doctorDetails);

    void insert(TagJiyyo doctorDetails);

    void update(TagJiyyo doctorDetails);
    void delete(TagJiyyo doctorDetails);

    List<TagJiyyo> getAllTags();

    List<TagJiyyo> getAllTagsById(String id);

    List<PatientInfo> getOfflinePatientList();

    void clearOfflineFlags(String id);

    List<PatientInfo> getAllPatients(String providerId, int offsetCount, int pageSize);

    /**
     * The date is a boxed Long, so null can be passed.
     */
    int setLastPrescriptionDate(String patientId, Long lastPrescriptionDate);

    /**
     * Overloads of getAllPatients differ only by the trailing searchText, so the argument count
     * picks the variant.
     */
    List<PatientInfo> getAllPatients(String providerId, int offsetCount, int pageSize, String searchText);

    int getAllPatientCount(String providerId, String all);

    List<PatientInfo> getAllPatientsFullTime(String orderByUpdate, String searchText, String providerId);

    List<PatientInfo> getAllPatientsConsultant(String providerId, String searchText);

    int getAllPatientCountPharmacy(String providerId, String searchString);

}
