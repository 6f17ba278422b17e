/*
 * Opens one shared SQLite database through OrmLite and creates the SearchHistoryBean table when
 * the database is first created. Callers get the single instance from getHelper and then ask it
 * for DAOs through getDao. getDao caches each DAO, so repeated requests for one entity return the
 * same object. The cache and the static instance are shared by every caller for as long as the
 * process lives.
 */
package com.zenrotor.mall.dblite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.zenrotor.mall.dblite.entity.SearchHistoryBean;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class DataBaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATA_BASE_NAME = "baiqiujie.db";
    /**
     * Keyed by getSimpleName, so two entity classes with the same simple name in different
     * packages would share one entry.
     */
    private Map<String, Dao> daos = new HashMap<>();

    private static DataBaseHelper instance;

    private static final int DATABASE_VERSION = 2;

    public DataBaseHelper(Context context) {
        super(context, DATA_BASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        try {
            // A failure here is printed and swallowed, so the helper still opens but the table is
            // absent.
            TableUtils.createTable(connectionSource,SearchHistoryBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int i, int i1) {

    }

    public static DataBaseHelper getHelper(Context context){
        synchronized(DataBaseHelper.class){
            // The application context lets the long-lived singleton avoid holding a reference to a
            // short-lived Activity.
            context = context.getApplicationContext();
            if(instance == null){
                synchronized(DataBaseHelper.class){
                    if(instance == null){
                        instance = new DataBaseHelper(context);
                    }
                }
            }
        }
        return instance;
    }

    @Override
    public synchronized Dao getDao(Class clazz) throws SQLException{
        Dao dao = null;
        String className = clazz.getSimpleName();
        if(daos.containsKey(className)){
            dao = daos.get(className);
        }
        if(dao == null){
            dao = super.getDao(clazz);
            daos.put(className, dao);
        }
        return dao;
    }

    @Override
    public void close(){
        super.close();
        for(String key : daos.keySet()){
            Dao dao = daos.get(key);
        }
    }
}
