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

import m.b;
import m.q.a;
import m.q.k_2;
import m.q.o;
import m.q.u;

public interface ApiService {

    @k_2({"Content-Type: application/json"})
    @o("clinicalTrial/addClinicalTrial")
    b<ApiResponse> addClinicalTrial(@a String header);

    @k_2({"Content-Type: application/json"})
    @o("clinicalTrial/editClinicalTrial")
    b<ApiResponse> editClinicalTrial(@a String header, @u Map<String, String> parma);

    @k_2({"Content-Type: application/json"})
    @o("question/addQuestion")
    b<ApiResponse> addQuestion(@a String header);

    @k_2({"Content-Type: application/json"})
    @o("question/editQuestion")
    b<ApiResponse> editQuestion(@a String header, @u Map<String, String> parma);

    @k_2({"Content-Type: application/json"})
    @o("question/deleteQuestion")
    b<ApiResponse> deleteQuestion(@u Map<String, String> parma);

    @k_2({"Content-Type: application/json"})
    @o("questionnaire/addQuestionnaire")
    b<ApiResponse> addQuestionnaire(@a String header);

    @k_2({"Content-Type: application/json"})
    @o("questionnaire/editQuestionnaire")
    b<ApiResponse> editQuestionnaire(@a String header, @u Map<String, String> parma);

    @k_2({"Content-Type: application/json"})
    @o("questionnaire/deleteQuestionnaire")
    b<ApiResponse> deleteQuestionnaire(@u Map<String, String> header);

    @k_2({"Content-Type: application/json"})
    @o("clinicalTrial/deleteClinicalTrial")
    b<ApiResponse> deleteClinicalTrial(@u Map<String, String> header);

    @k_2({"Content-Type: application/json"})
    @o("doctorRequestToPatient/addDoctorPatientQuestionnaire")
    b<ApiResponse> addDoctorPatientQuestionnaire(@a String header);

    @k_2({"Content-Type: application/json"})
    @o("patientQuestionnaireData/saveQuestionnaireData")
    b<ApiResponse> saveQuestionnaireData(@a String header);

    @k_2({"Content-Type: application/json"})
    @o("questionnaire/getQuestionnaireByUserId")
    b<QuestionnaireResponse> getQuestionnaireByUserId(@u Map<String, String> parma);

    @k_2({"Content-Type: application/json"})
    @o("questionType/getAllQuestionType")
    b<QuestionTypesResponse> getAllQuestionType(@u Map<String, String> parma);

    @k_2({"Content-Type: application/json"})
    @o("question/getQuestionsByUserId")
    b<QuestionsResponse> getQuestionsByUserId(@u Map<String, String> parma);

    @k_2({"Content-Type: application/json"})
    @o("clinicalTrial/getClinicalTrialByUserId")
    b<ClinicalTrialResponse> getClinicalTrialByUserId(@u Map<String, String> parma);

    @k_2({"Content-Type: application/json"})
    @o("clinicalTrial/getClinicalTrialByUserIdAndPatientId")
    b<ClinicalTrialResponse> getClinicalTrialByUserIdAndPatientId(@u Map<String, String> parma);

    @k_2({"Content-Type: application/json"})
    @o("doctorRequestToPatient/getDoctorPatientQuestionnaire")
    b<DoctorPatientQuestionnaireResponse> getDoctorPatientQuestionnaire(@u Map<String, String> parma);

    @k_2({"Content-Type: application/json"})
    @o("patientQuestionnaireData/getConnectedDoctors")
    b<ConnectedDoctorsResponse> getConnectedDoctors(@u Map<String, String> parma);

    @k_2({"Content-Type: application/json"})
    @o("patientQuestionnaireData/getPastFilledData")
    b<PastFilledDataResponse> getPastFilledData(@u Map<String, String> parma);
}
