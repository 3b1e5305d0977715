// Stand-in for PictureSelector v2's com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView
// (not on Maven Central): the long-image view type in ImageEngine's signatures; the stand-in picker
// shows no long-image preview, so it never passes one.
package com.luck.picture.lib.widget.longimage;

import android.content.Context;
import android.view.View;

public class SubsamplingScaleImageView extends View {
    public SubsamplingScaleImageView(Context context) {
        super(context);
    }
}
