// Stand-in for Fabric API: the event fired at the end of each client tick.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.Minecraft;

public class ClientTickEvents {
    public static final Event<EndTick> END_CLIENT_TICK =
            new Event<>(listeners -> client -> listeners.forEach(listener -> listener.onEndTick(client)));

    @FunctionalInterface
    public interface EndTick {
        void onEndTick(Minecraft client);
    }
}
