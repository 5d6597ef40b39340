package com.esafirm.imagepicker.features;

/** Stand-in for the image picker's selection mode. */
public enum ImagePickerMode {
    SINGLE, MULTIPLE
}
