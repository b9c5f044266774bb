/*
 * Registers itself as the running instance once it is created, so static code can reach an
 * application Context through ComponentProvider.
 */
package component;

import android.app.Application;
import android.content.Context;

import provider.ComponentProvider;

/**
 * The app's Application, named in the manifest. ComponentProvider hands out the running one.
 */
public class AppComponent extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ComponentProvider.running = this;
    }

    public Context getContext() {
        return this;
    }
}
