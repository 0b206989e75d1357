// Stand-in for the tab strip library's host: a row of tab views, one of them shown as selected.
package it.neokree.materialtabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class MaterialTabHost extends LinearLayout {
    static final int NORMAL_COLOR = 0xFF37474F;
    static final int SELECTED_COLOR = 0xFF009688;

    private final List<a> tabs = new ArrayList<a>();

    public MaterialTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    // A new tab bound to this host, not yet added.
    public a a() {
        return new a(this);
    }

    // Adds a tab at the end; the first one added starts selected, as the pager starts on page 0.
    public void a(a tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        addView(tab.getView(), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        tab.setSelected(tab.position == 0);
    }

    // Marks the tab at this position selected and the others unselected; no tab there, no change.
    public void setSelectedNavigationItem(int position) {
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == position);
        }
    }
}
