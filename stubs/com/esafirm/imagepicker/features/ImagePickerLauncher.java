/* Stand-in for the image picker's launcher: where its context comes from, and the result launcher. */
package com.esafirm.imagepicker.features;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.jvm.functions.Function0;

public final class ImagePickerLauncher {
    public final Function0<Context> context;
    public final ActivityResultLauncher<Intent> resultLauncher;

    public ImagePickerLauncher(Function0<Context> context, ActivityResultLauncher<Intent> resultLauncher) {
        this.context = context;
        this.resultLauncher = resultLauncher;
    }
}
