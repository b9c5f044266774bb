/*
 * Runs as a started foreground service that owns both overlay panels for as long as it lives. Each
 * start command creates the notification channel, moves the service to the foreground, then shows
 * both panels. Binding is not supported.
 */
package com.codemaker.aimhelper.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.codemaker.aimhelper.R;

import app.aim.overlay.AimEditPanel;
import app.aim.overlay.AimHelperPanel;

/**
 * Keeps the aim helper running in the foreground. Each start shows the aim and the edit panel, so
 * a panel that was closed comes back; destroying the service closes both.
 */
public class ForegroundService extends Service {

    public static final int NOTIFICATION_ID = 1;
    private static final String CHANNEL_ID = "aim_helper";

    public final AimHelperPanel aimHelperPanel = new AimHelperPanel(R.layout.aim_helper_layout);
    public final AimEditPanel aimEditPanel = new AimEditPanel(R.layout.aim_edit_panel_layout);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Creating a channel that already exists only updates it, so running this on every start
        // still leaves one channel.
        getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(
                CHANNEL_ID, getString(R.string.notification_channel), NotificationManager.IMPORTANCE_LOW));
        Notification notification = new Notification.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.aim_circle1)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.notification_text))
                .build();
        // This must be called soon after startForegroundService or the system stops the app. It
        // runs before the panels are built, so panel set-up cannot delay it.
        startForeground(NOTIFICATION_ID, notification);
        aimHelperPanel.show(this);
        aimEditPanel.show(this);
        // START_STICKY asks the system to recreate the service after killing it, which calls
        // onStartCommand again, possibly with a null intent.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Panels close in the reverse of the order they were shown.
        aimEditPanel.close();
        aimHelperPanel.close();
        super.onDestroy();
    }
}
