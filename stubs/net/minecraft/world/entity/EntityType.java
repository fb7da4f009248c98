// Stand-in for the game: a kind of entity, which spawns its entities into a level.
package net.minecraft.world.entity;

import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.equine.TraderLlama;
import net.minecraft.world.entity.npc.wanderingtrader.WanderingTrader;

public class EntityType<T extends Entity> {
    public static final EntityType<WanderingTrader> WANDERING_TRADER = new EntityType<>(WanderingTrader::new);
    public static final EntityType<TraderLlama> TRADER_LLAMA = new EntityType<>(TraderLlama::new);

    private final Function<ServerLevel, T> factory;

    private EntityType(Function<ServerLevel, T> factory) {
        this.factory = factory;
    }

    /**
     * This stub never returns null and puts the entity exactly on pos. The game's spawn may return
     * null.
     */
    public T spawn(ServerLevel level, BlockPos pos, EntitySpawnReason reason) {
        T entity = factory.apply(level);
        entity.setPos(pos);
        level.addFreshEntity(entity);
        return entity;
    }
}
