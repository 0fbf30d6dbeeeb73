package com.DaldaNia.dao;

import androidx.lifecycle.LiveData;

import com.DaldaNia.Model.Diagnose;

import java.util.List;

/**
 * Diagnoses of patients kept offline in the diagnose table.
 */
public interface DiagnoseDAO {
    void insert(Diagnose diagnose);

    void update(Diagnose diagnose);

    void delete(Diagnose diagnose);

    LiveData<List<Diagnose>> getAllDiagnose();
}
