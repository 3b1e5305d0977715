// Stand-in for PictureSelector v2's com.luck.picture.lib.PictureSelector (not on Maven Central):
// the entry point of the picker, from an Activity or a Fragment.
package com.luck.picture.lib;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public final class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.requireActivity());
    }

    /** chooseMode: PictureMimeType.ofImage(), the only kind the stand-in lists. */
    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(activity);
    }
}
