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

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface ProviderApi {

    @POST("jws/patient/opd/addDoctorToPatient")
    Call<PaymentSuccessResponse> addDoctorToPatient(@Body AddPatient yourDTO);

    @PUT("jws/prescription/prescriptionCount")
    Call<PrescriptionCountResponse> countPrescriptions(@Body com.calsafen.jiyyo.care_provider.bean.PrescriptionCountRequest yourDTO);

    @POST("jws/payment/savePayment")
    Call<StringListResponse> savePayment(@Body PaymentModel yourDTO);

    /**
     * profileType is fixed to Doctor in the path, so this method cannot fetch questions for
     * another profile type.
     */
    @GET("/jws/getallquestions?profileType=Doctor")
    Call<GetFeedbackResponse> getFeedbackQuestions();

    /**
     * Takes the same seven strings in the same order as searchConsultingDoctors. Only the path
     * differs, so switching between them needs no change at call sites.
     */
    @GET("jws/data/getConsultatingDoctors?")
    Call<MainConsulantantBean> getConsultingDoctors(
            @Query("consultationType") String consultationType,
            @Query("doctorType") String doctorType,
            @Query("speciality") String speciality,
            @Query("city") String city,
            @Query("selectedPatientId") String selectedPatientId,
            @Query("groupId") String groupId,
            @Query("keyword") String keyword);

    @GET("/jws/data/searchConsultingDoctors")
    Call<MainConsulantantBean> searchConsultingDoctors(
            @Query("consultationType") String consultationType,
            @Query("doctorType") String doctorType,
            @Query("speciality") String speciality,
            @Query("city") String city,
            @Query("selectedPatientId") String selectedPatientId,
            @Query("groupId") String groupId,
            @Query("keyword") String keyword );

    @GET("/jws/payment/getAccountBalance?")
    Call<UserBalanceBean> getAccountBalance(@Query("userId") String userId);

    @GET("jws/labTest/getTestsList")
    Call<LabPayloadResponse> getLabTests(@Query("userId") String userId);

    /**
     * Shares its path with getStatesByPrefix. They differ only by the Content-Type and startsWith
     * arguments.
     */
    @GET("jws/getStates")
    Call<List<String>> getAllStates();

    /**
     * Shares its path with getDistrictsByPrefix. They differ only by the Content-Type and
     * startsWith arguments.
     */
    @GET("jws/getDistricts")
    Call<List<String>> getAllDistricts();

    @GET("jws/getStates")
    Call<List<String>> getStatesByPrefix(@Header("Content-Type") String contentType, @Query("startsWith") String prefix);

    @GET("jws/getDistricts")
    Call<List<String>> getDistrictsByPrefix(@Header("Content-Type") String contentType, @Query("startsWith") String prefix);

    @GET("jws/remoteOPDTransaction/isFollowupTxn?")
    Call<IsFollowBean> isFollowupTransaction(@Query("providerId") String providerId, @Query("patientId") String patientId, @Query("callerType") String callerType);

    @POST("jws/recordings/cloud/start?appId=YOUR_APP_ID")
    Call<Object> startCloudRecording(@Body EmptyRecord yourDTO);

    @POST("jws/recordings/cloud/stop")
    Call<Object> stopCloudRecording(@Body EmptyEntry yourDTO);

}
