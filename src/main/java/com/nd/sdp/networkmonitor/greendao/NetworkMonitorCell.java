package com.nd.sdp.networkmonitor.greendao;

import com.nd.sdp.networkmonitor.service.net.NetworkMonitorReqBean;

import java.util.List;

/**
 * One recorded request, a row of NETWORK_MONITOR_CELL.
 */
public class NetworkMonitorCell {
    private Long id;
    private String system_version;
    private String app_version;
    private String build_version;
    private String uid;
    private String method;
    private long elapsed;
    private String hostname;
    private String network_type;
    private String params;
    private long size;
    private int status_code;
    private long timestamp;
    private String url;
    private String headers;
    private List<String> stack;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSystem_version() {
        return system_version;
    }

    public void setSystem_version(String system_version) {
        this.system_version = system_version;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public String getBuild_version() {
        return build_version;
    }

    public void setBuild_version(String build_version) {
        this.build_version = build_version;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public long getElapsed() {
        return elapsed;
    }

    public void setElapsed(long elapsed) {
        this.elapsed = elapsed;
    }

    public String getHostname() {
        return hostname;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public String getNetwork_type() {
        return network_type;
    }

    public void setNetwork_type(String network_type) {
        this.network_type = network_type;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getStatus_code() {
        return status_code;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHeaders() {
        return headers;
    }

    public void setHeaders(String headers) {
        this.headers = headers;
    }

    public List<String> getStack() {
        return stack;
    }

    public void setStack(List<String> stack) {
        this.stack = stack;
    }

    /** The upload item of this row, without its key. */
    public NetworkMonitorReqBean convert() {
        NetworkMonitorReqBean bean = new NetworkMonitorReqBean();
        bean.setSystem_version(system_version);
        bean.setApp_version(app_version);
        bean.setBuild_version(build_version);
        bean.setUid(uid);
        bean.setMethod(method);
        bean.setElapsed(elapsed);
        bean.setHostname(hostname);
        bean.setNetwork_type(network_type);
        bean.setParams(params);
        bean.setSize(size);
        bean.setStatus_code(status_code);
        bean.setTimestamp(timestamp);
        bean.setUrl(url);
        bean.setHeaders(headers);
        bean.setStack(stack);
        return bean;
    }
}
