package com.DaldaNia.Model;

/**
 * An error or alert logged on the device (`JiyyoExceptionLog` table, keyed by an id made here),
 * uploaded later by BulkInsertJiyyoExceptionLog.
 */
public class JiyyoExceptionLog extends BaseDBModel {
    private String id = com.calsafen.jiyyo.model.utils.AppUtils.generateShortId();
    private String subject;
    private String message;

    public JiyyoExceptionLog() {
    }

    public JiyyoExceptionLog(String subject, String message) {
        this.subject = subject;
        this.message = message;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
