/*
 * When settings are reported ready, draws a random cell count and logs it under the tag
 * "iosetting". It then picks the lowCells indices, then inactiveCells indices kept apart from
 * lowCells, and finally builds cellViews from cellMap for that count.
 */
package yuth.photo.battery.saver.amblem.inc;

import yuth.photo.battery.saver.amblem.inc.c.SettingsCallback;
import yuth.photo.battery.saver.amblem.inc.utils.DebugLogger;
import yuth.photo.battery.saver.amblem.inc.utils.RandomUtils;

class SettingsLoader implements SettingsCallback {

    final SaverActivity activity;

    SettingsLoader(SaverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSettingsReady(boolean loaded) {
        DebugLogger logger = new DebugLogger();
        activity.cellCount = RandomUtils.randomBigNumber();
        logger.log("iosetting", activity.cellCount + "");
        activity.lowCells = RandomUtils.randomUniqueIndices(activity.cellCount);
        // Must follow the lowCells assignment, because lowCells is passed in as the set to leave
        // out.
        activity.inactiveCells = RandomUtils.randomUniqueIndicesExcluding(activity.cellCount, activity.lowCells);
        // Replaces cellViews, whose size bounds the scan pass in ScanAnimationTask.
        activity.cellViews = activity.cellAdapter.createCells(activity.cellMap, activity.cellCount);
    }
}
