/*
 * Keeps search terms as a de-duplicated history. Adding a term first deletes any existing row with
 * the same name and then inserts the new one. A repeated search therefore gets a fresh id and
 * moves to the top of the list, which is read back newest first, ten rows at a time.
 */
package com.zenrotor.mall.dblite;

import android.content.Context;

import com.zenrotor.mall.dblite.entity.SearchHistoryBean;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class SearchHistoryDao extends BaseDao<SearchHistoryBean> {
    public SearchHistoryDao(Context context) {
        super(DataBaseHelper.getHelper(context));
    }

    public void addSearchHistory(SearchHistoryBean searchHistoryBean){
        // Only the first row matching the name is removed, so the table holds at most one row per
        // name as long as every insert goes through this method.
        deleteExitsSearchHistory(searchHistoryBean.getName());
        try {
            daoOpe.create(searchHistoryBean);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void deleteExitsSearchHistory(String name){
        QueryBuilder<SearchHistoryBean, Integer> queryBuilder = daoOpe.queryBuilder();
        try {
            SearchHistoryBean searchHistoryBean = queryBuilder.where().eq("name", name).queryForFirst();
            if (searchHistoryBean != null){
                daoOpe.delete(searchHistoryBean);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public List<SearchHistoryBean> queryHistoryBeanListByPage(){
        QueryBuilder<SearchHistoryBean, Integer> queryBuilder = daoOpe.queryBuilder();
        try {
            // Descending id puts the newest ten first; on failure an empty list is returned
            // instead of null.
            return queryBuilder.offset(0L).limit(10L).orderBy("id",false).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }
}
