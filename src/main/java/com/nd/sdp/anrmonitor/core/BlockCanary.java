/*
 * Detects slow main-thread messages by installing itself as the main looper's message printer. The
 * looper prints a line starting with >>>>> before each message and <<<<< after it. On the start
 * line this class records the times and schedules a stack sample on a background thread. On the
 * end line it cancels that sample; if the message ran past the threshold, it builds a BlockInfo
 * and posts the memory reading and onBlock to the same thread. start and stop swap the printer in
 * and out.
 */
package com.nd.sdp.anrmonitor.core;

import android.content.Context;
import android.os.Debug;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Printer;

import com.nd.sdp.anrmonitor.core.internal.BlockInfo;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Watches the main looper's message dispatch. A message that runs longer than the context's
 * threshold becomes a BlockInfo, handed to BlockCanaryContext.onBlock on a background thread.
 */
public class BlockCanary implements Printer {
    private static BlockCanary sInstance;
    private final BlockCanaryContext mBlockContext;
    private final Handler mWorker;
    private final Runnable mSampler = new Runnable() {
        @Override
        public void run() {
            mStack = dumpMainStack();
        }
    };
    private long mStartMillis;
    private long mStartThreadMillis;
    /**
     * volatile because the worker thread writes the sample and the main thread reads it.
     */
    private volatile String mStack;

    private BlockCanary(BlockCanaryContext blockContext) {
        mBlockContext = blockContext;
        // One background thread both takes stack samples and delivers blocks, which keeps that
        // work off the main thread.
        HandlerThread thread = new HandlerThread("block-canary");
        thread.start();
        mWorker = new Handler(thread.getLooper());
    }

    public static BlockCanary install(Context context, BlockCanaryContext blockCanaryContext) {
        blockCanaryContext.init(context.getApplicationContext());
        sInstance = new BlockCanary(blockCanaryContext);
        return sInstance;
    }

    public void start() {
        Looper.getMainLooper().setMessageLogging(this);
    }

    public void stop() {
        // Removing the printer first stops new samples from being scheduled; the sample already
        // pending is then cancelled.
        Looper.getMainLooper().setMessageLogging(null);
        mWorker.removeCallbacks(mSampler);
    }

    @Override
    public void println(String x) {
        // While a debugger is attached and the context asks for it, messages are neither timed nor
        // sampled.
        if (mBlockContext.stopWhenDebugging() && Debug.isDebuggerConnected()) {
            return;
        }
        if (x.startsWith(">>>>>")) {
            mStartMillis = SystemClock.uptimeMillis();
            mStartThreadMillis = SystemClock.currentThreadTimeMillis();
            // The previous message's sample is cleared so an old stack is never reported for this
            // one. With a 1000 ms threshold, the sampler runs 800 ms after the start line.
            mStack = null;
            // The stack is sampled while the message still runs, just before it becomes a block.
            mWorker.postDelayed(mSampler, mBlockContext.provideBlockThreshold() * 4L / 5);
        } else if (x.startsWith("<<<<<")) {
            // The sampler is cancelled so a fast message costs no stack dump.
            mWorker.removeCallbacks(mSampler);
            long cost = SystemClock.uptimeMillis() - mStartMillis;
            // Timing uses uptime, so changes to the wall clock do not distort the cost. The test
            // is strictly greater, so a message that runs exactly the threshold is not a block.
            if (cost > mBlockContext.provideBlockThreshold()) {
                final BlockInfo info = new BlockInfo();
                info.timeCost = cost;
                info.threadTimeCost = SystemClock.currentThreadTimeMillis() - mStartThreadMillis;
                // The thread counts as busy when its CPU time is over half the elapsed time; for
                // example, 700 ms of CPU in a 1200 ms message.
                info.cpuBusy = info.threadTimeCost * 2 > cost;
                // If the message ended before the sampler ran, the stack is dumped now, after the
                // slow work has already finished.
                info.threadStackEntries.add(mStack != null ? mStack : dumpMainStack());
                // Reading memory and calling the callback happen on the worker thread, so onBlock
                // is never called on the main thread.
                mWorker.post(new Runnable() {
                    @Override
                    public void run() {
                        readMemory(info);
                        mBlockContext.onBlock(mBlockContext.ApplicationContext(), info);
                    }
                });
            }
        }
    }

    private static String dumpMainStack() {
        // Each dump starts with the wall-clock time of the sample, followed by one stack frame per
        // line.
        StringBuilder dump = new StringBuilder().append(System.currentTimeMillis()).append("\r\n");
        for (StackTraceElement element : Looper.getMainLooper().getThread().getStackTrace()) {
            dump.append(element.toString()).append("\r\n");
        }
        return dump.toString();
    }

    /** Free and total memory in KB, from /proc/meminfo. */
    private static void readMemory(BlockInfo info) {
        // Empty strings remain when the file cannot be read or a line is missing.
        info.freeMemory = "";
        info.totalMemory = "";
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"))) {
            for (String line; (line = reader.readLine()) != null; ) {
                // Every non-digit is stripped; for example, "MemTotal:  3809372 kB" becomes
                // "3809372".
                String kb = line.replaceAll("\\D", "");
                if (line.startsWith("MemTotal:")) {
                    info.totalMemory = kb;
                } else if (line.startsWith("MemAvailable:")) {
                    info.freeMemory = kb;
                }
            }
        } catch (IOException ignored) {
        }
    }
}
