// Stand-in for PictureSelector v2's com.luck.picture.lib.entity.LocalMedia (not on Maven Central):
// one picked image: its content:// path, and the files of its cropped and compressed copies.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;
    private String cutPath;
    private String compressPath;
    private boolean cut;
    private boolean compressed;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
        cut = cutPath != null;
    }

    public boolean isCut() {
        return cut;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
        compressed = compressPath != null;
    }

    public boolean isCompressed() {
        return compressed;
    }
}
