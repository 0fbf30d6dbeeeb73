package com.dalvetec.dao;

/**
 * Write operations shared by the data access objects, one entity type each.
 */
public interface BaseDAO<T>
{
    void delete(T entity);
    void insert(T entity);
    /**
     * This takes varargs, so a call with no entities at all is legal.
     */
    void insertOrUpdate(T... entities);
    void update(T entity);
}
