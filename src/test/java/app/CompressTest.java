/*
 * Robolectric tests of the compress flow from end to end. Setup writes two generated JPEGs into
 * the public Pictures folder. pick drives HomeActivity and the image picker to get the intent for
 * ImagesActivity, and compress taps the button and polls until the button returns. The tests check
 * the picked paths, the smaller copies and the success dialog, and the viewer opened from the
 * results or from a list tap. They also check the failure path on a full device and the state kept
 * across recreation.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import appbuck3t.tinypng.imagecompressor.photominifier.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.esafirm.imagepicker.features.ImagePickerActivity;
import com.esafirm.imagepicker.model.Image;
import com.google.android.material.slider.Slider;

import imageviewer.ImageViewerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.model.CompressResult;

import calrerex.appstarter.common.ui.HomeActivity;
import calrerex.appstarter.ui.list.ImagesActivity;

@RunWith(RobolectricTestRunner.class)
// Legacy graphics, which still reads and writes real JPEGs: Robolectric's native runtime aborts
// the JVM at random when the jobs and Glide decode on several threads at once
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class CompressTest {
    /**
     * The public Pictures folder that setup fills; the size checks read the original file from
     * here.
     */
    private File pictures;

    @Before
    public void twoPhotosInPictures() throws Exception {
        // Granted before any screen starts, so the picker and the copy code already hold both
        // storage permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // Robolectric reports no free space unless told: the device's storage, as a stand-in
        for (File path : new File[]{RuntimeEnvironment.getApplication().getExternalFilesDir(null), RuntimeEnvironment.getApplication().getDataDir()}) {
            // Registers 1 << 20, that is 1048576, for the total, free and available blocks at each
            // path. The failure test registers the same paths again with zero free and zero
            // available blocks.
            ShadowStatFs.registerStats(path, 1 << 20, 1 << 20, 1 << 20);
        }
        // A fixed seed gives the same random blue values on every run, so file sizes repeat from
        // run to run.
        Random random = new Random(1);
        for (String name : new String[]{"first.jpg", "second.jpg"}) {
            Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
            for (int y = 0; y < 240; y++) {
                for (int x = 0; x < 320; x++) {
                    // Red follows x and green follows y, while blue is random per pixel, across
                    // the 320 × 240 = 76800 pixels of each image.
                    bitmap.setPixel(x, y, Color.rgb(x, y, random.nextInt(256)));
                }
            }
            try (FileOutputStream out = new FileOutputStream(new File(pictures, name))) {
                // The originals are written at quality 100, the top of the scale, so a copy made
                // at a lower slider quality is expected to be smaller.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
        }
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, which Robolectric otherwise leaves pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks images from home through the picker, ticking the given rows; returns what home opened. */
    private static Intent pick(int... rows) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The select button starts the picker for a result. The test reads that intent from the
        // shadow and builds the picker activity from it.
        home.findViewById(R.id.btnSelect).performClick();
        idle();
        Intent pickerIntent = shadowOf(home).getNextStartedActivity();
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pickerIntent).setup().get();
        for (int row : rows) {
            // Rows are ticked by position in the picker's list. The first test sorts the file
            // names, so it does not rely on which row holds which file.
            picker.<ListView>findViewById(android.R.id.list).setItemChecked(row, true);
        }
        // android.R.id.button1 confirms the choice, which sets the picker's result code and result
        // intent.
        picker.findViewById(android.R.id.button1).performClick();
        // The picker's result is delivered back to home by hand; the tests do not rely on
        // Robolectric passing results between activities.
        shadowOf(home).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
        // Returns null when home starts nothing, as happens when no rows are ticked.
        return shadowOf(home).getNextStartedActivity();
    }

    private static ActivityController<ImagesActivity> openPicked() {
        // Both rows are ticked, so every screen opened here holds two images.
        ActivityController<ImagesActivity> controller = Robolectric.buildActivity(ImagesActivity.class, pick(0, 1)).setup();
        idle();
        return controller;
    }

    /** Taps compress, checks that it shows progress, and waits until the button is back. */
    private static void compress(ImagesActivity activity) throws InterruptedException {
        activity.findViewById(R.id.btnCompress).performClick();
        idle();
        // Right after the tap the button must be hidden and the loading bar shown, before any job
        // has finished.
        assertEquals(View.GONE, activity.findViewById(R.id.btnCompress).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pbLoading).getVisibility());
        // Polls up to 600 times at 50 ms, about 30 seconds, and idles the main looper each time so
        // posted results are handled. On timeout it returns quietly and leaves the failure to the
        // caller's assertions.
        for (int i = 0; i < 600 && activity.findViewById(R.id.btnCompress).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            idle();
        }
    }

    /**
     * Depth-first search of the view tree for the first ImageViewerView; returns null when the
     * tree holds none.
     */
    private static ImageViewerView findViewer(View view) {
        if (view instanceof ImageViewerView) {
            return (ImageViewerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ImageViewerView found = findViewer(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void pickedImagesReachTheImagesScreenAndNoneOpenNothing() {
        Intent intent = pick(0, 1);
        assertEquals(ImagesActivity.class.getName(), intent.getComponent().getClassName());
        // ARG_IMAGES carries the picked Image list. Only file names are compared, and they are
        // sorted first.
        List<Image> images = intent.getParcelableArrayListExtra("ARG_IMAGES");
        List<String> names = new ArrayList<>();
        for (Image image : images) {
            names.add(new File(image.path).getName());
        }
        names.sort(null);
        assertEquals(List.of("first.jpg", "second.jpg"), names);

        // With no rows ticked, home starts no activity.
        assertNull(pick());
    }

    @Test
    public void compressingLeavesSmallerCopiesInPicturesAndShowsThem() throws Exception {
        ImagesActivity activity = openPicked().get();
        Slider slider = activity.findViewById(R.id.quality);
        // Moving the slider to 40 must show the same number as text in tvQuality.
        slider.setValue(40);
        assertEquals("40", activity.<TextView>findViewById(R.id.tvQuality).getText().toString());
        // Only the size of first.jpg is taken. Every copy, including the copy of second.jpg, must
        // be smaller than it.
        long original = new File(pictures, "first.jpg").length();

        compress(activity);
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Images compressed successfully!", done.<TextView>findViewById(android.R.id.message).getText().toString());
        // The media copy goes to the Pictures folder of the external storage, which Robolectric
        // roots elsewhere than getExternalStoragePublicDirectory
        File[] copies = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES).listFiles();
        // Exactly one copy per picked image, each a non-empty .jpg.
        assertEquals(2, copies.length);
        for (File copy : copies) {
            assertTrue(copy.getName(), copy.getName().endsWith(".jpg") && copy.length() > 0 && copy.length() < original);
        }

        // The positive button of the success dialog opens the viewer over the results.
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ImageViewerView viewer = findViewer(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The viewer's items are CompressResult objects, and each compressed path must point at a
        // file smaller than the original.
        assertEquals(2, viewer.data.images.size());
        for (Object result : viewer.data.images) {
            assertTrue(new File(((CompressResult) result).compressed.getPath()).length() < original);
        }
    }

    @Test
    public void aFailedCopyBringsTheButtonBackWithoutSuccess() throws Exception {
        // A full device: the copies into Pictures fail
        for (File path : new File[]{RuntimeEnvironment.getApplication().getExternalFilesDir(null), RuntimeEnvironment.getApplication().getDataDir()}) {
            // These stats replace, for the same paths, the ones setup registered, leaving no free
            // or available blocks.
            ShadowStatFs.registerStats(path, 1 << 20, 0, 0);
        }
        ImagesActivity activity = openPicked().get();
        compress(activity);
        // Even on failure the button comes back and the loading bar hides, and no success dialog
        // is shown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnCompress).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.pbLoading).getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void tappingAnImageOpensTheViewerThere() {
        ImagesActivity activity = openPicked().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Calls the adapter's click listener directly for position 1 instead of tapping a row. The
        // viewer must open at that index and hold both images.
        adapter.getOnItemClickListener().onItemClick(adapter, list, 1);
        idle();
        ImageViewerView viewer = findViewer(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertEquals(1, viewer.data.startPosition);
        assertEquals(2, viewer.data.images.size());
    }

    @Test
    public void theCompressScreenSurvivesRecreation() {
        ActivityController<ImagesActivity> controller = openPicked();
        // recreate destroys and rebuilds the activity, and both picked images must still be listed
        // afterwards.
        controller.recreate();
        idle();
        RecyclerView list = controller.get().findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        // 80 is the quality label when the slider was never moved, and the label keeps that value
        // across recreation.
        assertEquals("80", controller.get().<TextView>findViewById(R.id.tvQuality).getText().toString());
    }
}
