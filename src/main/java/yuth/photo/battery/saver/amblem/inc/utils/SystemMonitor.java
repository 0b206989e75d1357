/*
 * Samples memory use, CPU activity and the first thermal zone's temperature from kernel files.
 * refresh() fills the cached fields that getMemoryUsage and getCpuUsage return, so those getters
 * change only after a refresh. Total memory is parsed from /proc/meminfo on the first refresh, and
 * CPU usage compares /proc/stat counters with those saved by the previous refresh, so it stays 0
 * until the second call.
 */
package yuth.photo.battery.saver.amblem.inc.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.os.StrictMode;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class SystemMonitor {

    private ActivityManager activityManager;
    private ActivityManager.MemoryInfo memoryInfo;

    private float memUsage;
    private float cpuUsage;
    private boolean firstRead = true;
    private int processId;
    private int memTotalKb;
    private long prevCpuTotal;
    private long prevCpuIdle;

    public SystemMonitor(Context context) {
        processId = android.os.Process.myPid();
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        memoryInfo = new ActivityManager.MemoryInfo();
    }

    private float clampPercent(float percent) {
        if (percent > 100f) {
            percent = 100f;
        } else if (percent < 0f) {
            percent = 0f;
        }
        return percent;
    }

    @SuppressLint("NewApi")
    private String readFirstToken(String filePath, char delimit) {
        // Allows disk reads on this thread for the read; the finally block restores the previous
        // policy even when an exception is thrown.
        StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();

        FileInputStream in = null;
        byte[] bytes = new byte[4096];

        try {
            in = new FileInputStream(filePath);

            // A single read of up to 4096 bytes; the method returns the text before the first
            // delimiter, or everything read if none appears, and null on an empty file or any I/O
            // error.
            int readBytes = in.read(bytes);
            in.close();
            if (readBytes > 0) {
                int index = 0;
                while ((index < readBytes) && (bytes[index] != delimit)) {
                    index++;
                }
                return new String(bytes, 0, index);
            } else {
                return null;
            }

        } catch (FileNotFoundException e) {
            return null;
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            StrictMode.setThreadPolicy(policy);
        }
    }

    public float getCpuTemperature() {
        String temp = readFirstToken("/sys/devices/virtual/thermal/thermal_zone0/temp", '\n');
        if (temp == null) {
            return 0f;
        } else {
            float readTemp = Float.parseFloat(temp);
            if (readTemp > 1000f) {
                // Values above 1000 are taken as millidegrees, so 45000 becomes 45.0; a
                // non-numeric token makes parseFloat throw to the caller.
                readTemp /= 1000f;
            }
            return readTemp;
        }
    }

    @SuppressLint("NewApi")
    public void refresh() {
        try {
            BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"));
            String line = reader.readLine();
            while (line != null) {
                if (firstRead && line.startsWith("MemTotal:")) {
                    // A line like "MemTotal:  3876543 kB" splits into the label, the number in kB
                    // and the unit.
                    String[] values = line.split("[ ]+", 3);
                    memTotalKb = Integer.parseInt(values[1]);
                    firstRead = false;
                }
                line = reader.readLine();
            }
            reader.close();

            activityManager.getMemoryInfo(memoryInfo);
            if (memoryInfo == null) {
                memUsage = 0f;
            } else {
                long freeMemory = memoryInfo.availMem;
                // Integer percent of memory in use, with availMem converted from bytes to kB: a
                // total of 4000000 kB and 1024000000 bytes available gives 100*3000000/4000000 =
                // 75. A total of 0 throws ArithmeticException, which the catch below swallows.
                memUsage = ((100L * (memTotalKb - freeMemory / 1024L)) / memTotalKb);
            }

            reader = new BufferedReader(new FileReader("/proc/stat"));
            String[] values = reader.readLine().split("[ ]+", 9);
            // values[0] is the "cpu" label, so idle sums the first three counters and total adds
            // the next four.
            long idle = Long.parseLong(values[1]) + Long.parseLong(values[2]) + Long.parseLong(values[3]);
            long total = Long.parseLong(values[4]) + idle + Long.parseLong(values[5]) + Long.parseLong(values[6]) + Long.parseLong(values[7]);
            reader.close();

            reader = new BufferedReader(new FileReader("/proc/" + processId + "/stat"));
            reader.readLine().split("[ ]+", 18);
            reader.close();

            if (prevCpuTotal != 0) {
                // Example: a previous total of 10000 and idle of 2000, now 10400 and 2100, give
                // 100*100/400 = 25 percent, clamped to 0..100.
                cpuUsage = clampPercent((float) (100 * (idle - prevCpuIdle)) / (total - prevCpuTotal));
            }
            prevCpuTotal = total;
            prevCpuIdle = idle;

            reader.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public float getCpuUsage() {
        return cpuUsage;
    }

    public float getMemoryUsage() {
        return memUsage;
    }
}
