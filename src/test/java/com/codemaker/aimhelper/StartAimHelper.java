/*
 * Drives a whole start of the app under Robolectric with native graphics, so that views really
 * render. The start click only records a service intent; that intent is taken from the shadow
 * application and used to create and start ForegroundService by hand, since Robolectric does not
 * run started services itself. Once the main looper has been drained, the activity window and the
 * roots of the service's two panels are each drawn into a PNG.
 */
package com.codemaker.aimhelper;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.codemaker.aimhelper.service.ForegroundService;
import com.codemaker.aimhelper.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts the app in Robolectric, its host here: launches MainActivity, presses start, runs the
 * service that it asks for and saves a picture of the activity and of each overlay window under
 * target/. Not a test: run it with the command in the README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAimHelper {

    /**
     * It asserts nothing, so it fails only when a step throws, such as a missing intent, a view
     * with no size or a file that can't be written.
     */
    @Test
    public void start() throws IOException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The click listener runs at once, on this thread; any service it starts is queued on the
        // shadow application rather than run.
        activity.findViewById(R.id.button_start).performClick();
        // startCommand(0, 1) sends onStartCommand with no flags and start id 1, after create() has
        // run onCreate.
        ForegroundService service = Robolectric.buildService(ForegroundService.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1).get();
        // Runs all work posted to the main looper, so that pending layout and the service's posted
        // setup finish before the views are sized and drawn.
        shadowOf(Looper.getMainLooper()).idle();
        save(activity.getWindow().getDecorView(), "activity");
        save(service.aimHelperPanel.root, "aim-overlay");
        save(service.aimEditPanel.root, "edit-panel");
    }

    private static void save(View view, String name) throws IOException {
        // createBitmap throws IllegalArgumentException when the width or the height is 0, so a
        // view that was never laid out stops the run here.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws
        // FileNotFoundException if target/ does not exist.
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file.getAbsolutePath());
    }
}
