// Stand-in for the GIF library's animation listener (short name kept).
package pl.droidsonroids.gif;

public interface a_2 {

    // A loop has played; loopNumber counts from 0.
    void a(int loopNumber);
}
