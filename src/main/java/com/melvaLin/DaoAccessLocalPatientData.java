package com.melvaLin;

/**
 * Data access for rows of the LocalPatientDataModel table.
 */
public interface DaoAccessLocalPatientData {
    //LOCAL PATIENT databases
    void insertLocalPatientRequest(LocalPatientDataModel localPatientRequest);


    LocalPatientDataModel getTopRow();

    /**
     * Row count returned as text.
     */
    String getRows();

    LocalPatientDataModel getRequest(int id);

    void updatePatientDataModel(

            String addPatientRequest,
            byte[] report,
            int id
    );

    /**
     * Deletes by uuid rather than id, so every row sharing that uuid is removed.
     */
    void deleteSingleRow(String uuid);


    void deleteAllRows();
}
