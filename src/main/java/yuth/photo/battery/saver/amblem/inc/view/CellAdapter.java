/*
 * Builds the battery map's cells. createCells converts the dp size and margin to pixels once, then
 * adds each new square view to the FlowLayout with MarginLayoutParams, which FlowLayout needs for
 * its margin-aware layout.
 */
package yuth.photo.battery.saver.amblem.inc.view;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import yuth.photo.battery.saver.amblem.inc.SaverActivity;

/**
 * Makes the small square cells of the battery map shown in SaverActivity.
 */
public class CellAdapter {

    // Cell side and the margin on each side, in dp.
    private static final int CELL_SIZE_DP = 16;
    private static final int CELL_MARGIN_DP = 2;

    final SaverActivity activity;

    public CellAdapter(SaverActivity activity) {
        this.activity = activity;
    }

    /**
     * Adds count cells in the default colour #00d6b5 to map, after any it already holds, and
     * returns them in the order added, so index i is the i-th cell on the map.
     */
    public ArrayList<TextView> createCells(FlowLayout map, int count) {
        float density = activity.getResources().getDisplayMetrics().density;
        // Example at density 1.5: a 24 px side and a 3 px margin, so each cell takes 30 px in both
        // directions.
        int size = Math.round(CELL_SIZE_DP * density);
        int margin = Math.round(CELL_MARGIN_DP * density);

        ArrayList<TextView> cells = new ArrayList<TextView>();
        // A count of 0 or less adds nothing and returns an empty list.
        for (int i = 0; i < count; i++) {
            TextView cell = new TextView(activity);
            cell.setBackgroundColor(Color.parseColor("#00d6b5"));
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            map.addView(cell, params);
            cells.add(cell);
        }
        return cells;
    }
}
