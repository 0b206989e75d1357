/*
 * Helpers for showing processes: converting dp to pixels, rendering any Drawable into a Bitmap,
 * and naming a process by its cached app label, falling back to its process name.
 */
package yuth.photo.battery.saver.amblem.inc.apps;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.util.TypedValue;

import com.jaredrummler.android.processes.models.AndroidAppProcess;

public class AppUtils {
    public static int dpToPx(Context context, float dp) {
        // Rounds the scaled value, so 10dp at density 1.5 becomes 15px and 3dp at 1.5 becomes 5px
        // (4.5 rounds up).
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else if(drawable instanceof PictureDrawable) {
            PictureDrawable pictureDrawable = (PictureDrawable) drawable;
            // The picture is drawn at the origin of a bitmap sized to its intrinsic width and
            // height.
            Bitmap bitmap = Bitmap.createBitmap(pictureDrawable.getIntrinsicWidth(), pictureDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawPicture(pictureDrawable.getPicture());
            return bitmap;
        } else {
            // Drawables without an intrinsic size report -1, so a 1x1 bitmap is used instead,
            // since createBitmap throws on zero or negative dimensions.
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 1, drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 1, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Bounds must be set to the canvas size, or draw uses whatever bounds the drawable
            // already had.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        }
    }

    /**
     * Returns the cached display label, or process.name when the package lookup throws
     * NameNotFoundException.
     */
    public static String getAppLabel(Context context, AndroidAppProcess process) {
        try {
            PackageInfo packageInfo = process.getPackageInfo(context, 0);

            return AppLabelCache.getLabel(context.getPackageManager(), packageInfo);
        } catch (PackageManager.NameNotFoundException e) {
            return process.name;
        }
    }
}
