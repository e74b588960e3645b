/*
 * Keeps one shared GreenDAO setup for the monitor database, made up of the open helper, a writable
 * SQLiteDatabase, a DaoMaster and a DaoSession. NetMonitorCache reaches its DAO through
 * getInstance(context).getSession(). The first getInstance call creates everything from its
 * context, and later calls ignore their context.
 */
package com.nd.sdp.networkmonitor.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.nd.sdp.imapp.fix.Hack;

public class GreenDaoManager {
    /**
     * The field is volatile so the double-checked locking in getInstance sees a fully constructed
     * object.
     */
    private static volatile GreenDaoManager mInstance;

    private SQLiteDatabase db;

    private DaoMaster.DevOpenHelper mHelper = null;

    private DaoMaster mDaoMaster;

    private DaoSession mDaoSession;

    public GreenDaoManager(Context context) {
        // On a new object mHelper is still null here, so construction always opens the database.
        if (mHelper != null) {
            //已初始化则忽略
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        } else {
            initDatabase(context);
        }
    }

    public static GreenDaoManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (GreenDaoManager.class) {
                if (mInstance == null) {
                    mInstance = new GreenDaoManager(context);
                }
            }
        }
        return mInstance;
    }

    private void initDatabase(Context context) {
        //创建数据库networdk-monitor-db
        mHelper = new DaoMaster.DevOpenHelper(context, "networdk-monitor-db", null);
        //获取可写数据库
        db = mHelper.getWritableDatabase();
        //获取数据库对象
        mDaoMaster = new DaoMaster(db);
        //获取Dao对象管理者
        mDaoSession = mDaoMaster.newSession();
    }

    /**
     * 获取可写数据库
     */
    public SQLiteDatabase getDb() {
        // initDatabase already sets db, so this only reopens it through the helper if db was
        // cleared.
        if (db == null) {
            db = mHelper.getWritableDatabase();
        }
        return db;
    }

    /**
     * 获取数据库对象
     *
     */
    private DaoMaster getDaoMaster() {
        if (mDaoMaster == null) {
            mDaoMaster = new DaoMaster(getDb());
        }
        return mDaoMaster;
    }

    /**
     * 获取Dao对象管理者
     *
     */
    public DaoSession getSession() {
        // The session is built from getDaoMaster, which is built from getDb, so one call fills any
        // missing link in that chain.
        if (mDaoSession == null) {
            mDaoSession = getDaoMaster().newSession();
        }
        return mDaoSession;
    }
}
