// Stand-in for the GIF library's decoding options.
package pl.droidsonroids.gif;

public class GifOptions {
    // Sample size: 1 keeps the full size, n decodes 1/n of each side
    char inSampleSize = 1;
    // Whether the gif is drawn as opaque
    boolean inIsOpaque;
}
