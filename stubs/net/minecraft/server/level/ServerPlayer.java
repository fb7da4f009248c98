// Stand-in for the game: a player on the server, in creative mode or not.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;

public class ServerPlayer extends Entity {
    private final String name;
    private final boolean creative;

    /** Joins the level standing on the given block. */
    public ServerPlayer(ServerLevel level, String name, boolean creative, BlockPos pos) {
        super(level);
        this.name = name;
        this.creative = creative;
        setPos(pos);
        level.addFreshEntity(this);
    }

    public boolean isCreative() {
        return creative;
    }

    @Override
    public String toString() {
        return name;
    }
}
