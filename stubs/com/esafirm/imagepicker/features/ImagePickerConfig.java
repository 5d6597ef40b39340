/*
 * Stand-in for the image picker's config. The constructor takes the picker's settings and a mask
 * whose bit i set means "parameter i takes its default"; only the mode, the return mode and the
 * save path are kept, as nothing else is read.
 */
package com.esafirm.imagepicker.features;

import java.io.Serializable;

public final class ImagePickerConfig implements Serializable {
    public final ImagePickerMode mode;
    public final ReturnMode returnMode;
    public final ImagePickerSavePath savePath;

    public ImagePickerConfig(String title, String folderTitle, String imageTitle, String doneText, int arrowColor,
            int limit, int theme, boolean showFolders, boolean showCamera, boolean includeVideo, boolean onlyVideo,
            boolean includeAnimation, ImagePickerMode mode, ReturnMode returnMode, ImagePickerSavePath savePath,
            Object selectedImages, boolean showDoneButton, boolean exclusive, int defaults) {
        this.mode = (defaults & (1 << 12)) != 0 ? ImagePickerMode.MULTIPLE : mode;
        this.returnMode = (defaults & (1 << 13)) != 0 ? ReturnMode.NONE : returnMode;
        this.savePath = (defaults & (1 << 14)) != 0 ? new ImagePickerSavePath("Camera", true) : savePath;
    }
}
