/* Stand-in for the image picker's return mode: NONE returns the picks when the user confirms. */
package com.esafirm.imagepicker.features;

public enum ReturnMode {
    NONE, GALLERY_ONLY, ALL
}
