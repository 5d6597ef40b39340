/* Stand-in for the image picker's save path. */
package com.esafirm.imagepicker.features;

import java.io.Serializable;

public final class ImagePickerSavePath implements Serializable {
    public final String path;
    public final boolean isRelative;

    public ImagePickerSavePath(String path, boolean isRelative) {
        this.path = path;
        this.isRelative = isRelative;
    }
}
