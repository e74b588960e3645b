/*
 * Posts each BlockMonitorReq through the inherited post call in doNet and returns its result as a
 * BlockMonitorResp.
 */
package com.nd.sdp.anrmonitor.dao;

import com.nd.smartcan.frame.exception.DaoException;
import com.quaviro.maf.dao.collect.BaseCollectDao;

public class BlockMonitorDao extends BaseCollectDao<BlockMonitorResp, BlockMonitorReq> {

    @Override
    protected BlockMonitorResp doNet(BlockMonitorReq body) throws DaoException {
        return post(body);
    }
}
