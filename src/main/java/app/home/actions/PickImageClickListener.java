/*
 * Opens the image picker screen from the home fragment. It builds a picker configuration whose
 * save path is the public Pictures directory and checks that its return mode fits its selection
 * mode. It then starts the picker activity through the fragment's launcher, with the config
 * attached as an extra. The picked images come back through that launcher's result callback.
 */
package app.home.actions;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.esafirm.imagepicker.features.ImagePickerActivity;

import com.esafirm.imagepicker.features.ImagePickerSavePath;
import com.esafirm.imagepicker.features.ReturnMode;
import com.esafirm.imagepicker.features.ImagePickerConfig;
import com.esafirm.imagepicker.features.ImagePickerLauncher;
import com.esafirm.imagepicker.features.ImagePickerMode;

import kotlin.jvm.internal.Intrinsics;

import calrerex.appstarter.ui.home.HomeFragment;

public final class PickImageClickListener implements View.OnClickListener
{
   public final HomeFragment fragment;

    @Override
    public final void onClick(final View view) {
        final HomeFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        final ImagePickerLauncher imagePicker = fragment.imagePicker;
        // Resolves the shared Pictures folder on external storage; only its path string is kept.
        final String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
        final ImagePickerSavePath savePath = new ImagePickerSavePath(path, true);
        // The save path is passed in through the constructor, and the mode and return mode checked
        // below come from this config.
        final ImagePickerConfig config = new ImagePickerConfig(null, null, null, null, 0, 0, 0, false, false, false, false, false, null, null, savePath, null,
                false, false, 245759);
        // the gallery-only and all return modes need single selection mode
        final boolean validConfig;
        if (config.mode != ImagePickerMode.SINGLE) {
            final ReturnMode returnMode = config.returnMode;
            validConfig = returnMode != ReturnMode.GALLERY_ONLY && returnMode != ReturnMode.ALL;
        } else {
            validConfig = true;
        }
        if (!validConfig) {
            // Thrown from inside the click handler, so an invalid config fails before any activity
            // starts.
            throw new IllegalStateException("ReturnMode.GALLERY_ONLY and ReturnMode.ALL is only applicable in Single Mode!");
        }
        final Context context = imagePicker.context.invoke();
        final Intent intent = new Intent(context, ImagePickerActivity.class);
        // The config travels in the intent as an extra, keyed by the config class's simple name.
        intent.putExtra(ImagePickerConfig.class.getSimpleName(), config);
        // Launching through the registered result launcher, rather than with startActivity, is
        // what routes the picker's result back to the fragment.
        imagePicker.resultLauncher.launch(intent);
    }

    public PickImageClickListener(final HomeFragment fragment) {
        this.fragment = fragment;
    }
}
