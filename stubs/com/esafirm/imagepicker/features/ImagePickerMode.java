/* Stand-in for the image picker's selection mode. */
package com.esafirm.imagepicker.features;

public enum ImagePickerMode {
    SINGLE, MULTIPLE
}
