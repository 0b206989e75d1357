// Stand-in for the tab strip library's tab: an icon in a view that selects itself when tapped.
package it.neokree.materialtabs;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class a implements View.OnClickListener {
    private final MaterialTabHost host;
    private final FrameLayout view;
    private final ImageView icon;
    private b listener;
    int position;

    a(MaterialTabHost host) {
        this.host = host;
        view = new FrameLayout(host.getContext());
        icon = new ImageView(host.getContext());
        view.addView(icon, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        view.setClickable(true);
        view.setOnClickListener(this);
        setSelected(false);
    }

    // Sets the tab's icon.
    public a a(Drawable drawable) {
        icon.setImageDrawable(drawable);
        return this;
    }

    // Sets the listener told when this tab is tapped.
    public a a(b tabListener) {
        listener = tabListener;
        return this;
    }

    // The tab's position in its host.
    public int f() {
        return position;
    }

    View getView() {
        return view;
    }

    // Shows the tab as selected or not: its own background colour and the view's selected state.
    void setSelected(boolean selected) {
        view.setSelected(selected);
        view.setBackgroundColor(selected ? MaterialTabHost.SELECTED_COLOR : MaterialTabHost.NORMAL_COLOR);
    }

    @Override
    public void onClick(View v) {
        host.setSelectedNavigationItem(position);
        if (listener != null) {
            listener.b(this);
        }
    }
}
