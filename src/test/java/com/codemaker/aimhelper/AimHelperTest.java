package com.codemaker.aimhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;



import com.codemaker.aimhelper.service.ForegroundService;
import com.codemaker.aimhelper.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import app.aim.overlay.AimHelperPanel;
import settings.AimSettings;

@RunWith(RobolectricTestRunner.class)
public class AimHelperTest {

    private ServiceController<ForegroundService> controller;
    private ForegroundService service;

    /** Presses start in MainActivity and runs the service it asked for, as the system would. */
    @Before
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.button_start).performClick();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(ForegroundService.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildService(ForegroundService.class, intent).create().startCommand(0, 1);
        service = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stop() {
        controller.destroy();
    }

    @Test
    public void startShowsCentredAimAndEditPanelInTheForeground() {
        assertEquals(ForegroundService.NOTIFICATION_ID, shadowOf(service).getLastForegroundNotificationId());
        assertNotNull(service.aimEditPanel.z);
        ImageView aim = (ImageView) service.aimHelperPanel.viewHolder.contentView;
        int width = service.aimHelperPanel.z.getWidth();
        assertEquals(width / 2f - aim.getWidth() / 2f, AimSettings.getX(), 0.01f);
        assertEquals(AimSettings.getX(), aim.getX(), 0.01f);
        assertEquals(AimSettings.getY(), aim.getY(), 0.01f);
        assertEquals(1f, aim.getAlpha(), 0f);

        controller.destroy();
        assertNull(service.aimHelperPanel.z);
        assertNull(service.aimEditPanel.z);
    }

    @Test
    public void storedValuesAreDrawnAndThePositionKeptInsideTheRoot() {
        AimSettings.getPreferences().putFloat(R.string.preference_aim_x, 100000f);
        AimSettings.getPreferences().putFloat(R.string.preference_aim_y, -50f);
        AimSettings.getPreferences().putFloat(R.string.preference_aim_alpha, 0.4f);
        AimSettings.getPreferences().putFloat(R.string.preference_aim_rotation, 30f);
        service.aimHelperPanel.refreshAimView();
        shadowOf(Looper.getMainLooper()).idle();
        ImageView aim = (ImageView) service.aimHelperPanel.viewHolder.contentView;
        assertEquals(service.aimHelperPanel.z.getWidth() - aim.getWidth(), aim.getX(), 0.01f);
        assertEquals(0f, aim.getY(), 0f);
        assertEquals(0.4f, aim.getAlpha(), 0f);
        assertEquals(30f, aim.getRotation(), 0f);
    }

    @Test
    public void showingTwiceOrClosingTwiceChangesNothing() {
        AimHelperPanel panel = service.aimHelperPanel;
        Object root = panel.z;
        Object subscription = panel.subscription;
        controller.startCommand(0, 2);
        assertSame(root, panel.z);
        assertSame(subscription, panel.subscription);

        panel.p();
        panel.p();
        assertNull(panel.z);
        controller.startCommand(0, 3);
        assertNotNull(panel.z);
    }
}
