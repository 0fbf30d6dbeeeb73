package com.DaldaNia;

import com.calsafen.jiyyo.model.bean.MyPatientsBean;

import java.util.List;

/**
 * Single-method callback that receives a list of patients.
 */
public interface OfflineData {
   void getOfflinePatients(List<MyPatientsBean> patients);
}
