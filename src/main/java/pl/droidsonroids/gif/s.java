package pl.droidsonroids.gif;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

final class s {
    static final String a = "http://schemas.android.com/apk/res/android";
    static final List b = Arrays.asList("raw", "drawable", "mipmap");

    /**
     * Calculates density scale between resource and current device's screen.
     *
     * @param res Resources to read from
     * @param id  id of resource
     * @return density scale between resource and current device's screen
     */
    static float a(@android.support.annotation.NonNull Resources res, @android.support.annotation.RawRes @android.support.annotation.DrawableRes int id) {
        final TypedValue value = new TypedValue();
        res.getValue(id, value, true);
        final int resourceDensity;
        if (value.density == TypedValue.DENSITY_DEFAULT) {
            resourceDensity = DisplayMetrics.DENSITY_MEDIUM;
        } else if (value.density != TypedValue.DENSITY_NONE) {
            resourceDensity = value.density;
        } else {
            resourceDensity = 0;
        }
        final int currentDensity = res.getDisplayMetrics().densityDpi;
        final float scale;
        if (resourceDensity > 0 && currentDensity > 0) {
            scale = (float) currentDensity / resourceDensity;
        } else {
            scale = 1f;
        }
        return scale;
    }

    private s() {
    }

    private static int a(ImageView view, AttributeSet attrs, boolean isSrc) {
        final int resourceId = attrs.getAttributeResourceValue(a, isSrc ? "src" : "background", 0);
        if (resourceId > 0) {
            final String resourceType = view.getResources().getResourceTypeName(resourceId);
            if (b.contains(resourceType) && !a(view, isSrc, resourceId)) {
                return resourceId;
            }
        }
        return 0;
    }

    static t a(ImageView view, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        final t result;
        if (attrs == null || view.isInEditMode()) {
            result = new t(0, 0, false);
        } else {
            final int srcResourceId = a(view, attrs, true);
            final int bgResourceId = a(view, attrs, false);
            final boolean autoPlay = a((View) view, attrs, defStyleAttr, defStyleRes);
            result = new t(srcResourceId, bgResourceId, autoPlay);
        }
        return result;
    }

    static boolean a(View view, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        final TypedArray attributes = view.getContext().obtainStyledAttributes(attrs, au.GifView, defStyleAttr, defStyleRes);
        final boolean result = attributes.getBoolean(0, false);
        attributes.recycle();
        return result;
    }

    static boolean a(ImageView view, Uri uri) {
        if (uri != null) {
            try {
                final ContentResolver resolver = view.getContext().getContentResolver();
                view.setImageDrawable(new GifDrawable(resolver, uri));
                return true;
            } catch (IOException ignored) {
            }
        }

        return false;
    }

    static boolean a(ImageView view, boolean isSrc, int resourceId) {
        final Resources res = view.getResources();
        try {
            if (res != null) {
                final GifDrawable gifDrawable = new GifDrawable(res, resourceId);
                if (isSrc) {
                    view.setImageDrawable(gifDrawable);
                } else if (Build.VERSION.SDK_INT >= 16) {
                    view.setBackground(gifDrawable);
                } else {
                    //noinspection deprecation
                    view.setBackgroundDrawable(gifDrawable);
                }
                return true;
            }
        } catch (Resources.NotFoundException | IOException ignored) {
        }
        return false;
    }
}
