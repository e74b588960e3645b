/*
 * Holds one recorded network request as a plain bean that Jackson turns into the JSON sent to the
 * collect server and reads back from it. Each field's JSON name is fixed by its annotation, so
 * renaming a field or its accessors does not change the wire format, and unknown properties in
 * incoming JSON are skipped instead of failing. @Keep stops shrinking from removing or renaming
 * the members Jackson reaches by reflection. NetworkMonitorCell extends it to store the same
 * fields as a database row.
 */
package com.nd.sdp.networkmonitor.service.net;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * One recorded request as the collect server receives it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class NetworkMonitorReqBean {
    /**
     * The snake-case getters and setters are what NetworkMonitorCellDao calls when binding and
     * reading rows, so changing one name means changing it there too.
     */
    @JsonProperty("system_version")
    private String system_version;
    @JsonProperty("app_version")
    private String app_version;
    @JsonProperty("build_version")
    private String build_version;
    @JsonProperty("uid")
    private String uid;
    @JsonProperty("method")
    private String method;
    /**
     * A primitive, so an absent JSON value or a new bean leaves it at 0; the matching table column
     * is NOT NULL.
     */
    @JsonProperty("elapsed")
    private long elapsed;
    @JsonProperty("hostname")
    private String hostname;
    @JsonProperty("network_type")
    private String network_type;
    @JsonProperty("params")
    private String params;
    @JsonProperty("size")
    private long size;
    @JsonProperty("status_code")
    private int status_code;
    @JsonProperty("timestamp")
    private long timestamp;
    @JsonProperty("url")
    private String url;
    @JsonProperty("headers")
    private String headers;
    /**
     * A JSON array of strings; in the database it is held as one text column through a converter,
     * and it may be null.
     */
    @JsonProperty("stack")
    private List<String> stack;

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

    /**
     * Returns the held list itself, so changes made to it change this bean.
     */
    public List<String> getStack() {
        return stack;
    }

    public void setStack(List<String> stack) {
        this.stack = stack;
    }
}
