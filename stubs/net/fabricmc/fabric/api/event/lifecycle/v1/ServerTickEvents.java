// Stand-in for Fabric API: the event fired at the start of each server tick.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;

public class ServerTickEvents {
    public static final Event<StartTick> START_SERVER_TICK =
            new Event<>(listeners -> server -> listeners.forEach(listener -> listener.onStartTick(server)));

    @FunctionalInterface
    public interface StartTick {
        void onStartTick(MinecraftServer server);
    }
}
