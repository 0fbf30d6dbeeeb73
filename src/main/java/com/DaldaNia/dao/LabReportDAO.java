package com.DaldaNia.dao;

import com.calsafen.jiyyo.lab.report.LabReport;

import java.util.List;

/**
 * Unlike the other lab and patient DAOs, this interface does not extend BaseDAO.
 */
public interface LabReportDAO  {
    void insert(LabReport lab);

    void update(LabReport lab);
    void delete(LabReport lab);

    /**
     * All five parameters are Strings, so a swapped argument still compiles. Callers must keep the
     * order id, status, items, testName, reportingTime.
     */
    void updateStatusAndItems(String id,String status,String items,String testName,String reportingTime);

    void markReportAsDeleted(String id);

    List<LabReport> getAllReportsPayload(int offsetCount, int pageSize);

    List<LabReport> getAllPendingReportsPayload(int offsetCount, int pageSize);

    /**
     * Overload without paging arguments, so it has no offset or page limit.
     */
    List<LabReport> getAllPendingReportsPayload();

    int getCountPendingRecordsForSync(String providerId);

    LabReport getReportPayload(String id);

    int getAllLabReportsCount();

    int getAllPendingLabReportsCount();

    void updateReportStatusToReadyOrPending(String id, String status);

    void markReportAsDeletedByBillId(String billId);

    List<LabReport> getOfflineLabReportList();

    void clearOfflineFlags(String id);

    void markLabReportDeleted(String id);

    public String getTopReportUpdationTimeStamp(int limit);
}
