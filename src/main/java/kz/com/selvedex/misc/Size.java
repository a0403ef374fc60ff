/*
 * Immutable pair of ints with no checks, so zero or negative sizes pass through unchanged.
 */
package kz.com.selvedex.misc;

/**
 * Width and height in pixels, read as public fields.
 */
public class Size {
    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
