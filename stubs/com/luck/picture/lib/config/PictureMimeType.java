// Stand-in for PictureSelector v2's com.luck.picture.lib.config.PictureMimeType (not on Maven
// Central): the kind of media to pick, and whether a path is a content:// URI.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }

    public static boolean isContent(String path) {
        return path != null && path.startsWith("content://");
    }
}
