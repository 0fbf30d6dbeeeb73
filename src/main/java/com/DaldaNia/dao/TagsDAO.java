package com.DaldaNia.dao;

import com.DaldaNia.Model.TagJiyyo;

/**
 * Tags of patients kept offline in the tags table.
 */
public interface TagsDAO {
    void insert(TagJiyyo tagJiyyo);
}
