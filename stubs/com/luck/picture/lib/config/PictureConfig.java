// Stand-in for PictureSelector v2's com.luck.picture.lib.config.PictureConfig (not on Maven
// Central): selection modes.
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** One tap picks one image. */
    public static final int SINGLE = 1;
    /** Taps mark several images, the done button picks them. */
    public static final int MULTIPLE = 2;
}
