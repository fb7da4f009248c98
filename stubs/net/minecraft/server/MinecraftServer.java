// Stand-in for the game: a server holding its levels and its command dispatcher.
package net.minecraft.server;

import java.util.List;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;

public class MinecraftServer {
    private final List<ServerLevel> levels;
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public MinecraftServer(ServerLevel... levels) {
        // Levels are given and fixed here; the game's server creates its own while loading.
        this.levels = List.of(levels);
    }

    public Iterable<ServerLevel> getAllLevels() {
        return levels;
    }

    public CommandDispatcher<CommandSourceStack> getCommandDispatcher() {
        return dispatcher;
    }
}
