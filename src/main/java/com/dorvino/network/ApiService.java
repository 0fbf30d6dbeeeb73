/*
 * Declares the Retrofit endpoints of the questionnaire backend; each method maps to a relative
 * POST path resolved against ApiClient's base URL and returns a Call that runs only once executed
 * or enqueued. Add, edit and save methods send a caller-built JSON string as the body, edit,
 * delete and lookup methods pass parameters through a map as the URL query string, and Gson parses
 * each result into the matching response class.
 */
package com.dorvino.network;

import com.dorvino.model.ApiResponse;
import com.dorvino.model.ClinicalTrialResponse;
import com.dorvino.model.ConnectedDoctorsResponse;
import com.dorvino.model.DoctorPatientQuestionnaireResponse;
import com.dorvino.model.PastFilledDataResponse;
import com.dorvino.model.QuestionnaireResponse;
import com.dorvino.model.QuestionTypesResponse;
import com.dorvino.model.QuestionsResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface ApiService {

    /**
     * The body String goes out as-is through the scalars converter, so the caller supplies valid
     * JSON; the header only labels it.
     */
    @Headers({"Content-Type: application/json"})
    @POST("clinicalTrial/addClinicalTrial")
    Call<ApiResponse> addClinicalTrial(@Body String header);

    /**
     * Edit calls pair the new JSON body with query parameters from the map, each entry appended to
     * the URL as an encoded key=value pair.
     */
    @Headers({"Content-Type: application/json"})
    @POST("clinicalTrial/editClinicalTrial")
    Call<ApiResponse> editClinicalTrial(@Body String header, @QueryMap Map<String, String> parma);

    @Headers({"Content-Type: application/json"})
    @POST("question/addQuestion")
    Call<ApiResponse> addQuestion(@Body String header);

    @Headers({"Content-Type: application/json"})
    @POST("question/editQuestion")
    Call<ApiResponse> editQuestion(@Body String header, @QueryMap Map<String, String> parma);

    /**
     * Delete endpoints carry no body: the item to remove is named only through the query map,
     * although the JSON content type is still declared.
     */
    @Headers({"Content-Type: application/json"})
    @POST("question/deleteQuestion")
    Call<ApiResponse> deleteQuestion(@QueryMap Map<String, String> parma);

    @Headers({"Content-Type: application/json"})
    @POST("questionnaire/addQuestionnaire")
    Call<ApiResponse> addQuestionnaire(@Body String header);

    @Headers({"Content-Type: application/json"})
    @POST("questionnaire/editQuestionnaire")
    Call<ApiResponse> editQuestionnaire(@Body String header, @QueryMap Map<String, String> parma);

    @Headers({"Content-Type: application/json"})
    @POST("questionnaire/deleteQuestionnaire")
    Call<ApiResponse> deleteQuestionnaire(@QueryMap Map<String, String> header);

    @Headers({"Content-Type: application/json"})
    @POST("clinicalTrial/deleteClinicalTrial")
    Call<ApiResponse> deleteClinicalTrial(@QueryMap Map<String, String> header);

    @Headers({"Content-Type: application/json"})
    @POST("doctorRequestToPatient/addDoctorPatientQuestionnaire")
    Call<ApiResponse> addDoctorPatientQuestionnaire(@Body String header);

    @Headers({"Content-Type: application/json"})
    @POST("patientQuestionnaireData/saveQuestionnaireData")
    Call<ApiResponse> saveQuestionnaireData(@Body String header);

    /**
     * Lookups are also POSTs with no body; a map holding one entry k=v yields the query string
     * ?k=v, and a null key or value in the map makes Retrofit throw when the request is built.
     */
    @Headers({"Content-Type: application/json"})
    @POST("questionnaire/getQuestionnaireByUserId")
    Call<QuestionnaireResponse> getQuestionnaireByUserId(@QueryMap Map<String, String> parma);

    /**
     * Returns a flat list of type names, not the nested lists the other lookups use.
     */
    @Headers({"Content-Type: application/json"})
    @POST("questionType/getAllQuestionType")
    Call<QuestionTypesResponse> getAllQuestionType(@QueryMap Map<String, String> parma);

    @Headers({"Content-Type: application/json"})
    @POST("question/getQuestionsByUserId")
    Call<QuestionsResponse> getQuestionsByUserId(@QueryMap Map<String, String> parma);

    @Headers({"Content-Type: application/json"})
    @POST("clinicalTrial/getClinicalTrialByUserId")
    Call<ClinicalTrialResponse> getClinicalTrialByUserId(@QueryMap Map<String, String> parma);

    @Headers({"Content-Type: application/json"})
    @POST("clinicalTrial/getClinicalTrialByUserIdAndPatientId")
    Call<ClinicalTrialResponse> getClinicalTrialByUserIdAndPatientId(@QueryMap Map<String, String> parma);

    @Headers({"Content-Type: application/json"})
    @POST("doctorRequestToPatient/getDoctorPatientQuestionnaire")
    Call<DoctorPatientQuestionnaireResponse> getDoctorPatientQuestionnaire(@QueryMap Map<String, String> parma);

    /**
     * Both patientQuestionnaireData lookups answer with their own envelope, each holding a nested
     * payload that callers index twice.
     */
    @Headers({"Content-Type: application/json"})
    @POST("patientQuestionnaireData/getConnectedDoctors")
    Call<ConnectedDoctorsResponse> getConnectedDoctors(@QueryMap Map<String, String> parma);

    @Headers({"Content-Type: application/json"})
    @POST("patientQuestionnaireData/getPastFilledData")
    Call<PastFilledDataResponse> getPastFilledData(@QueryMap Map<String, String> parma);
}
