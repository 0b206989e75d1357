// Stand-in for the GIF library's styleable ids: the app's own GifView styleable
// (one boolean attribute, freezesAnimation).
package pl.droidsonroids.gif;

final class au {
    static final int[] GifView = yuth.photo.battery.saver.amblem.inc.R.styleable.GifView;

    private au() {
    }
}
