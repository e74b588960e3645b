/*
 * Holds one main-thread block report as a Jackson-mapped record whose JSON keys come from the
 * @JsonProperty names, with id kept only as the stored row key. The convert method fills most
 * fields from a BlockInfo plus the caller's app version strings, the device API level and the
 * current user ID. Fields it does not set, such as the disk-space ones, keep their defaults.
 * GreenDaoManager stores these beans, and BlockMonitorReq sends them, alone or in a list, under
 * "content".
 */
package com.nd.sdp.anrmonitor.bean;

import android.os.Build;
import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.nd.sdp.anrmonitor.core.internal.BlockInfo;
import com.nd.sdp.anrmonitor.utils.SdpManager;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class BlockMonitorBean {
    /** The stored row's key; not sent. */
    @JsonIgnore
    private Long id;

    /**
     * Defaults to "lag"; the full constructor and setType overwrite it, so passing null there
     * sends a null type.
     */
    @JsonProperty("type")
    private String type = "lag";
    @JsonProperty("system_version")
    private String system_version;
    @JsonProperty("app_version")
    private String app_version;
    @JsonProperty("build_version")
    private String build_version;
    @JsonProperty("uid")
    private String uid;
    @JsonProperty("occur_time")
    private long occur_time;
    @JsonProperty("occur_location")
    private String occur_location;
    @JsonProperty("free_memory")
    private int free_memory;
    @JsonProperty("free_memory_percent")
    private int free_memory_percent;
    @JsonProperty("free_disk_space")
    private int free_disk_space;
    @JsonProperty("free_disk_space_percent")
    private double free_disk_space_percent;
    @JsonProperty("cpu_usage")
    private double cpu_usage;
    @JsonProperty("duration")
    private int duration;
    @JsonProperty("stack")
    private List<String> stack;

    /**
     * Jackson needs a no-argument constructor to build the bean when reading JSON.
     */
    public BlockMonitorBean() {

    }

    /**
     * Parameters come in a different order from the fields (type is fifth), so match callers by
     * name, not by position.
     */
    public BlockMonitorBean(String system_version, String app_version, String build_version, String uid,
                            String type, long occur_time, String occur_location,
                            int free_memory, int free_memory_percent, int free_disk_space, double free_disk_space_percent,
                            double cpu_usage, int duration, List<String> stack) {
        this.system_version = system_version;
        this.app_version = app_version;
        this.build_version = build_version;
        this.uid = uid;
        this.type = type;
        this.occur_time = occur_time;
        this.occur_location = occur_location;
        this.free_memory = free_memory;
        this.free_memory_percent = free_memory_percent;
        this.free_disk_space = free_disk_space;
        this.free_disk_space_percent = free_disk_space_percent;
        this.cpu_usage = cpu_usage;
        this.duration = duration;
        this.stack = stack;
    }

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getOccur_time() {
        return occur_time;
    }

    public void setOccur_time(long occur_time) {
        this.occur_time = occur_time;
    }

    public String getOccur_location() {
        return occur_location;
    }

    public void setOccur_location(String occur_location) {
        this.occur_location = occur_location;
    }

    public int getFree_memory() {
        return free_memory;
    }

    public void setFree_memory(int free_memory) {
        this.free_memory = free_memory;
    }

    public int getFree_memory_percent() {
        return free_memory_percent;
    }

    public void setFree_memory_percent(int free_memory_percent) {
        this.free_memory_percent = free_memory_percent;
    }

    public int getFree_disk_space() {
        return free_disk_space;
    }

    public void setFree_disk_space(int free_disk_space) {
        this.free_disk_space = free_disk_space;
    }

    public double getFree_disk_space_percent() {
        return free_disk_space_percent;
    }

    public void setFree_disk_space_percent(double free_disk_space_percent) {
        this.free_disk_space_percent = free_disk_space_percent;
    }

    public double getCpu_usage() {
        return cpu_usage;
    }

    public void setCpu_usage(double cpu_usage) {
        this.cpu_usage = cpu_usage;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public List<String> getStack() {
        return stack;
    }

    public void setStack(List<String> stack) {
        this.stack = stack;
    }

    /**
     * Overwrites the bean's report fields from bi in place and returns nothing; call it on a fresh
     * bean before storing or sending. The disk-space fields are left untouched.
     */
    public void convert(String versionName, String buildVersion, BlockInfo bi) {
        setApp_version(versionName);
        setBuild_version(buildVersion);
        // Reports the Android API level as text, e.g. "28", not the release name.
        setSystem_version(String.valueOf(Build.VERSION.SDK_INT));
        setUid(SdpManager.getCurrentUserID());
        // The main thread's CPU time as a percentage of the block's time, e.g. 800 of 1000 ms
        // gives 80.
        setCpu_usage(bi.threadTimeCost * 100.0 / bi.timeCost);
        // Narrows the long block time to int for the duration field.
        setDuration((int) bi.timeCost);
        // Both strings are parsed before either setter runs, so a non-numeric value leaves both
        // memory fields at their previous values (0 on a new bean) and the exception is swallowed.
        // The percentage uses long math and truncates toward zero, e.g. 512 free of 2048 total
        // gives 512*100/2048 = 25.
        try {
            int freeMemory = Integer.parseInt(bi.freeMemory);
            int totalMemory = Integer.parseInt(bi.totalMemory);
            setFree_memory(freeMemory);
            setFree_memory_percent((int) (freeMemory * 100L / totalMemory));
        } catch (NumberFormatException ignored) {

        }
        setOccur_location("");
        // The time is taken when convert runs, in epoch milliseconds, not from bi.
        setOccur_time(System.currentTimeMillis());
        // Keeps only the first stack entry; subList returns a view backed by
        // bi.threadStackEntries, so later changes to that list show through. An empty list gives a
        // new empty ArrayList.
        setStack(bi.threadStackEntries.size() > 0 ? bi.threadStackEntries.subList(0, 1) : new ArrayList<String>());
    }
}
