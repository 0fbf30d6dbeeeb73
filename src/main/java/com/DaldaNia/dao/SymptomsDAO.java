package com.DaldaNia.dao;

import androidx.lifecycle.LiveData;

import com.DaldaNia.Model.Symptoms;

import java.util.List;

public interface SymptomsDAO {
    void insert(Symptoms Symptoms);

    void update(Symptoms Symptoms);
    void delete(Symptoms Symptoms);

    /**
     * Despite its name, this returns a LiveData list of Symptoms.
     */
    LiveData<List<Symptoms>> getAllDoctors();
}
