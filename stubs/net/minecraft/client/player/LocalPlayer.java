// Stand-in for the game: the client's own player, tied to its player on the server.
package net.minecraft.client.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class LocalPlayer {
    public final ClientPacketListener connection;
    private final ServerPlayer serverPlayer;
    private final List<String> chat = new ArrayList<>();

    public LocalPlayer(MinecraftServer server, ServerPlayer serverPlayer) {
        this.connection = new ClientPacketListener(server, serverPlayer);
        this.serverPlayer = serverPlayer;
    }

    public boolean isCreative() {
        return serverPlayer.isCreative();
    }

    /**
     * The text is kept in a list for tests to read, instead of being shown in the chat display as
     * the game does.
     */
    public void sendSystemMessage(Component message) {
        chat.add(message.getString());
        System.out.println("  [chat of " + serverPlayer + "] " + message.getString());
    }

    public List<String> chat() {
        return chat;
    }
}
