// Stand-in for PictureSelector v2's com.luck.picture.lib.listener.OnImageCompleteCallback (not on
// Maven Central): an ImageEngine parameter the app's engine never calls back on.
package com.luck.picture.lib.listener;

public interface OnImageCompleteCallback {
}
