/*
 * Holds this database's DAO for one session, built from the config the master registered.
 */
package com.nd.sdp.anrmonitor.bean;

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
    private final BlockMonitorBeanDao blockMonitorBeanDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // The shared config is cloned so that the identity scope set next belongs to this session
        // alone. If the DAO was never registered, get returns null and this line throws.
        DaoConfig config = daoConfigMap.get(BlockMonitorBeanDao.class).clone();
        config.initIdentityScope(type);
        blockMonitorBeanDao = new BlockMonitorBeanDao(config, this);
        registerDao(BlockMonitorBean.class, blockMonitorBeanDao);
    }

    public BlockMonitorBeanDao getBlockMonitorBeanDao() {
        return blockMonitorBeanDao;
    }
}
