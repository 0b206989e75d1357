// Stand-in for the GIF library's view setup result: source and background resources found
// in a view's attributes, and its freezesAnimation flag.
package pl.droidsonroids.gif;

final class t {
    final int a;
    final int b;
    final boolean c;

    t(int sourceResId, int backgroundResId, boolean freezesAnimation) {
        a = sourceResId;
        b = backgroundResId;
        c = freezesAnimation;
    }
}
