/*
 * Mutable holder of one component version, keyed by componentId in LightAppFactory's component
 * lists. The download task reads downUrl and md5FileRSA only after
 * LightUpdateHelper.setFileUrlAndMd5 has returned true for it, and LightUpdateManager compares
 * updateTime values to tell whether an open page still shows the version in place.
 */
package com.nd.smartcan.appfactory.script.hotfix.bean;


/**
 * One version of a light (H5) component that the update server offers.
 */
public class LightVersionInfo {
    /**
     * Key under which a ComponentList stores this version, so a second put with the same id
     * replaces the first.
     */
    private String componentId;
    private String versionType;
    private String type;
    private String host;
    /**
     * Compared only for equality in LightUpdateManager: any difference from the installed value
     * counts as newer, and 0 is what it uses when nothing is installed.
     */
    private long updateTime;
    private String versionUrl;
    private String downUrl;
    /**
     * Expected MD5 of the downloaded zip in hex, matched ignoring case.
     */
    private String md5FileRSA;

    public String getComponentId() {
        return componentId;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    public String getVersionType() {
        return versionType;
    }

    public void setVersionType(String versionType) {
        this.versionType = versionType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getVersionUrl() {
        return versionUrl;
    }

    public void setVersionUrl(String versionUrl) {
        this.versionUrl = versionUrl;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public String getMd5FileRSA() {
        return md5FileRSA;
    }

    public void setMd5FileRSA(String md5FileRSA) {
        this.md5FileRSA = md5FileRSA;
    }
}
