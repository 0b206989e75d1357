package yuth.photo.battery.saver.amblem.inc.apps;

import com.jaredrummler.android.processes.models.AndroidAppProcess;

import java.util.Comparator;

/**
 * Orders processes by display label, ignoring case; two processes with the same label compare
 * equal.
 */
class ProcessLabelComparator implements Comparator<AndroidAppProcess> {
    /**
     * Used in the compare method
     */
    final AppProcessLoader owner;

    /**
     * Constructor. It uses the reference to the AppProcessLoader object to be able to access the appContext field.
     *
     * @param loader the loader whose context is used to resolve labels
     */
    ProcessLabelComparator(AppProcessLoader loader) {
        super();
        this.owner = loader;
    }

    @Override
    public int compare(AndroidAppProcess object1, AndroidAppProcess object2) {
        // Each comparison resolves both labels; AppLabelCache makes repeat lookups of a package
        // cheap after the first.
        return AppUtils.getAppLabel(this.owner.appContext, object1).compareToIgnoreCase(AppUtils.getAppLabel(this.owner.appContext, object2));
    }
}
