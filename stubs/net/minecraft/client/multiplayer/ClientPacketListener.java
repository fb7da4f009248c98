// Stand-in for the game: the client's connection; a command sent is run on the server as its player.
package net.minecraft.client.multiplayer;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class ClientPacketListener {
    private final MinecraftServer server;
    private final ServerPlayer player;

    public ClientPacketListener(MinecraftServer server, ServerPlayer player) {
        this.server = server;
        this.player = player;
    }

    public void sendCommand(String command) {
        System.out.println("  [" + player + " sends] /" + command);
        server.getCommandDispatcher().execute(command, new CommandSourceStack(player));
    }
}
