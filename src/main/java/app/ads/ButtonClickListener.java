/*
 * Click handler shared by the two buttons of ConfirmDialogFragment, which are told apart by the
 * action code the dialog passes in. Each action first dismisses the dialog and then acts only
 * while the dialog still holds an ActivityHost, which the dialog drops on detach. Action 0
 * preloads ads from the main activity's base context. Any other action stops ForegroundService
 * through the app component's context and logs the end event.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import checks.NullChecks;

import com.codemaker.aimhelper.service.ForegroundService;
import com.codemaker.aimhelper.ui.MainActivity;

import common.EmptyValue;
import common.EventLogger;

import component.AppComponent;

import events.EventName;

import host.ActivityHost;

import provider.ComponentProvider;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * 0 selects the preload branch; every other value selects the stop-service branch.
     */
    public final int action;
    public final ConfirmDialogFragment dialog;

    public ButtonClickListener(ConfirmDialogFragment dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ConfirmDialogFragment confirmDialogFragment = this.dialog;
        switch (i) {
            case 0:
                confirmDialogFragment.dismiss();
                ActivityHost activityHost = confirmDialogFragment.activityHost;
                if (activityHost != null) {
                    Context baseContext = ((MainActivity) activityHost.activity).getBaseContext();
                    NullChecks.checkNotNullValue(baseContext, "getBaseContext(...)");
                    // Mask 6 has bit 4 set, so preloadAds wants one ad and requests nothing if its
                    // queue already holds any.
                    AdLoader.preloadAds(baseContext, 0, 6);
                    return;
                }
                return;
            default:
                confirmDialogFragment.dismiss();
                if (confirmDialogFragment.activityHost != null) {
                    AppComponent appComponent = ComponentProvider.get();
                    Context serviceContext = appComponent.getContext();
                    // The stop request uses the context from ComponentProvider, not the host
                    // activity; the host only decides whether the stop happens.
                    serviceContext.stopService(new Intent(serviceContext, ForegroundService.class));
                    EventLogger.log(EventName.AimHelperEnd, EmptyValue.INSTANCE);
                    return;
                }
                return;
        }
    }
}
