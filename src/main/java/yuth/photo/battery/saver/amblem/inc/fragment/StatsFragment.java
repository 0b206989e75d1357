/*
 * A fragment with no logic of its own: newInstance returns a new instance, and onCreateView
 * inflates frag_statstic without attaching it, leaving the container to add the returned view.
 */
package yuth.photo.battery.saver.amblem.inc.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import yuth.photo.battery.saver.amblem.inc.R;

public class StatsFragment extends Fragment {

    public static StatsFragment newInstance() {
        return new StatsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.frag_statstic, container, false);
    }
}
