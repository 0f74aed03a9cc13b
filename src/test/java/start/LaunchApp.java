/*
 * Finds the LAUNCHER activity by resolving a MAIN intent against the app's package, builds it
 * through setup() with native graphics, and idles the main looper. It then prints the texts of the
 * decor view and of every showing dialog. All of them are painted into one bitmap: the screen
 * first, then each dialog centred over a translucent black wash, so later dialogs cover earlier
 * ones.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.evrinix.watermarkcamera.Screens;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app the way Android does: the manifest's Application, then its LAUNCHER activity.
 * Prints the texts on the screen and writes target/start.png. Run by the README's start command
 * only (its name is not a test name).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        // The first resolved activity is taken. With no LAUNCHER filter the list is empty and
        // get(0) throws.
        String name = found.get(0).activityInfo.name;
        // The launch intent given to buildActivity names the resolved class, so the activity's
        // getIntent() sees the MAIN and LAUNCHER intent.
        main.setClassName(app, name);
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), main).setup().get();
        // Idling runs work posted during setup before the screen is read and drawn.
        shadowOf(Looper.getMainLooper()).idle();

        View screen = activity.getWindow().getDecorView();
        System.out.println("== " + app.getClass().getName() + " started " + name);
        Screens.texts(screen).forEach(System.out::println);
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // getShownDialogs keeps dialogs that were later dismissed, so only the ones still
            // showing are printed and drawn.
            if (!dialog.isShowing()) {
                continue;
            }
            View window = dialog.getWindow().getDecorView();
            System.out.println("== dialog " + dialog.getClass().getName());
            Screens.texts(window).forEach(System.out::println);
            // 0x99000000 is black at alpha 0x99 (153 of 255, about 60%), dimming whatever is
            // already drawn.
            canvas.drawColor(0x99000000);
            canvas.save();
            // Centres the dialog window: a 1080x1920 screen and a 900x600 window give an offset of
            // (90, 660). save and restore undo the shift before the next dialog.
            canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The quality of 100 is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen written to " + png.getAbsolutePath());
    }
}
