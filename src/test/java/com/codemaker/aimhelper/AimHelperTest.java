/*
 * Runs the aim helper end to end under Robolectric. MainActivity's start button requests
 * ForegroundService, which the setup then creates and starts, and the service shows the floating
 * aim panel and the edit panel. Tests press buttons or post EventBus events, then read back the
 * aim view, the edit panel's texts and the values stored in AimSettings. Helpers idle the main
 * looper after each click or event so queued work has run before any assertion.
 */
package com.codemaker.aimhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;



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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.LinkedList;

import app.aim.overlay.AimHelperPanel;
import app.ads.AdLoader;
import app.ads.ConfirmDialogFragment;
import async.TaskDispatchers;
import binding.AimEditPanelBinding;
import events.EventBus;
import settings.AimSettings;
import types.EventType;

@RunWith(RobolectricTestRunner.class)
public class AimHelperTest {

    private MainActivity activity;
    /**
     * Drives the service's lifecycle; stop destroys the service through it after every test.
     */
    private ServiceController<ForegroundService> controller;
    private ForegroundService service;

    /** Presses start in MainActivity and runs the service it asked for, as the system would. */
    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.button_start).performClick();
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric only records the start request without running the service, and the intent
        // must name ForegroundService.
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(ForegroundService.class.getName(), intent.getComponent().getClassName());
        // Creates the service, then delivers the start command with flags 0 and start id 1. Later
        // tests send further ids to start it again.
        controller = Robolectric.buildService(ForegroundService.class, intent).create().startCommand(0, 1);
        service = controller.get();
        // Lets the panels finish work queued on the main looper, such as layout, before any test
        // reads sizes.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stop() {
        controller.destroy();
    }

    @Test
    public void startShowsCentredAimAndEditPanelInTheForeground() {
        assertEquals(ForegroundService.NOTIFICATION_ID, shadowOf(service).getLastForegroundNotificationId());
        assertNotNull(service.aimEditPanel.root);
        ImageView aim = (ImageView) service.aimHelperPanel.viewHolder.contentView;
        int width = service.aimHelperPanel.root.getWidth();
        // The default X centres the aim: with root width 1080 and aim width 100 it is 540 - 50 =
        // 490.
        assertEquals(width / 2f - aim.getWidth() / 2f, AimSettings.getX(), 0.01f);
        assertEquals(AimSettings.getX(), aim.getX(), 0.01f);
        assertEquals(AimSettings.getY(), aim.getY(), 0.01f);
        assertEquals(1f, aim.getAlpha(), 0f);

        // Destroying the service closes both panels.
        controller.destroy();
        assertNull(service.aimHelperPanel.root);
        assertNull(service.aimEditPanel.root);
    }

    @Test
    public void storedValuesAreDrawnAndThePositionKeptInsideTheRoot() {
        // The values are written straight to the preferences, bypassing the edit handlers, and
        // refreshAimView reads them back.
        AimSettings.getPreferences().putFloat(R.string.preference_aim_x, 100000f);
        AimSettings.getPreferences().putFloat(R.string.preference_aim_y, -50f);
        AimSettings.getPreferences().putFloat(R.string.preference_aim_alpha, 0.4f);
        AimSettings.getPreferences().putFloat(R.string.preference_aim_rotation, 30f);
        service.aimHelperPanel.refreshAimView();
        shadowOf(Looper.getMainLooper()).idle();
        ImageView aim = (ImageView) service.aimHelperPanel.viewHolder.contentView;
        // X 100000 is clamped to the root width minus the aim width, so the aim's right edge meets
        // the root's. Y -50 is clamped to 0.
        assertEquals(service.aimHelperPanel.root.getWidth() - aim.getWidth(), aim.getX(), 0.01f);
        assertEquals(0f, aim.getY(), 0f);
        assertEquals(0.4f, aim.getAlpha(), 0f);
        assertEquals(30f, aim.getRotation(), 0f);
    }

    @Test
    public void showingTwiceOrClosingTwiceChangesNothing() {
        AimHelperPanel panel = service.aimHelperPanel;
        Object root = panel.root;
        Object subscription = panel.subscription;
        // A second start command reuses the open panel and its event subscription instead of
        // making new ones.
        controller.startCommand(0, 2);
        assertSame(root, panel.root);
        assertSame(subscription, panel.subscription);

        panel.close();
        // Closing a panel that is already closed does nothing.
        panel.close();
        assertNull(panel.root);
        controller.startCommand(0, 3);
        // A start command after closing shows the panel again.
        assertNotNull(panel.root);
    }

    private static void click(View view) {
        view.performClick();
        // A click may queue work on the main looper; idling runs that work before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void post(EventType type, float value) {
        // Events are not handled within post, so the main looper is idled to let the panels'
        // handlers run first.
        EventBus.post(type, value);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void editPanelButtonsEditTheFloatingAim() {
        AimEditPanelBinding panel = service.aimEditPanel.binding;
        ImageView aim = (ImageView) service.aimHelperPanel.viewHolder.contentView;
        float x = AimSettings.getX();
        float y = AimSettings.getY();
        // Each move uses the move unit, 5 by default: right adds 5 to X and up subtracts 5 from Y.
        click(panel.buttonRight);
        click(panel.buttonUp);
        assertEquals(x + 5, aim.getX(), 0.01f);
        assertEquals(y - 5, aim.getY(), 0.01f);
        click(panel.buttonLeft);
        click(panel.buttonDown);
        // The opposite moves bring the stored position back exactly.
        assertEquals(x, AimSettings.getX(), 0.01f);
        assertEquals(y, AimSettings.getY(), 0.01f);
        click(panel.buttonAlphaDown);
        click(panel.buttonScaleDown);
        // Alpha and scale change in steps of 0.1, here from 1 to 0.9.
        assertEquals(0.9f, aim.getAlpha(), 0.001f);
        assertEquals(0.9f, aim.getScaleX(), 0.001f);
        click(panel.buttonAlphaUp);
        click(panel.buttonScaleUp);
        assertEquals(1f, AimSettings.getAlpha(), 0.001f);
        assertEquals(1f, AimSettings.getScale(), 0.001f);
        click(panel.buttonRotationUp);
        assertEquals(5f, aim.getRotation(), 0f);
        // Rotation changes by 5 degrees, and the panel shows it with a degree sign.
        assertEquals("5°", panel.textViewRotation.getText().toString());
        click(panel.buttonRotationDown);
        assertEquals("0°", panel.textViewRotation.getText().toString());
        click(panel.buttonMoveUnitUp);
        // The move unit steps by 1, so 5 becomes 6 and then 5 again.
        assertEquals("6", panel.textViewPosition.getText().toString());
        click(panel.buttonMoveUnitDown);
        assertEquals(5, AimSettings.getMoveUnit());

        // The close button closes the edit panel, and a later start command reopens it.
        click(panel.buttonClose);
        assertNull(service.aimEditPanel.root);
        controller.startCommand(0, 2);
        assertNotNull(service.aimEditPanel.root);
    }

    @Test
    public void editsAreClampedAndWrapped() {
        // Scale is clamped to 0.2..6: 7.5 becomes 6 and 0.1 becomes 0.2.
        post(EventType.AimEditScale, 7.5f);
        assertEquals(6f, AimSettings.getScale(), 0f);
        post(EventType.AimEditScale, 0.1f);
        assertEquals(0.2f, AimSettings.getScale(), 0f);
        // Alpha is clamped to 0..1.
        post(EventType.AimEditAlpha, 1.5f);
        assertEquals(1f, AimSettings.getAlpha(), 0f);
        post(EventType.AimEditAlpha, -0.5f);
        assertEquals(0f, AimSettings.getAlpha(), 0f);
        // Rotation wraps modulo 360 instead of being clamped: -1 becomes 359 and 365 becomes 5.
        post(EventType.AimEditRotation, -1f);
        assertEquals(359f, AimSettings.getRotation(), 0f);
        assertEquals("359°", service.aimEditPanel.binding.textViewRotation.getText().toString());
        post(EventType.AimEditRotation, 365f);
        assertEquals(5f, AimSettings.getRotation(), 0f);
        ImageView aim = (ImageView) service.aimHelperPanel.viewHolder.contentView;
        // Positions are clamped to the root: X -10 becomes 0, and Y 100000 becomes the root height
        // minus the aim height.
        post(EventType.AimEditPositionX, -10f);
        assertEquals(0f, AimSettings.getX(), 0f);
        post(EventType.AimEditPositionY, 100000f);
        assertEquals(service.aimHelperPanel.root.getHeight() - aim.getHeight(), AimSettings.getY(), 0f);
    }

    @Test
    public void moveUnitStaysWithin1And50() {
        AimEditPanelBinding panel = service.aimEditPanel.binding;
        // The stored unit is set straight to the bound, so one click tries to step past it; up at
        // 50 stays at 50.
        AimSettings.getPreferences().preferences.edit().putInt("aim_move_unit", 50).commit();
        click(panel.buttonMoveUnitUp);
        assertEquals(50, AimSettings.getMoveUnit());
        AimSettings.getPreferences().preferences.edit().putInt("aim_move_unit", 1).commit();
        // Down at 1 also stays at 1.
        click(panel.buttonMoveUnitDown);
        assertEquals(1, AimSettings.getMoveUnit());
    }

    @Test
    public void closedPanelsGetNoEvents() {
        service.aimHelperPanel.close();
        service.aimEditPanel.close();
        // With both panels closed the edits change nothing, so the defaults stay stored: scale 1
        // and rotation 0.
        post(EventType.AimEditScale, 3f);
        post(EventType.AimEditRotation, 90f);
        assertEquals(1f, AimSettings.getScale(), 0f);
        assertEquals(0f, AimSettings.getRotation(), 0f);
    }

    /** Whether the analytics stand-in logged the event, once the background tasks have run. */
    private static boolean logged(String event) throws Exception {
        // Waits for an empty task on the background dispatcher before reading the logs tagged
        // Analytics. Matching is by prefix, so aim_select would also match aim_select_saved.
        TaskDispatchers.BACKGROUND.submit(() -> { }).get();
        return ShadowLog.getLogsForTag("Analytics").stream().anyMatch(log -> log.msg.startsWith(event));
    }

    private int aimImageRes() {
        // Reads the resource id that the aim view's drawable was created from, so tests can tell
        // which image is shown.
        return shadowOf(((ImageView) service.aimHelperPanel.viewHolder.contentView).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void pickingAnAimStoresItAndRedrawsTheAim() throws Exception {
        // The pick button opens a dialog whose content holds the choices; the second child of its
        // first child is clicked.
        activity.findViewById(R.id.button_pick).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ViewGroup content = sheet.findViewById(android.R.id.content);
        click(((ViewGroup) content.getChildAt(0)).getChildAt(1));
        // Choosing closes the sheet and shows aim_cross1 both on the floating aim and in the
        // activity's preview.
        assertFalse(sheet.isShowing());
        assertEquals(R.drawable.aim_cross1, aimImageRes());
        ImageView preview = activity.findViewById(R.id.image_view_preview);
        assertEquals(R.drawable.aim_cross1, shadowOf(preview.getDrawable()).getCreatedFromResId());
        assertTrue(logged("aim_select"));
    }

    @Test
    public void aSavedAimIsAppliedFromTheList() throws Exception {
        // Rotation 40 is set through the bus, so the saved entry records it with the image shown
        // at that moment.
        post(EventType.AimEditRotation, 40f);
        activity.findViewById(R.id.button_save).performClick();
        // The live state is then changed: rotation 90, scale 2, and a different stored name
        // redrawn through UpdateAimResource.
        post(EventType.AimEditRotation, 90f);
        post(EventType.AimEditScale, 2f);
        AimSettings.getPreferences().preferences.edit().putString("aim_name", "Dot1").commit();
        post(EventType.UpdateAimResource, 0f);

        ListView list = activity.findViewById(R.id.list_view_presets);
        assertEquals(1, list.getAdapter().getCount());
        // Applying the only saved entry restores its image, rotation 40 and scale 1. It also
        // refreshes the edit panel and the activity's settings text.
        list.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.aim_circle1, aimImageRes());
        assertEquals(40f, ((ImageView) service.aimHelperPanel.viewHolder.contentView).getRotation(), 0f);
        assertEquals(1f, AimSettings.getScale(), 0f);
        assertEquals("40°", service.aimEditPanel.binding.textViewRotation.getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.text_view_settings)).getText().toString().endsWith("rotation 40°"));
        assertTrue(logged("aim_select_saved"));
    }

    private AlertDialog openStopDialog() {
        activity.findViewById(R.id.button_stop).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void stopDialogPreloadsAnAdOrStopsTheHelper() throws Exception {
        ((LinkedList<?>) AdLoader.preloadQueueLazy.getValue()).clear();
        // The preload queue was emptied just before, so the count below is what the first button
        // added.
        AlertDialog dialog = openStopDialog();
        assertEquals(activity.getString(R.string.dialog_stop_title), shadowOf(dialog).getTitle().toString());
        // The dialog is not cancelable, so only its buttons close it.
        assertFalse(shadowOf(dialog).isCancelable());
        // The first button closes the dialog and preloads one ad.
        click(dialog.findViewById(R.id.button_first));
        assertFalse(dialog.isShowing());
        assertEquals(1, ((LinkedList<?>) AdLoader.preloadQueueLazy.getValue()).size());

        // The second button requests a stop of ForegroundService. The test then destroys the
        // service itself and checks that the end event was logged.
        click(openStopDialog().findViewById(R.id.button_second));
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(ForegroundService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        controller.destroy();
        assertNull(service.aimHelperPanel.root);
        assertTrue(logged("AimHelperEnd"));
    }

    @Test
    public void aDetachedDialogOnlyCloses() {
        AlertDialog dialog = openStopDialog();
        ((ConfirmDialogFragment) activity.getFragmentManager().findFragmentByTag("stop")).onDetach();
        // With the fragment detached, the stop path is skipped: the dialog still closes, but no
        // service stop is recorded.
        click(dialog.findViewById(R.id.button_second));
        assertFalse(dialog.isShowing());
        assertNull(shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStoppedService());
    }
}
