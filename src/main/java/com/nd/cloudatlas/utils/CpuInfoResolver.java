/*
 * Reads CPU details from Linux proc and sysfs files. getCpuInfo parses the first two lines of
 * /proc/cpuinfo, getNumberOfCPUCores counts the cpu-number entries under /sys/devices/system/cpu
 * through CPU_FILTER, and getCurCPUFreq reads cpu0's current frequency. The methods share no
 * mutable state and can be called in any order. File errors give fallback values: empty strings,
 * -1 or 0.
 */
package com.nd.cloudatlas.utils;

import android.os.Build;

import com.nd.sdp.imapp.fix.Hack;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class CpuInfoResolver {
    private static final int CPU_INFO_UNKNOWN = -1;
    private static final String CurPath = "/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq";
    // Accepts entries named "cpu" followed only by digits
    private static final FileFilter CPU_FILTER = new FileFilter() {
        {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        @Override
        public boolean accept(File pathname) {
            boolean result = false;
            String path = pathname.getName();
            if (path.startsWith("cpu")) {
                // Scanning starts right after the "cpu" prefix: "cpu0" and "cpu12" pass, "cpufreq"
                // stops at 'f', and a bare "cpu" also passes because index 3 already equals its
                // length.
                int i = 3;
                while (true) {
                    if (i >= path.length()) {
                        result = true;
                        break;
                    } else if (path.charAt(i) < '0' || path.charAt(i) > '9') {
                        break;
                    } else {
                        i++;
                    }
                }
            }
            return result;
        }
    };

    private CpuInfoResolver() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Returns two strings. Element 0 joins the fields of the first line from the third onward,
     * each followed by a space. Element 1 is the third field of the second line. On IOException,
     * or a file with fewer lines or fields, what was found so far is returned.
     */
    public static String[] getCpuInfo() {
        String cpuInfoPath = "/proc/cpuinfo";
        String[] cpuInfo = {"", ""};
        try {
            FileReader fileReader = new FileReader(cpuInfoPath);
            BufferedReader reader = new BufferedReader(fileReader, 8192);
            String[] arr = reader.readLine().split("\\s+");
            // Index 2 skips the first two tokens: "x : y z" splits to [x, :, y, z] and gives "y z
            // ". A line with leading whitespace yields an empty first token, so one real field
            // fewer is skipped.
            for (int i = 2; i < arr.length; i++) {
                cpuInfo[0] = cpuInfo[0] + arr[i] + " ";
            }
            String line = reader.readLine();
            String[] fields = line.split("\\s+");
            cpuInfo[1] = cpuInfo[1] + fields[2];
            reader.close();
            return cpuInfo;
        } catch (IOException | RuntimeException e) {
            return cpuInfo;
        }
    }

    /**
     * API level 10 or lower reports 1 without touching sysfs. Otherwise listFiles returning null
     * raises the NullPointerException caught below, and that or a SecurityException leaves -1.
     */
    public static int getNumberOfCPUCores() {
        int cores;
        if (Build.VERSION.SDK_INT <= 10) {
            cores = 1;
        } else {
            File dir = new File("/sys/devices/system/cpu/");
            cores = -1;
            try {
                File[] files = dir.listFiles(CPU_FILTER);
                cores = files.length;
            } catch (NullPointerException e) {
            } catch (SecurityException e) {
            }
        }
        return cores;
    }

    /**
     * Parses the file's first line as an int, returning 0 when the file is missing or unreadable.
     * A null line or non-numeric text raises a runtime exception, which the outer catch rethrows
     * after closing both readers.
     */
    public static int getCurCPUFreq() {
        int result = 0;
        FileReader fileReader = null;
        BufferedReader bufferedReader = null;
        try {
            try {
                fileReader = new FileReader(CurPath);
                bufferedReader = new BufferedReader(fileReader);
                String freq = bufferedReader.readLine();
                result = Integer.parseInt(freq.trim());
                // Both readers are closed on the success path and in each handler; a failure while
                // closing is only printed and does not change the result.
                if (fileReader != null) {
                    try {
                        fileReader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                if (fileReader != null) {
                    try {
                        fileReader.close();
                    } catch (IOException closeError) {
                        closeError.printStackTrace();
                    }
                }
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException closeError) {
                        closeError.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                if (fileReader != null) {
                    try {
                        fileReader.close();
                    } catch (IOException closeError) {
                        closeError.printStackTrace();
                    }
                }
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException closeError) {
                        closeError.printStackTrace();
                    }
                }
            }
            return result;
        } catch (Throwable th) {
            if (fileReader != null) {
                try {
                    fileReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            throw th;
        }
    }
}
