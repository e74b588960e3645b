/*
 * Holds one process-wide greenDAO session for the block-report database "block-monitor-db".
 * initDatabase must run first: queryUpdateList and deleteObject reach the session without a null
 * check, while insertInfo silently does nothing until a session exists.
 */
package com.nd.sdp.anrmonitor.bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import org.greenrobot.greendao.async.AsyncSession;

public class GreenDaoManager {
    private static GreenDaoManager mInstance = null;
    private SQLiteDatabase db;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    private DaoMaster.DevOpenHelper mHelper;

    private GreenDaoManager() {

    }

    public static GreenDaoManager getInstance() {
        if (mInstance == null) {
            synchronized (GreenDaoManager.class) {
                if (mInstance == null) {
                    mInstance = new GreenDaoManager();
                }
            }
        }
        return mInstance;
    }

    public void initDatabase(Context context) {
        // greenDAO's DevOpenHelper drops and recreates all tables when the schema version rises,
        // so stored reports are lost on upgrade.
        mHelper = new DaoMaster.DevOpenHelper(context, "block-monitor-db", null);
        db = mHelper.getWritableDatabase();
        mDaoMaster = new DaoMaster(db);
        mDaoSession = mDaoMaster.newSession();
    }

    public DaoSession getSession() {
        return mDaoSession;
    }

    public void insertInfo(BlockMonitorBean infoCache) {
        if (mDaoSession != null) {
            // Each call opens a new async session, so the insert runs on a background thread and
            // may not be written yet when this returns.
            AsyncSession asyncSession = mDaoSession.startAsyncSession();
            asyncSession.insert(infoCache);
        }
    }

    /**
     * Returns at most ten stored reports, with no ordering set on the query.
     */
    public List<BlockMonitorBean> queryUpdateList() {
        List<BlockMonitorBean> mBeanList = getInstance().getSession().getBlockMonitorBeanDao().queryBuilder()
                .limit(10).list();
        return mBeanList;
    }


    public void deleteObject(BlockMonitorBean offlineAddress) {
        if (offlineAddress != null) {
            getInstance().getSession().getBlockMonitorBeanDao().delete(offlineAddress);
        }
    }


    public SQLiteDatabase getDb() {
        return db;
    }
}
