package com.DaldaNia.dao;

import com.DaldaNia.Model.Attachments;

/**
 * Files attached to patients, kept offline in the attachments table.
 */
public interface AttachementsDAO {
    void insert(Attachments attachments);
}
