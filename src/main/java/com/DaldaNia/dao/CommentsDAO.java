package com.DaldaNia.dao;

import com.DaldaNia.Model.Comments;

/**
 * Comments on patients kept offline in the comments table.
 */
public interface CommentsDAO {
    void insert(Comments comments);
}
