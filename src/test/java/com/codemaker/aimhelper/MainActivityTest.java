/*
 * Checks under Robolectric that MainActivity, once launched, shows a preview image and a settings
 * line in exactly the format the activity writes for what a fresh install reads.
 */
package com.codemaker.aimhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.ImageView;
import android.widget.TextView;

import com.codemaker.aimhelper.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchShowsStoredAimAndSettings() {
        // setup() runs create, start, postCreate, resume and visible, so views are inflated and
        // filled as on a real launch.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(((ImageView) activity.findViewById(R.id.image_view_preview)).getDrawable());
        // Pins every value and the degree sign, so any change to the settings format or the
        // initial values breaks this check.
        assertEquals("x -1, y -1, alpha 1.0, scale 1.0, rotation 0°",
                ((TextView) activity.findViewById(R.id.text_view_settings)).getText().toString());
    }
}
