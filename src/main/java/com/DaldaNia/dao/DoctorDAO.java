package com.DaldaNia.dao;

import androidx.lifecycle.LiveData;

import com.DaldaNia.Model.DoctorDetails;

import java.util.List;

/**
 * Insert, delete, update, and a watched list of all doctors.
 */
public interface DoctorDAO {
    void insert(DoctorDetails note);

    void delete(DoctorDetails note);

    void update(DoctorDetails doctorAuthSuccess);

    LiveData<List<DoctorDetails>> getAllDoctors();
}
