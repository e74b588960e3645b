/*
 * Builds the session's DAO from the master's config map and registers it, so generic session calls
 * for NetworkMonitorCell reach it.
 */
package com.nd.sdp.networkmonitor.greendao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * The DAOs of this database, written by hand as greenDAO would generate it.
 */
public class DaoSession extends AbstractDaoSession {
    private final NetworkMonitorCellDao networkMonitorCellDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloned so this session gets its own identity scope instead of changing the master's
        // shared entry; if the DAO class was never registered, get returns null and this line
        // throws.
        DaoConfig config = daoConfigMap.get(NetworkMonitorCellDao.class).clone();
        config.initIdentityScope(type);
        networkMonitorCellDao = new NetworkMonitorCellDao(config, this);
        registerDao(NetworkMonitorCell.class, networkMonitorCellDao);
    }

    public NetworkMonitorCellDao getNetworkMonitorCellDao() {
        return networkMonitorCellDao;
    }
}
