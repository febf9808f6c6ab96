/*
 * Turns a path into an image; Updater's version returns null on failure.
 */
package _a._a._a._g;

import java.awt.Image;

/**
 * Loads the images of the updater window.
 */
public interface ImageLoader {
    Image loadImage(String path);
}
