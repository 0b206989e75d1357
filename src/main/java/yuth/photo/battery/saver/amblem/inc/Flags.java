/*
 * A compile-time constant, so callers get true inlined and need recompiling after any change.
 */
package yuth.photo.battery.saver.amblem.inc;

public final class Flags {
    public static final boolean enabled = true;
}
