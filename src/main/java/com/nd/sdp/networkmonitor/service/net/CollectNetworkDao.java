/*
 * Posts a batch of converted monitor records to the server through the inherited post(). It then
 * attaches the list it sent to the response as dealData, so callers can see what was uploaded.
 */
package com.nd.sdp.networkmonitor.service.net;

import com.nd.smartcan.frame.exception.DaoException;
import com.quaviro.maf.MafLog;
import com.quaviro.maf.dao.collect.BaseCollectDao;

import java.util.List;

/**
 * 数据上传 Net Dao 层
 */
public class CollectNetworkDao extends BaseCollectDao<CollectNetworkResp, CollectNetworkReq> {
	/**
	 * This has the same body as doRequest. An empty or null batch is only logged, and the post is
	 * still sent.
	 */
	@Override
	protected CollectNetworkResp doNet(CollectNetworkReq req) throws DaoException {
		List<NetworkMonitorReqBean> content = req.getContent();

		if (content == null || content.size() == 0) {
			MafLog.log("上传数据为空");
		}

		CollectNetworkResp resp = post(req);
		resp.setDealData(content);
		return resp;
	}

	/**
	 * DataBundle uploads through this public entry.
	 */
	public CollectNetworkResp doRequest(CollectNetworkReq req) throws DaoException {
		List<NetworkMonitorReqBean> content = req.getContent();

		if (content == null || content.size() == 0) {
			MafLog.log("上传数据为空");
		}

		CollectNetworkResp resp = post(req);
		resp.setDealData(content);
		return resp;
	}
}
