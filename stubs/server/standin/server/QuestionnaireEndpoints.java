/*
 * Part of the stand-in server (see StandInServer): the questionnaire server's endpoints, which the
 * app reaches through com.dorvino.network.ApiService under the setting jiyyo.questionnaire.url
 * (".../jws/"). Clinical trials, their questionnaires and questions, questionnaires shared with
 * patients and the answers filled in are stored as they are sent; the get calls answer from them in
 * the shapes of the app's com.dorvino.model classes ({"success": .., "payload": [[rows]]}; an add,
 * edit or delete answers {"success": true, "message": [text]}).
 * Also the app server's research questionnaire paths (jws/icmrquestionnaire/* and
 * jws/data/questionnaire/*, read by QuestionnaireManager): the table "researchQuestionnaires" holds
 * the questionnaires offered (rows {"projectCode", "questionnaire": JSON text}; whoever runs the server
 * puts them there, as the research team's portal would), answers are kept as they are saved.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class QuestionnaireEndpoints {

    private static final String P = "jws/";

    /** The kinds of question the question editor offers (the server's catalogue). */
    private static final String[] QUESTION_TYPES = {"Text", "Numeric", "Boolean", "Slider", "Categorical"};

    private QuestionnaireEndpoints() {
    }

    static void register(StandInServer s) {
        registerResearch(s, "jws/icmrquestionnaire/");
        registerResearch(s, "jws/data/questionnaire/");
        List<JsonObject> types = s.table("questionTypes");
        synchronized (types) {
            if (types.isEmpty()) {
                for (String t : QUESTION_TYPES) {
                    JsonObject o = new JsonObject();
                    o.addProperty("name", t);
                    types.add(o);
                }
            }
        }

        // clinical trials
        s.on(P + "clinicalTrial/addClinicalTrial", c -> added(s.table("clinicalTrials"), c.json(), "Clinical trial added"));
        s.on(P + "clinicalTrial/editClinicalTrial", c -> edited(s.table("clinicalTrials"), c, "Clinical trial updated"));
        s.on(P + "clinicalTrial/deleteClinicalTrial", c -> deleted(s.table("clinicalTrials"), c, "Clinical trial deleted"));
        s.on(P + "clinicalTrial/getClinicalTrialByUserId",
                c -> nested(where(s.table("clinicalTrials"), "addedByUserId", c.query.get("userId"))));
        s.on(P + "clinicalTrial/getClinicalTrialByUserIdAndPatientId", c -> {
            // the doctor's trials that hold a questionnaire shared with this patient
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject trial : where(s.table("clinicalTrials"), "addedByUserId", c.query.get("userId"))) {
                for (JsonObject share : where(s.table("sharedQuestionnaires"), "connectedPatient", c.query.get("patientId"))) {
                    JsonObject q = byId(s.table("questionnaires"), str(share, "questionnaireId"));
                    if (q != null && str(trial, "id").equals(str(q, "clinicalTrialId"))) {
                        out.add(trial);
                        break;
                    }
                }
            }
            return nested(out);
        });

        // questionnaires of a trial
        s.on(P + "questionnaire/addQuestionnaire", c -> added(s.table("questionnaires"), c.json(), "Questionnaire added"));
        s.on(P + "questionnaire/editQuestionnaire", c -> edited(s.table("questionnaires"), c, "Questionnaire updated"));
        s.on(P + "questionnaire/deleteQuestionnaire", c -> deleted(s.table("questionnaires"), c, "Questionnaire deleted"));
        s.on(P + "questionnaire/getQuestionnaireByUserId", c -> {
            List<JsonObject> rows = where(s.table("questionnaires"), "addedByUserId", c.query.get("userId"));
            String trial = c.query.get("clinicalTrialId");
            return nested(trial == null ? rows : where(rows, "clinicalTrialId", trial));
        });

        // questions of a questionnaire
        s.on(P + "questionType/getAllQuestionType", c -> StandInServer.Reply.ok(StandInServer.array(s.table("questionTypes"))));
        s.on(P + "question/addQuestion", c -> added(s.table("questions"), c.json(), "Question added"));
        s.on(P + "question/editQuestion", c -> edited(s.table("questions"), c, "Question updated"));
        s.on(P + "question/deleteQuestion", c -> deleted(s.table("questions"), c, "Question deleted"));
        s.on(P + "question/getQuestionsByUserId", c -> nested(where(where(s.table("questions"),
                "addedByUserId", c.query.get("userId")), "questionnaireId", c.query.get("questionnaireId"))));

        // a questionnaire shared with a patient
        s.on(P + "doctorRequestToPatient/addDoctorPatientQuestionnaire",
                c -> added(s.table("sharedQuestionnaires"), c.json(), "Questionnaire shared"));
        s.on(P + "doctorRequestToPatient/getDoctorPatientQuestionnaire", c -> {
            List<JsonObject> rows = where(where(s.table("sharedQuestionnaires"),
                    "connectedPatient", c.query.get("connectedPatient")), "connectedDoctor", c.query.get("connectedDoctor"));
            String trial = c.query.get("clinicalTrialId");
            if (trial == null || trial.isEmpty()) {
                return nested(rows);
            }
            List<JsonObject> inTrial = new ArrayList<>();
            for (JsonObject r : rows) {
                JsonObject q = byId(s.table("questionnaires"), str(r, "questionnaireId"));
                if (q != null && trial.equals(str(q, "clinicalTrialId"))) {
                    inTrial.add(r);
                }
            }
            return nested(inTrial);
        });

        // the patient's answers
        s.on(P + "patientQuestionnaireData/saveQuestionnaireData", c -> {
            JsonObject body = c.json();
            if (body.has("id") && byId(s.table("filledQuestionnaires"), str(body, "id")) != null) {
                JsonObject row = byId(s.table("filledQuestionnaires"), str(body, "id"));
                for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                    row.add(e.getKey(), e.getValue());
                }
                return message("Questionnaire updated");
            }
            // the session lists show the questionnaire's name under "questionaireName"
            JsonObject q = byId(s.table("questionnaires"), str(body, "questionnaireId"));
            body.addProperty("questionaireId", str(body, "questionnaireId"));
            body.addProperty("questionaireName", q == null ? "" : str(q, "name"));
            return added(s.table("filledQuestionnaires"), body, "Questionnaire saved");
        });
        s.on(P + "patientQuestionnaireData/getPastFilledData", c -> nested(where(where(where(s.table("filledQuestionnaires"),
                "patientId", c.query.get("patientId")), "doctorId", c.query.get("doctorId")),
                "questionnaireId", c.query.get("questionnaireId"))));
        s.on(P + "patientQuestionnaireData/getConnectedDoctors", c -> {
            List<JsonObject> out = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (JsonObject share : where(s.table("sharedQuestionnaires"), "connectedPatient", c.query.get("patientId"))) {
                String doctor = str(share, "connectedDoctor");
                if (seen.contains(doctor)) {
                    continue;
                }
                seen.add(doctor);
                JsonObject d = new JsonObject();
                d.addProperty("patientId", str(share, "connectedPatient"));
                d.addProperty("connectedDoctorId", doctor);
                d.addProperty("connectedDoctorName", share.has("connectedDoctorName") ? str(share, "connectedDoctorName") : doctor);
                out.add(d);
            }
            return nested(out);
        });
    }

    /** The research questionnaire paths, once under "jws/icmrquestionnaire/" and once under "jws/data/questionnaire/". */
    static void registerResearch(StandInServer s, String base) {
        boolean icmr = base.contains("icmr");
        s.on(base + "getQuestionnaires", c -> {
            JsonObject map = new JsonObject();
            for (JsonObject q : new ArrayList<>(s.table("researchQuestionnaires"))) {
                map.addProperty(str(q, "projectCode"), str(q, "questionnaire"));
            }
            JsonObject model = new JsonObject();
            model.add("projectQuestionnaireJsonMap", map);
            JsonArray payload = new JsonArray();
            payload.add(model);
            return StandInServer.Reply.ok(payload);
        });
        s.on(base + "saveQuestionnaireAnswers", c -> {
            JsonObject body = c.json();
            List<JsonObject> answers = s.table("researchAnswers");
            synchronized (answers) {
                // one answer record per patient and project: a new save replaces the earlier one
                answers.removeIf(r -> str(r, "patientId").equals(str(body, "patientId"))
                        && str(r, "projectCode").equals(str(body, "projectCode")));
            }
            body.addProperty("id", UUID.randomUUID().toString().replace("-", ""));
            answers.add(body);
            JsonArray payload = new JsonArray();
            payload.add(body.deepCopy());
            return StandInServer.Reply.ok(payload);
        });
        s.on(base + "getQuestionnaireAnswers", c -> {
            List<JsonObject> rows = where(s.table("researchAnswers"), "patientId", str(c.json(), "patientId"));
            JsonArray payload = new JsonArray();
            // the research screen reads one record, the others a list of records; a patient with no
            // answers saved gets an empty record or an empty list
            payload.add(icmr ? (rows.isEmpty() ? new JsonObject() : rows.get(0).deepCopy()) : StandInServer.array(rows));
            return StandInServer.Reply.ok(payload);
        });
        s.on(base + "generateDataFile", c -> {
            JsonObject body = c.json();
            List<JsonObject> rows = where(s.table("researchAnswers"), "projectCode", str(body, "projectCode"));
            JsonObject file = new JsonObject();
            file.addProperty("projectCode", str(body, "projectCode"));
            file.addProperty("records", rows.size());
            JsonArray payload = new JsonArray();
            payload.add(file);
            return StandInServer.Reply.ok(payload);
        });
        if (icmr) {
            s.on(base + "getLabForm", c -> {
                JsonArray payload = new JsonArray();
                for (JsonObject f : new ArrayList<>(s.table("researchLabForms"))) {
                    payload.add(f.deepCopy());
                }
                return StandInServer.Reply.ok(payload);
            });
        }
    }

    private static StandInServer.Reply added(List<JsonObject> table, JsonObject row, String text) {
        row.addProperty("id", UUID.randomUUID().toString().replace("-", ""));
        row.addProperty("created", String.valueOf(System.currentTimeMillis()));
        table.add(row);
        return message(text);
    }

    private static StandInServer.Reply edited(List<JsonObject> table, StandInServer.Call c, String text) {
        JsonObject row = byId(table, c.query.get("id"));
        if (row == null) {
            return failed("No record with id " + c.query.get("id"));
        }
        for (Map.Entry<String, JsonElement> e : c.json().entrySet()) {
            row.add(e.getKey(), e.getValue());
        }
        return message(text);
    }

    private static StandInServer.Reply deleted(List<JsonObject> table, StandInServer.Call c, String text) {
        JsonObject row = byId(table, c.query.get("id"));
        if (row == null) {
            return failed("No record with id " + c.query.get("id"));
        }
        table.remove(row);
        return message(text);
    }

    /** {"success": true, "message": [text]}, as com.dorvino.model.ApiResponse reads it */
    private static StandInServer.Reply message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        JsonArray m = new JsonArray();
        m.add(text);
        o.add("message", m);
        return new StandInServer.Reply(200, o.toString());
    }

    /** {"success": false, "error": text} */
    private static StandInServer.Reply failed(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("error", text);
        return new StandInServer.Reply(200, o.toString());
    }

    /** The rows as the one inner list of a list of lists. */
    private static StandInServer.Reply nested(List<JsonObject> rows) {
        JsonArray outer = new JsonArray();
        outer.add(StandInServer.array(rows));
        return StandInServer.Reply.ok(outer);
    }

    private static List<JsonObject> where(List<JsonObject> rows, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (rows) {
            for (JsonObject r : rows) {
                if (value != null && value.equals(str(r, key))) {
                    out.add(r);
                }
            }
        }
        return out;
    }

    private static JsonObject byId(List<JsonObject> rows, String id) {
        List<JsonObject> found = where(rows, "id", id);
        return found.isEmpty() ? null : found.get(0);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
