/*
 * FileFilter over CPU directory entries: accept tests only the entry's name against a pattern
 * compiled once.
 */
package yuth.photo.battery.saver.amblem.inc.fragment;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

/**
 * Accepts the per-core entries of /sys/devices/system/cpu: cpu0, cpu1 and so on. Entries such as
 * cpufreq or cpuidle are left out.
 */
class CpuFileFilter implements FileFilter {

    private static final Pattern CPU_NAME = Pattern.compile("cpu[0-9]+");

    final SystemInfoFragment fragment;

    CpuFileFilter(SystemInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean accept(File file) {
        // matches needs the whole name to fit, so cpu12 passes but cpufreq and cpu0x fail.
        return CPU_NAME.matcher(file.getName()).matches();
    }
}
