package com.nd.sdp.networkmonitor.greendao;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.nd.sdp.networkmonitor.service.net.NetworkMonitorReqBean;

/**
 * One recorded request, a row of NETWORK_MONITOR_CELL: the upload item and its key.
 */
public class NetworkMonitorCell extends NetworkMonitorReqBean {
    /** The stored row's key; not sent. */
    @JsonIgnore
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** The upload item of this row; its key is left out of the JSON. */
    public NetworkMonitorReqBean convert() {
        return this;
    }
}
