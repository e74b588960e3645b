// Stand-in for the maker's async log writer: a thread that writes buffered lines to a file.
package com.nd.smartcan.commons.util.looperThread;

import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AsyCycleThread extends Thread {
    private final String mPath;
    private final List<String> mBuffer = new ArrayList<>();
    private boolean mFlush;
    private boolean mDestroyed;

    public AsyCycleThread(String path) {
        mPath = path;
        setDaemon(true);
    }

    public synchronized void add(String line) {
        mBuffer.add(line);
    }

    /** Writes what the buffer holds. */
    public synchronized void refreshBuffer() {
        mFlush = true;
        notifyAll();
    }

    /** Writes what the buffer holds and ends the thread. */
    public synchronized void destroy() {
        mDestroyed = true;
        refreshBuffer();
    }

    @Override
    public void run() {
        while (true) {
            List<String> lines;
            boolean last;
            synchronized (this) {
                while (!mFlush) {
                    try {
                        wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                lines = new ArrayList<>(mBuffer);
                mBuffer.clear();
                mFlush = false;
                last = mDestroyed;
            }
            try (FileWriter writer = new FileWriter(mPath, true)) {
                for (String line : lines) {
                    writer.write(line + "\n");
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (last) {
                return;
            }
        }
    }
}
