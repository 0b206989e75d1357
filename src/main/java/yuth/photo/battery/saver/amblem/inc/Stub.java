/*
 * Declares a public class with no fields or methods.
 */
package yuth.photo.battery.saver.amblem.inc;

public class Stub {
}
