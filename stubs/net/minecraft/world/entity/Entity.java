// Stand-in for the game: something that stands on a block of a level.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;

public class Entity {
    private final ServerLevel level;
    private BlockPos position;

    public Entity(ServerLevel level) {
        this.level = level;
    }

    public ServerLevel level() {
        return level;
    }

    public BlockPos blockPosition() {
        return position;
    }

    public void setPos(BlockPos position) {
        this.position = position;
    }
}
