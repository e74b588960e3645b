/*
 * Response to a block-report post that ignores unknown JSON fields and can carry the request it
 * answers through getReq and setReq.
 */
package com.nd.sdp.anrmonitor.dao;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.quaviro.maf.dao.collect.resp.CollectionResp;

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class BlockMonitorResp extends CollectionResp {
    @JsonIgnoreProperties
    private BlockMonitorReq req;

    public BlockMonitorReq getReq() {
        return req;
    }

    public void setReq(BlockMonitorReq req) {
        this.req = req;
    }
}
