/*
 * Supplies the pages of the tip dialog's ViewPager, one per entry of the fragment's pagerImages,
 * each inflated from pager_item with its ImageView showing that drawable. instantiateItem returns
 * the page view itself as the page key; isViewFromObject compares that key to a view by identity,
 * and destroyItem removes it from the container.
 */
package yuth.photo.battery.saver.amblem.inc.fragment;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import yuth.photo.battery.saver.amblem.inc.R;

class ImagePagerAdapter extends PagerAdapter {

    final BatterySaverFragment owner;

    Context context;
    LayoutInflater inflater;

    public ImagePagerAdapter(BatterySaverFragment batterySaverFragment, Context context) {
        owner = batterySaverFragment;
        this.context = context;
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Read from the fragment on each call, so the page count always matches the image array.
        return owner.pagerImages.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The root view of pager_item must be a LinearLayout, or this cast and the one in destroyItem()
        // throw ClassCastException.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.pager_item, container, false);

        ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
        imageView.setImageResource(owner.pagerImages[position]);

        // The adapter, not the ViewPager, has to add the page to the container; the returned view
        // is the key the pager hands back later.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }
}
