/*
 * Upload response that also holds dealData, the list of beans CollectNetworkDao sets after
 * posting.
 */
package com.nd.sdp.networkmonitor.service.net;

import com.quaviro.maf.dao.collect.resp.CollectionResp;

import java.util.List;

/**
 * 数据上传 resp
 */
public class CollectNetworkResp extends CollectionResp<NetworkMonitorReqBean> {
    private List<NetworkMonitorReqBean> dealData;

    public CollectNetworkResp() {
        super();
    }

    public void setDealData(List<NetworkMonitorReqBean> dealData) {
        this.dealData = dealData;
    }

    public List<NetworkMonitorReqBean> getDealData() {
        return dealData;
    }
}
