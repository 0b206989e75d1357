/*
 * Settles a highlighted cell's colour when its animation ends, and decides whether the cell's
 * index joins the activity's scanResults. If PrefsStore holds no time check (0), or one older than
 * 43,200,000 ms, highlightIndex is looked up in lowCells and inactiveCells, and each match is
 * appended and coloured. Otherwise the cell just returns to #00d6b5. All state lives on the
 * SaverActivity, so activeCell and highlightIndex must point at the animated cell when the
 * animation ends.
 */
package yuth.photo.battery.saver.amblem.inc;

import android.graphics.Color;

import com.nineoldandroids.animation.Animator;

import yuth.photo.battery.saver.amblem.inc.utils.PrefsStore;

class BackgroundColorListener implements Animator.AnimatorListener {

    /**
     * Source of the shared scan state this listener reads and writes: cellViews, activeCell, the
     * index lists and scanResults.
     */
    final SaverActivity activity;

    BackgroundColorListener(SaverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (PrefsStore.getTimeCheck(activity) == 0L) {
            // Only this no-stored-time branch also resets the first cell in cellViews.
            activity.cellViews.get(0).setBackgroundColor(Color.parseColor("#00d6b5"));
            activity.activeCell.setBackgroundColor(Color.parseColor("#00d6b5"));

            // Every match appends highlightIndex again, so an index listed twice in lowCells would
            // be added twice.
            for (int i = 0; i < activity.lowCells.size(); i++) {
                if (activity.lowCells.get(i) == activity.highlightIndex) {
                    activity.scanResults.add(activity.highlightIndex);
                    activity.activeCell.setBackgroundColor(Color.parseColor("#ffa11b"));
                }
            }

            // This loop runs after the lowCells loop, so for an index found in both lists #e83333
            // is the colour left on the cell.
            for (int i = 0; i < activity.inactiveCells.size(); i++) {
                if (activity.inactiveCells.get(i) == activity.highlightIndex) {
                    activity.scanResults.add(activity.highlightIndex);
                    activity.activeCell.setBackgroundColor(Color.parseColor("#e83333"));
                }
            }

        } else if (System.currentTimeMillis() - PrefsStore.getTimeCheck(activity) > 43200000L) {
            // Reached when the stored time is more than 43,200,000 ms (12 × 3,600 × 1,000, or 12
            // hours) old. A gap of exactly 43,200,000 ms falls to the else branch instead.
            activity.activeCell.setBackgroundColor(Color.parseColor("#00d6b5"));

            for (int i = 0; i < activity.lowCells.size(); i++) {
                if (activity.lowCells.get(i) == activity.highlightIndex) {
                    activity.scanResults.add(activity.highlightIndex);
                    activity.activeCell.setBackgroundColor(Color.parseColor("#ffa11b"));
                }
            }

            for (int i = 0; i < activity.inactiveCells.size(); i++) {
                if (activity.inactiveCells.get(i) == activity.highlightIndex) {
                    activity.scanResults.add(activity.highlightIndex);
                    activity.activeCell.setBackgroundColor(Color.parseColor("#e83333"));
                }
            }

        } else {
            // Inside that window nothing is added to scanResults.
            activity.activeCell.setBackgroundColor(Color.parseColor("#00d6b5"));
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Resets to #00d6b5 only when the drawing-cache background colour equals #fff5c4;
        // otherwise a cancelled cell keeps its current colour.
        if (activity.activeCell.getDrawingCacheBackgroundColor() == Color.parseColor("#fff5c4"))
            activity.activeCell.setBackgroundColor(Color.parseColor("#00d6b5"));
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
