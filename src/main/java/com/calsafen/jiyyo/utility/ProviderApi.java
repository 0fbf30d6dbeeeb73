package com.calsafen.jiyyo.utility;

import com.calsafen.jiyyo.care_provider.bean.GetFeedbackResponse;
import com.calsafen.jiyyo.care_provider.bean.IsFollowBean;
import com.calsafen.jiyyo.care_provider.bean.MainConsulantantBean;
import com.calsafen.jiyyo.care_provider.bean.PaymentModel;
import com.calsafen.jiyyo.care_provider.bean.PaymentSuccessResponse;
import com.calsafen.jiyyo.care_provider.bean.PrescriptionCountResponse;
import com.calsafen.jiyyo.care_provider.bean.UserBalanceBean;
import com.calsafen.jiyyo.lab.LabPayloadResponse;
import com.calsafen.jiyyo.model.AddPatient;
import com.calsafen.jiyyo.model.bean.EmptyEntry;
import com.calsafen.jiyyo.model.bean.EmptyRecord;
import com.payment.StringListResponse;

import java.util.List;

import m.b;
import m.q.a;
import m.q.f_2;
import m.q.i_2;
import m.q.o;
import m.q.p;
import m.q.t;

public interface ProviderApi {

    @o("jws/patient/opd/addDoctorToPatient")
    b<PaymentSuccessResponse> addDoctorToPatient(@a AddPatient yourDTO);

    @p("jws/prescription/prescriptionCount")
    b<PrescriptionCountResponse> countPrescriptions(@a com.calsafen.jiyyo.care_provider.bean.PrescriptionCountRequest yourDTO);

    @o("jws/payment/savePayment")
    b<StringListResponse> savePayment(@a PaymentModel yourDTO);

    /**
     * profileType is fixed to Doctor in the path, so this method cannot fetch questions for
     * another profile type.
     */
    @f_2("/jws/getallquestions?profileType=Doctor")
    b<GetFeedbackResponse> getFeedbackQuestions();

    /**
     * Takes the same seven strings in the same order as searchConsultingDoctors. Only the path
     * differs, so switching between them needs no change at call sites.
     */
    @f_2("jws/data/getConsultatingDoctors?")
    b<MainConsulantantBean> getConsultingDoctors(
            @t("consultationType") String consultationType,
            @t("doctorType") String doctorType,
            @t("speciality") String speciality,
            @t("city") String city,
            @t("selectedPatientId") String selectedPatientId,
            @t("groupId") String groupId,
            @t("keyword") String keyword);

    @f_2("/jws/data/searchConsultingDoctors")
    b<MainConsulantantBean> searchConsultingDoctors(
            @t("consultationType") String consultationType,
            @t("doctorType") String doctorType,
            @t("speciality") String speciality,
            @t("city") String city,
            @t("selectedPatientId") String selectedPatientId,
            @t("groupId") String groupId,
            @t("keyword") String keyword );

    @f_2("/jws/payment/getAccountBalance?")
    b<UserBalanceBean> getAccountBalance(@t("userId") String userId);

    @f_2("jws/labTest/getTestsList")
    b<LabPayloadResponse> getLabTests(@t("userId") String userId);

    /**
     * Shares its path with getStatesByPrefix. They differ only by the Content-Type and startsWith
     * arguments.
     */
    @f_2("jws/getStates")
    b<List<String>> getAllStates();

    /**
     * Shares its path with getDistrictsByPrefix. They differ only by the Content-Type and
     * startsWith arguments.
     */
    @f_2("jws/getDistricts")
    b<List<String>> getAllDistricts();

    @f_2("jws/getStates")
    b<List<String>> getStatesByPrefix(@i_2("Content-Type") String contentType, @t("startsWith") String prefix);

    @f_2("jws/getDistricts")
    b<List<String>> getDistrictsByPrefix(@i_2("Content-Type") String contentType, @t("startsWith") String prefix);

    @f_2("jws/remoteOPDTransaction/isFollowupTxn?")
    b<IsFollowBean> isFollowupTransaction(@t("providerId") String providerId, @t("patientId") String patientId, @t("callerType") String callerType);

    @o("jws/recordings/cloud/start?appId=YOUR_APP_ID")
    b<Object> startCloudRecording(@a EmptyRecord yourDTO);

    @o("jws/recordings/cloud/stop")
    b<Object> stopCloudRecording(@a EmptyEntry yourDTO);

}
