package com.melvaLin;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * One row of the LocalPatientDataModel table. An id of 0 means the object is unsaved, and on
 * insert SQLite assigns the id.
 */
public class LocalPatientDataModel{
    private int id;

    private String uuid;

    private String addPatientRequest;

    private byte[] report;

    /**
     * id stays 0 until setId is called or the row is read back.
     */
    public LocalPatientDataModel(String addPatientRequest, byte[] report, String uuid) {
        this.addPatientRequest = addPatientRequest;
        this.report = report;
        this.uuid = uuid;
    }

    public String getAddPatientRequest() {
        return addPatientRequest;
    }

    public int getId() {
        return id;
    }

    public byte[] getReport() {
        return report;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAddPatientRequest(String addPatientRequest) {
        this.addPatientRequest = addPatientRequest;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setReport(byte[] report) {
        this.report = report;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Gson round trip for byte arrays. toJson writes a JSON array of numbers, for example {1, -2}
     * becomes "[1,-2]", and restore reads it back.
     */
    public static class ByteToGson{
        public static String saveResponse(byte[] response){
            return new Gson().toJson(response);

        }
        public static byte[] restore(String data){
            return new Gson().fromJson(data, new TypeToken<byte[]>(){}.getType());

        }
    }
}
