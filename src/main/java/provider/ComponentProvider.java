/*
 * Static slot for the Application object; get returns null until AppComponent.onCreate has run.
 */
package provider;

import component.AppComponent;

/**
 * Hands out the running AppComponent, which registers itself when it is created.
 */
public final class ComponentProvider {

    public static AppComponent running;

    public static AppComponent get() {
        return running;
    }
}
