/*
 * Static access to the stored monitor records through NetworkMonitorCellDao, each call fetching
 * the session via GreenDaoManager. save inserts new records, and clearAlreadyUpload deletes one
 * record by key. queryLimitData and getQuerySize read either all rows or only rows whose status is
 * not "200". save, clearAlreadyUpload and vacuum log and swallow exceptions, while the two query
 * methods let them propagate.
 */
package com.nd.sdp.networkmonitor.greendao;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.networkmonitor.NetworkLoader;
import com.quaviro.maf.MafLog;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 网络监控的数据缓存
 */
public class NetMonitorCache {

    private static String TAG = "NetMonitorCache";

    public NetMonitorCache() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * 删除已上传的数据
     *
     */
    public static void clearAlreadyUpload(long _id) {
        // The id is logged before the delete, so it appears in the log even when the delete fails.
        MafLog.log("NetMonitorCache->删除数据->" + _id);
        try {
            //同步删除同上传的数据
            GreenDaoManager.getInstance(NetworkLoader.getContext()).getSession().getNetworkMonitorCellDao().deleteByKey(_id);
        } catch (Exception e) {
            MafLog.log(e != null ? e.getMessage() : "");
        }
    }

    /**
     * 获取缓存数据
     * @param count 缓存数量
     */
    public static List<NetworkMonitorCell> queryLimitData(int count, boolean isForce) {
        //查询数据库
        QueryBuilder<NetworkMonitorCell> builder = GreenDaoManager.getInstance(NetworkLoader.getContext()).getSession().getNetworkMonitorCellDao().queryBuilder();
        // No ordering is set, so the database chooses which rows fill the limit.
        builder.limit(count);
        if (!isForce) {
            // When isForce is false, only non-200 rows are returned. The status is compared
            // against the string "200".
            builder.where(NetworkMonitorCellDao.Properties.Status_code.notEq("200"));
        }
        List<NetworkMonitorCell> list = builder.list();
        MafLog.log("查询数据长度" + (list != null ? list.size() : 0));
        return list;
    }

    /**
     * 获取缓存数据的长度
     */
    public static long getQuerySize(boolean isWifi) {
        //查询数据库
        QueryBuilder<NetworkMonitorCell> builder = GreenDaoManager.getInstance(NetworkLoader.getContext()).getSession().getNetworkMonitorCellDao().queryBuilder();
        // When isWifi is true, all rows are counted; otherwise the count uses the same non-200
        // filter as queryLimitData.
        if (!isWifi) {//非Wifi只查询异常数据
            builder.where(NetworkMonitorCellDao.Properties.Status_code.notEq("200"));
        }
        return builder.count();
    }

    public static void save(NetworkMonitorCell data) {
        try {
            //插入数据
            GreenDaoManager.getInstance(NetworkLoader.getContext()).getSession().getNetworkMonitorCellDao().insert(data);
        }catch (Exception e){
            MafLog.log(e!=null?e.getMessage():"");
        }
    }

    /**
     * 执行vacuum，用于优化db
     */
    public static void vacuum() {
        try {
            // VACUUM rebuilds the database file to reclaim space left by deleted rows.
            GreenDaoManager.getInstance(NetworkLoader.getContext()).getSession().getDatabase().execSQL("VACUUM");
        }catch (Exception e){
            MafLog.log(e!=null?e.getMessage():"");
        }
    }
}
