/*
 * Drives MainActivity's camera under Robolectric after consent: binding the back lens (lens facing
 * 1) at start, asking for CAMERA when it is not granted, the settings dialog after a denial,
 * capture into the app's pictures folder, torch and lens toggles, and a picked image that
 * PreviewActivity then saves. Each test starts through Screens.consented. capture waits for an
 * empty task on cameraExecutor and then idles the main looper, so work queued by the click and the
 * results it posts back have run before the checks.
 */
package com.evrinix.watermarkcamera;

import static com.evrinix.watermarkcamera.Screens.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.camera.lifecycle.ProcessCameraProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import kotlinx.coroutines.Dispatchers;

/** The camera on the CameraX stand-in: preview, capture, torch, lens and the album. */
@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    /**
     * Reads the provider the activity holds, to see which camera is bound.
     */
    private static ProcessCameraProvider provider(MainActivity activity) {
        return activity.cameraProvider;
    }

    @Test
    public void permissionBindsBackLensOrIsRequested() {
        MainActivity activity = Screens.consented(true);
        assertEquals(1, provider(activity).camera.getCameraInfo().lensFacing);

        // With CAMERA denied, the start asks for that one permission, and a capture click does
        // nothing, so no toast appears.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        MainActivity denied = Screens.consented(false);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA},
                shadowOf(denied).getLastRequestedPermission().requestedPermissions);
        denied.binding.captureBtn.performClick();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void afterDenialDialogOffersAppSettings() {
        // With a rationale due, the start shows an explanatory dialog rather than only requesting
        // the permission.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        MainActivity activity = Screens.consented(false);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button opens this app's details page in system settings, named by a package
        // URI.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(Uri.fromParts("package", activity.getPackageName(), null), settings.getData());
    }

    private static void capture(MainActivity activity) throws Exception {
        activity.binding.captureBtn.performClick();
        // Waiting on an empty task queued after the click lets the capture work on the executor
        // finish first when tasks run in order; the 5-second limit turns a hang into a failure.
        activity.cameraExecutor.submit(() -> { }).get(5, TimeUnit.SECONDS);
        // Then the main looper runs the callbacks and toasts posted back.
        idle();
    }

    @Test
    public void captureWritesJpegAndToastsItsUri() throws Exception {
        MainActivity activity = Screens.consented(true);
        capture(activity);
        // The toast text is the saved file's URI, so its path locates the file.
        File file = new File(Uri.parse(ShadowToast.getTextOfLatestToast()).getPath());
        File pictures = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        assertEquals(pictures, file.getParentFile());
        // The file name is only digits followed by .jpg.
        assertTrue(file.getName().matches("\\d+\\.jpg"));
        byte[] jpeg = Files.readAllBytes(file.toPath());
        // A JPEG file starts with the bytes FF D8.
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, Arrays.copyOf(jpeg, 2));
    }

    @Test
    public void failedCaptureToastsTheError() throws Exception {
        MainActivity activity = Screens.consented(true);
        File pictures = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Replaces the pictures directory by a plain file of the same name, so writing a picture
        // inside it fails.
        assertTrue(pictures.delete() && pictures.createNewFile());
        capture(activity);
        // The error toast text begins with Failed to write.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed to write"));
    }

    @Test
    public void torchTurnsOnAndOff() {
        MainActivity activity = Screens.consented(true);
        activity.binding.torchIv.performClick();
        // Torch state 1 is on and 0 is off, and the icon's selected state follows it.
        assertEquals(Integer.valueOf(1), activity.cameraInfo.getTorchState().getValue());
        assertTrue(activity.binding.torchIv.isSelected());
        activity.binding.torchIv.performClick();
        assertEquals(Integer.valueOf(0), activity.cameraInfo.getTorchState().getValue());
        assertFalse(activity.binding.torchIv.isSelected());
    }

    @Test
    public void switchBindsTheOtherLens() {
        MainActivity activity = Screens.consented(true);
        // Each click is followed by idle so posted rebinding work runs before the lens is checked;
        // lens facing 0 is the front lens.
        activity.binding.switchIv.performClick();
        idle();
        assertEquals(0, provider(activity).camera.getCameraInfo().lensFacing);
        activity.binding.switchIv.performClick();
        idle();
        assertEquals(1, provider(activity).camera.getCameraInfo().lensFacing);
    }

    @Test
    public void albumPickOpensPreviewThatSaves() throws Exception {
        MainActivity activity = Screens.consented(true);
        activity.binding.albumBtn.performClick();
        // The pick goes out as a request for a result, asking for any image type.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());

        File image = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A real 40 by 30 PNG in the cache dir, so the preview has an image it can decode.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri uri = Uri.fromFile(image);
        // Returning RESULT_OK with the file URI makes the activity toast the URI and start
        // PreviewActivity with it as data.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        assertEquals("picked uri is " + uri, ShadowToast.getTextOfLatestToast());
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(uri, preview.getData());

        PreviewActivity screen = Robolectric.buildActivity(PreviewActivity.class, preview).setup().get();
        // Once set up, previewFl is expected to hold exactly two children.
        assertEquals(2, screen.binding.previewFl.getChildCount());
        screen.findViewById(com.evrinix.watermakeca.R.id.save_btn).performClick();
        // Saving is not done when the click returns, so this polls up to 100 times, 20 ms apart
        // (about 2 seconds), idling the main looper each time so the success toast can appear.
        for (int i = 0; i < 100 && !"保存成功".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }
}
