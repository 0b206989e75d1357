/*
 * Shows a list of device facts: CPU name, OS version, total memory, CPU core count, and whether an
 * accelerometer and a gyroscope exist. onCreateView binds the list, loads the ad banner and starts
 * a LoadInfoTask, which calls the helpers here in the background and then installs the adapter.
 * The helpers read /proc and /sys files, the sensor service and Build fields, and several of them
 * return a fallback value when reading fails.
 */
package yuth.photo.battery.saver.amblem.inc.fragment;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import yuth.photo.battery.saver.amblem.inc.R;
import yuth.photo.battery.saver.amblem.inc.adapter.SystemInfoAdapter;

public class SystemInfoFragment extends Fragment {
    ListView infoList;
    SystemInfoAdapter adapter;

    /**
     * Calls the method reflectively. An exception thrown by the method itself is rethrown wrapped
     * in a RuntimeException, while any other failure, such as denied access, returns null.
     */
    private Object invokeMethod(Method method, Object receiver, Object ... args) {
        Object result = null;
        try {
            result = method.invoke(receiver, args);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        } catch (Exception e) {}
        return result;
    }

    /**
     * Returns the method declared directly on clazz with these parameter types, or null when the
     * lookup fails.
     */
    private Method findDeclaredMethod(Class clazz, String name, Class ... parameterTypes) {
        Method method = null;
        try {
            method = clazz.getDeclaredMethod(name, parameterTypes);
        } catch (Exception e) {}
        return method;
    }

    public static SystemInfoFragment newInstance() {
        return new SystemInfoFragment();
    }

    /**
     * Reports "Yes" when the sensor service has a default accelerometer; getContext needs the
     * fragment to be attached.
     */
    final String hasAccelerometer() {
        SensorManager sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        return 	sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null ? "Yes" : "No";
    }

    final String hasGyroscope() {
        SensorManager sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        return 	sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) != null ? "Yes" : "No";
    }

    /**
     * Reads only the first line of /proc/cpuinfo and returns the text after the first colon and
     * the whitespace that follows it, so "key: value" gives "value". A line without that
     * separator, or a read error, gives null.
     */
    public static String getCpuName() {
        String str1 = "/proc/cpuinfo";
        String str2;
        String[] arrayOfString;
        try {
            FileReader fr = new FileReader(str1);
            BufferedReader localBufferedReader = new BufferedReader(fr);
            str2 = localBufferedReader.readLine();
            localBufferedReader.close();
            arrayOfString = str2.split(":\\s+", 2);
            if (arrayOfString.length >= 2) {
                return arrayOfString[1];
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    final int getCpuCoreCount() {
        try {
            // Counts the entries in the cpu directory that CpuFileFilter accepts. Any exception,
            // including a null list when the directory can't be read, falls back to 1.
            return new File("/sys/devices/system/cpu/").listFiles(new CpuFileFilter(this)).length;
        } catch (Exception e) {
            return 1;
        }
    }

    /**
     * Loads the class by name, or returns null when it isn't found.
     */
    private Class loadClass(String path) {
        Class clazz = null;
        try {
            clazz = Class.forName(path);
        } catch (ClassNotFoundException e) {}
        return clazz;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_mode, container, false);
        bindViews(view);
        AdView mAdView = (AdView) view.findViewById(R.id.google_ad_banner);
        mAdView.loadAd(new AdRequest.Builder().build());
        // The list is filled later, when the task finishes; until then it has no adapter.
        new LoadInfoTask(this).execute();

        return view;
    }

    private void bindViews(View view) {
        infoList = (ListView) view.findViewById(R.id.lvInformation);
    }

    /**
     * @return heap memory in use by the runtime, or -1 on failure
     */
    public long getUsedMemory() {
        long availableMegs;
        try {
            Runtime info = Runtime.getRuntime();
            availableMegs = info.totalMemory() - info.freeMemory();
        } catch (Exception e) {
            e.printStackTrace();
            availableMegs = -1L;
        }

        return availableMegs;
    }

    public long getTotalMemory() {
        String str1 = "/proc/meminfo";// 系统内存信息文件
        String str2;
        String[] arrayOfString;
        long initial_memory;
        try {
            FileReader localFileReader = new FileReader(str1);
            BufferedReader localBufferedReader = new BufferedReader(
                    localFileReader, 8192);
            str2 = localBufferedReader.readLine();// 读取meminfo第一行，系统总内存大小

            arrayOfString = str2.split("\\s+");
            for (String num : arrayOfString) {
                Log.i(str2, num + "\t");
            }

            // The first line reads like "MemTotal: 2048 kB", so splitting on whitespace puts the
            // number at index 1, and 2048 * 1024L = 2097152 bytes. Multiplying by a long keeps the
            // product from overflowing int.
            initial_memory = Integer.valueOf(arrayOfString[1]).intValue() * 1024L;// 获得系统总内存，单位是KB，乘以1024转换为Byte
            localBufferedReader.close();

        } catch (IOException e) {
            initial_memory = 0;
        }
        return initial_memory;
    }

    public String getOsVersion(){
        return "Android OS: "+ Build.VERSION.RELEASE + "/ SDK " + Build.VERSION.SDK_INT;
    }
}
