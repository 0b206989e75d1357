package yuth.photo.battery.saver.amblem.inc;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

/**
 * Opens the store page of the tapped catalog entry. Every element of items must be an AppData.
 */
class ListItemClickListener implements AdapterView.OnItemClickListener {

    final ExitActivity activity;
    private ArrayList items;

    ListItemClickListener(ExitActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getSummary holds the entry's package name.
        String packageName = ((AppData) items.get(position)).getSummary();
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + packageName));
        activity.startActivity(intent);
    }
}
