package app.home.actions;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.esafirm.imagepicker.features.ImagePickerActivity;

import h.h.a.d.a0;
import h.h.a.d.c0;
import h.h.a.d.j_2;
import h.h.a.d.q_2;
import h.h.a.d.s;

import kotlin.jvm.internal.Intrinsics;

import calrerex.appstarter.ui.home.HomeFragment;

/**
 * Launches the image picker through the fragment's picker. The save path points into the public
 * Pictures directory.
 */
public final class PickImageClickListener implements View.OnClickListener
{
   public final HomeFragment fragment;

    @Override
    public final void onClick(final View view) {
        final HomeFragment fragment = this.fragment;
        int requestZero = HomeFragment.REQUEST_ZERO;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        final q_2 imagePicker = fragment.imagePicker;
        final String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
        final a0 savePath = new a0(path, true);
        final j_2 config = new j_2(null, null, null, null, 0, 0, 0, false, false, false, false, false, null, null, savePath, null,
                false, false, 245759);
        // the gallery-only and all return modes need single selection mode
        final boolean validConfig;
        if (config.a != s.SINGLE) {
            final c0 returnMode = config.p;
            validConfig = returnMode != c0.GALLERY_ONLY && returnMode != c0.ALL;
        } else {
            validConfig = true;
        }
        // An invalid mode and return-mode pair throws here, before any activity starts.
        if (!validConfig) {
            throw new IllegalStateException("ReturnMode.GALLERY_ONLY and ReturnMode.ALL is only applicable in Single Mode!");
        }
        // The picker supplies both the context and the launcher. The result comes back through
        // that launcher, not through this listener.
        final Context context = imagePicker.a.invoke();
        final Intent intent = new Intent(context, ImagePickerActivity.class);
        // The config is stored under the simple name of its class, so the picker activity must
        // read it with that same key.
        intent.putExtra(j_2.class.getSimpleName(), config);
        imagePicker.b.launch(intent);
    }

    public PickImageClickListener(final HomeFragment fragment) {
        this.fragment = fragment;
    }
}
