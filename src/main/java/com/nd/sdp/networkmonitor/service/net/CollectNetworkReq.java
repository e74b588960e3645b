/*
 * Request body built from stored cells. Each NetworkMonitorCell is converted through convert()
 * into a NetworkMonitorReqBean, and the result is kept in list order under the JSON field
 * "content".
 */
package com.nd.sdp.networkmonitor.service.net;

import android.content.Context;
import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.nd.sdp.networkmonitor.greendao.NetworkMonitorCell;
import com.quaviro.maf.dao.collect.req.CollectBodyReq;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据上传请求参数
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class CollectNetworkReq extends CollectBodyReq {

    /**
     * Jackson writes this list as "content". Because of ignoreUnknown, extra fields are skipped
     * when reading one back.
     */
    @JsonProperty("content")
    private List<NetworkMonitorReqBean> content;

    public static CollectNetworkReq newInstance(Context context, List<NetworkMonitorCell> list) {
        return new CollectNetworkReq(context, list);
    }

    /**
     * A null list fails in the for-each loop. An empty list produces an empty content list.
     */
    public CollectNetworkReq(Context context, List<NetworkMonitorCell> content) {
        super(context);
        List<NetworkMonitorReqBean> res = new ArrayList<>();
        for (NetworkMonitorCell cell : content) {
            res.add(cell.convert());
        }
        this.content = res;
    }

    public List<NetworkMonitorReqBean> getContent() {
        return content;
    }

    public void setContent(List<NetworkMonitorReqBean> content) {
        this.content = content;
    }
}
