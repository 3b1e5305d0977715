// Stand-in for PictureSelector v2's com.luck.picture.lib.PictureSelectionModel (not on Maven
// Central): the picker's options, and forResult, which opens the gallery (GalleryDialog).
package com.luck.picture.lib;

import android.app.Activity;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

public final class PictureSelectionModel {
    final Activity activity;
    ImageEngine imageEngine;
    int selectionMode = PictureConfig.MULTIPLE;
    boolean gif;
    boolean enableCrop;
    boolean compress;
    int compressQuality = 80;
    int minimumCompressSizeKb = 100;
    float queryMaxFileSizeMb;
    int aspectRatioX;
    int aspectRatioY;
    boolean freeStyleCrop;

    PictureSelectionModel(Activity activity) {
        this.activity = activity;
    }

    public PictureSelectionModel imageEngine(ImageEngine engine) {
        imageEngine = engine;
        return this;
    }

    public PictureSelectionModel selectionMode(int mode) {
        selectionMode = mode;
        return this;
    }

    public PictureSelectionModel isGif(boolean gif) {
        this.gif = gif;
        return this;
    }

    /** Crop each picked image (to the aspect ratio, or kept whole when free-style). */
    public PictureSelectionModel isEnableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    public PictureSelectionModel isCompress(boolean compress) {
        this.compress = compress;
        return this;
    }

    /** JPEG quality 0-100 of compressed copies. */
    public PictureSelectionModel compressQuality(int quality) {
        compressQuality = quality;
        return this;
    }

    /** Images no larger than this many KB are not compressed. */
    public PictureSelectionModel minimumCompressSize(int kb) {
        minimumCompressSizeKb = kb;
        return this;
    }

    /** Only images up to this many MB are listed; 0 lists all. */
    public PictureSelectionModel queryMaxFileSize(float mb) {
        queryMaxFileSizeMb = mb;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        aspectRatioX = x;
        aspectRatioY = y;
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enabled) {
        freeStyleCrop = enabled;
        return this;
    }

    /** Accepted; the stand-in's crop has no rotate control. */
    public PictureSelectionModel rotateEnabled(boolean enabled) {
        return this;
    }

    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        new GalleryDialog(this, listener).show();
    }
}
