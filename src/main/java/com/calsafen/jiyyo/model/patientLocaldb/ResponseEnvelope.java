/*
 * Holds a list of patient records; the constructor keeps only the item list and ignores the
 * status, message and paging arguments.
 */
package com.calsafen.jiyyo.model.patientLocaldb;

import java.util.List;

public class ResponseEnvelope {

    List<PatientRecord>items;

    public ResponseEnvelope(String status, String message, int statusCode, int page, int pageSize, List<PatientRecord> items) {
        this.items = items;
    }

    public List<PatientRecord> getItems() {
        return items;
    }

}
