// Stand-in for the ad SDK's client settings: the flags that pk loads.
package client;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ClientSettings {

    public static final ClientSettings instance = new ClientSettings();

    public final Map<String, Object> flags = new ConcurrentHashMap<>();
}
