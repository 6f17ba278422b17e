package com.zenrotor.mall.dblite;

import com.j256.ormlite.dao.Dao;

import java.lang.reflect.ParameterizedType;
import java.sql.SQLException;

/**
 * DAO base over the shared DataBaseHelper. The entity class is the subclass's type argument, and
 * its id is an Integer.
 */
public abstract class BaseDao<T> {

    protected Dao<T, Integer> daoOpe;

    @SuppressWarnings("unchecked")
    public BaseDao(DataBaseHelper helper) {
        Class<T> clazz = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            daoOpe = helper.getDao(clazz);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Deletes every row of the table.
     */
    public void clearAll() {
        try {
            daoOpe.deleteBuilder().delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
