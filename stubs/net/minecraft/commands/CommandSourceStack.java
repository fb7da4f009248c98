// Stand-in for the game: who runs a command, a player or the console (no entity).
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public class CommandSourceStack {
    private final Entity entity;
    private final List<String> failures = new ArrayList<>();

    public CommandSourceStack(Entity entity) {
        this.entity = entity;
    }

    public Entity getEntity() {
        return entity;
    }

    public void sendFailure(Component message) {
        failures.add(message.getString());
        System.out.println("  [to " + (entity == null ? "console" : entity) + "] " + message.getString());
    }

    public List<String> failures() {
        return failures;
    }
}
