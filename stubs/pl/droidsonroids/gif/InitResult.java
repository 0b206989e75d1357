// Stand-in for the GIF library's view setup result: source and background resources found
// in a view's attributes, and its freezesAnimation flag.
package pl.droidsonroids.gif;

final class InitResult {
    final int mSourceResId;
    final int mBackgroundResId;
    final boolean mFreezesAnimation;

    InitResult(int sourceResId, int backgroundResId, boolean freezesAnimation) {
        mSourceResId = sourceResId;
        mBackgroundResId = backgroundResId;
        mFreezesAnimation = freezesAnimation;
    }
}
