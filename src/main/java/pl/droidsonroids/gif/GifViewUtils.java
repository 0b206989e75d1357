/*
 * Helpers for GIF-capable image views. initImageView reads the android:src and android:background
 * resource ids, tries each one through setResource as a GifDrawable, reads the GifView freeze flag
 * and returns all three in an InitResult. getDensityScale and setGifImageUri serve callers
 * directly, and load failures come back as false or 0.
 */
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

final class GifViewUtils {
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static final List SUPPORTED_RESOURCE_TYPE_NAMES = Arrays.asList("raw", "drawable", "mipmap");

    /**
     * Calculates density scale between resource and current device's screen.
     *
     * @param res Resources to read from
     * @param id  id of resource
     * @return density scale between resource and current device's screen
     */
    static float getDensityScale(@android.support.annotation.NonNull Resources res, @android.support.annotation.RawRes @android.support.annotation.DrawableRes int id) {
        final TypedValue value = new TypedValue();
        res.getValue(id, value, true);
        final int resourceDensity;
        // Example: a 320 dpi resource on a 480 dpi screen gives 480 / 320 = 1.5; a resource
        // without a density qualifier counts as 160, so on a 320 dpi screen it gives 2.
        if (value.density == TypedValue.DENSITY_DEFAULT) {
            resourceDensity = DisplayMetrics.DENSITY_MEDIUM;
        } else if (value.density != TypedValue.DENSITY_NONE) {
            resourceDensity = value.density;
        } else {
            // A density-independent resource gets 0 here, which forces a scale of 1 below.
            resourceDensity = 0;
        }
        final int currentDensity = res.getDisplayMetrics().densityDpi;
        final float scale;
        // A non-positive screen density also falls back to 1, so the division never runs with a
        // zero divisor.
        if (resourceDensity > 0 && currentDensity > 0) {
            scale = (float) currentDensity / resourceDensity;
        } else {
            scale = 1f;
        }
        return scale;
    }

    private GifViewUtils() {
    }

    /**
     * Returns the id only when its type is raw, drawable or mipmap and setResource could not load
     * it as a GIF. A result of 0 means there was no attribute, the type is unsupported or the GIF
     * is already set. Because of the && order, setResource runs only for supported types.
     */
    private static int getResourceId(ImageView view, AttributeSet attrs, boolean isSrc) {
        final int resourceId = attrs.getAttributeResourceValue(ANDROID_NS, isSrc ? "src" : "background", 0);
        if (resourceId > 0) {
            final String resourceType = view.getResources().getResourceTypeName(resourceId);
            if (SUPPORTED_RESOURCE_TYPE_NAMES.contains(resourceType) && !setResource(view, isSrc, resourceId)) {
                return resourceId;
            }
        }
        return 0;
    }

    static InitResult initImageView(ImageView view, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        final InitResult result;
        // Without attributes, or inside the layout editor, nothing is loaded and the result is 0,
        // 0, false.
        if (attrs == null || view.isInEditMode()) {
            result = new InitResult(0, 0, false);
        } else {
            final int srcResourceId = getResourceId(view, attrs, true);
            final int bgResourceId = getResourceId(view, attrs, false);
            final boolean freezesAnimation = isFreezingAnimation(view, attrs, defStyleAttr, defStyleRes);
            result = new InitResult(srcResourceId, bgResourceId, freezesAnimation);
        }
        return result;
    }

    static boolean isFreezingAnimation(View view, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Index 0 is the first GifView attribute and is false when unset; recycle returns the
        // TypedArray to its pool.
        final TypedArray attributes = view.getContext().obtainStyledAttributes(attrs, R.styleable.GifView, defStyleAttr, defStyleRes);
        final boolean result = attributes.getBoolean(0, false);
        attributes.recycle();
        return result;
    }

    static boolean setGifImageUri(ImageView view, Uri uri) {
        if (uri != null) {
            try {
                final ContentResolver resolver = view.getContext().getContentResolver();
                // An unreadable Uri throws IOException, which returns false and leaves the view
                // unchanged.
                view.setImageDrawable(new GifDrawable(resolver, uri));
                return true;
            } catch (IOException ignored) {
            }
        }

        return false;
    }

    static boolean setResource(ImageView view, boolean isSrc, int resourceId) {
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
        // Reached when Resources is null or the GIF can't be created; the view is left unchanged.
        return false;
    }
}
