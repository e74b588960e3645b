/*
 * Builds a collection request whose JSON "content" array holds the block reports, made from either
 * one bean or a list.
 */
package com.nd.sdp.anrmonitor.dao;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.nd.sdp.anrmonitor.bean.BlockMonitorBean;
import com.quaviro.maf.dao.collect.req.CollectBodyReq;

import java.util.ArrayList;
import java.util.List;

public class BlockMonitorReq extends CollectBodyReq {
    @JsonProperty("content")
    private List<BlockMonitorBean> content = new ArrayList<>();

    public BlockMonitorReq(Context context, BlockMonitorBean bean) {
        super(context);
        content.add(bean);
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to it change the request.
     */
    public BlockMonitorReq(Context context, List<BlockMonitorBean> data) {
        super(context);
        content = data;
    }
}
