/*
 * Collects six labelled device facts off the main thread through SystemInfoFragment's helpers.
 * Then, on the main thread, it wraps them in a SystemInfoAdapter and sets that on the fragment's
 * list.
 */
package yuth.photo.battery.saver.amblem.inc.fragment;

import android.os.AsyncTask;

import java.util.ArrayList;

import yuth.photo.battery.saver.amblem.inc.adapter.SystemInfoAdapter;
import yuth.photo.battery.saver.amblem.inc.utils.FileHelper;
import yuth.photo.battery.saver.amblem.inc.util.SystemInfoItem;

class LoadInfoTask extends AsyncTask<Void, Void, ArrayList> {

    final SystemInfoFragment fragment;

    LoadInfoTask(SystemInfoFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    protected ArrayList doInBackground(Void... params) {
        // The order in which items are added here is the order shown on screen; values that are
        // not strings are turned into text by appending an empty string.
        ArrayList<SystemInfoItem> systemInfoItems = new ArrayList<>();
        systemInfoItems.add(new SystemInfoItem("Device Model", SystemInfoFragment.getCpuName()));
        systemInfoItems.add(new SystemInfoItem("Operating System", fragment.getOsVersion() + ""));
        systemInfoItems.add(new SystemInfoItem("Memory", FileHelper.formatBytes(fragment.getTotalMemory()) + ""));
        systemInfoItems.add(new SystemInfoItem("Processor", fragment.getCpuCoreCount() + ""));
        systemInfoItems.add(new SystemInfoItem("Accelerometer", fragment.hasAccelerometer() + ""));
        systemInfoItems.add(new SystemInfoItem("Gyroscope", fragment.hasGyroscope() + ""));
        return systemInfoItems;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(ArrayList arrayList) {
        super.onPostExecute(arrayList);
        // This runs on the main thread, so it may touch the list; the adapter is also stored on
        // the fragment.
        fragment.adapter = new SystemInfoAdapter(fragment.getContext(), arrayList);
        fragment.infoList.setAdapter(fragment.adapter);
    }
}
