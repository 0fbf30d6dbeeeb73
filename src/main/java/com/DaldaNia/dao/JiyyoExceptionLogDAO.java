package com.DaldaNia.dao;

import com.DaldaNia.Model.JiyyoExceptionLog;
import com.dalvetec.dao.BaseDAO;

import java.util.List;

/**
 * Adds insert, a sync listing and deletion by id on top of BaseDAO.
 */
public interface JiyyoExceptionLogDAO extends BaseDAO<JiyyoExceptionLog> {
    void insert(JiyyoExceptionLog note);

    List<JiyyoExceptionLog> getAllOfflineRecordsForSync();

    void deleteById(String id);
}
