/*
 * Adds a client key binding on Y and checks it after every client tick. Each queued press sends
 * the jalvania_spawn command to the server and shows a confirmation, but only while the local
 * player is in creative mode. A press outside creative shows a warning and ends that tick's
 * handling.
 */
package com.jalvania;

import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.KeyMapping;
import net.minecraft.network.chat.Component;

import org.lwjgl.glfw.GLFW;

public class JalvaNiaClient implements ClientModInitializer {
    /**
     * Static so the tick listener lambda can poll it; it is assigned once in onInitializeClient
     * before the listener ever runs.
     */
    private static KeyMapping spawnKey;

    @Override
    public void onInitializeClient() {
        // The actual key binding
        spawnKey = new KeyMapping(
                "Spawn Wandering Trader",
                InputConstants.Type.KEYSYM,
                GLFW.GLFW_KEY_Y,
                KeyMapping.Category.MISC
        );

        // Listen for client ticks
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // With no player, for example before a world is joined, presses are not consumed and
            // stay queued until a player exists.
            if (client.player == null) return;

            // consumeClick returns true once per queued press, so several presses in one tick send
            // several commands.
            while (spawnKey.consumeClick()) {
                if (!client.player.isCreative()) {
                    client.player.sendSystemMessage(Component.literal("You must be in Creative mode to spawn a Wandering Trader."));
                    // Returning here leaves any further queued presses unconsumed; they are
                    // handled on the next tick.
                    return;
                }

                // Client-side only: sends command to server
                client.player.connection.sendCommand("jalvania_spawn");
                client.player.sendSystemMessage(Component.literal("Requested a Wandering Trader spawn."));
            }
        });
    }
}
