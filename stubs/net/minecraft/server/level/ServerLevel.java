// Stand-in for the game: a level on the server, with its build heights, players and entities.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final int minY;
    private final int maxY;
    private final RandomSource random = RandomSource.create();
    private final List<ServerPlayer> players = new ArrayList<>();
    private final List<Entity> entities = new ArrayList<>();

    public ServerLevel(int minY, int maxY) {
        this.minY = minY;
        this.maxY = maxY;
    }

    public RandomSource getRandom() {
        return random;
    }

    public int getMinY() {
        return minY;
    }

    public int getMaxY() {
        return maxY;
    }

    public List<ServerPlayer> players() {
        return players;
    }

    public List<Entity> getEntities() {
        return entities;
    }

    /**
     * Players go only to players(), so getEntities() never lists them. This stub returns nothing,
     * where the game returns a boolean.
     */
    public void addFreshEntity(Entity entity) {
        if (entity instanceof ServerPlayer player) {
            players.add(player);
        } else {
            entities.add(entity);
        }
    }
}
