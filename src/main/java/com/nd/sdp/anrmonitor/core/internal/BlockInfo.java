package com.nd.sdp.anrmonitor.core.internal;

import java.util.ArrayList;

/**
 * What was measured around one main-thread message that ran too long.
 */
public class BlockInfo {
    /** Milliseconds the message ran. */
    public long timeCost;
    /** True when the main thread itself kept the CPU busy for most of that time. */
    public boolean cpuBusy;
    /** Milliseconds of CPU time the main thread used while the message ran. */
    public long threadTimeCost;
    /** Free and total memory in KB, as decimal text. */
    public String freeMemory;
    public String totalMemory;
    /** The main thread's stack, one multi-line dump per sample. */
    public ArrayList<String> threadStackEntries = new ArrayList<>();
}
