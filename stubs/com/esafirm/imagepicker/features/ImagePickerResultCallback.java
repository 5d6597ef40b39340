/* Stand-in for the image picker's result callback: hands the picked images, or none, on. */
package com.esafirm.imagepicker.features;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.esafirm.imagepicker.model.Image;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImagePickerResultCallback implements ActivityResultCallback<ActivityResult> {
    private final Function1<List<Image>, Unit> callback;

    public ImagePickerResultCallback(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        List<Image> images = data != null ? data.getParcelableArrayListExtra(ImagePickerActivity.EXTRA_IMAGES) : null;
        callback.invoke(images != null ? images : new ArrayList<>());
    }
}
