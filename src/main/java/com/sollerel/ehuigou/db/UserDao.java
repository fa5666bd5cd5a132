/*
 * Stores UserBean.UserEntity rows in the DatabaseHelper database through ORMLite and treats the
 * first row read as the current user: reading returns it and clearing deletes that one entity. The
 * Dao is fetched once in the constructor and shared by every method, and each SQLException is
 * printed and swallowed.
 */
package com.sollerel.ehuigou.db;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.sollerel.ehuigou.bean.UserBean;

import java.sql.SQLException;
import java.util.List;

/**
 * 关于用户的数据操作
 */
public class UserDao {
    private DatabaseHelper helper;
    private Dao<UserBean.UserEntity, Integer> userDaoOpe;
    private Context context;

    public UserDao(Context context) {
        this.context = context;
        try {
            helper = DatabaseHelper.getHelper(context);
            userDaoOpe = helper.getDao(UserBean.UserEntity.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加用户
     *
     * @param userEntity
     */
    public void add(UserBean.UserEntity userEntity) {
        try {
            // createOrUpdate keys on the entity's id, so adding a user whose id is already stored
            // replaces that row instead of inserting a second one.
            userDaoOpe.createOrUpdate(userEntity);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改用户
     *
     * @param userEntity
     */
    public void update(UserBean.UserEntity userEntity) {
        try {
            userDaoOpe.update(userEntity);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询用户
     */
    public UserBean.UserEntity getUser() {
        UserBean.UserEntity userEntity = null;
        try {
            List<UserBean.UserEntity> userEntities = userDaoOpe.queryForAll();
            // Takes index 0 of queryForAll's result; with several rows the one returned depends on
            // the database's row order, and an empty table or a failed query yields null.
            if (userEntities.size() > 0) {
                userEntity = userEntities.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return userEntity;
    }

    public void clearUser() {
        try {
            // Deletes only the entity getUser returns, so if the table holds two users, one row is
            // still there after this call.
            userDaoOpe.delete(getUser());
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }
}
