// Stand-in for the game: a trader's llama, which can be leashed to another entity.
package net.minecraft.world.entity.animal.equine;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class TraderLlama extends Entity {
    private int despawnDelay;
    private Entity leashHolder;

    public TraderLlama(ServerLevel level) {
        super(level);
    }

    public int getDespawnDelay() {
        return despawnDelay;
    }

    public void setDespawnDelay(int despawnDelay) {
        this.despawnDelay = despawnDelay;
    }

    public Entity getLeashHolder() {
        return leashHolder;
    }

    public void setLeashedTo(Entity holder, boolean broadcast) {
        this.leashHolder = holder;
    }
}
