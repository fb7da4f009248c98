/*
 * Spawns a wandering trader at an exact position, then spawns two trader llamas at that same
 * position and leashes each to it. No ground check, despawn delay or trade refill is applied here.
 * It returns true once the trader exists, even if a llama fails to spawn.
 */
package com.jalvania.trade;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.equine.TraderLlama;
import net.minecraft.world.entity.npc.wanderingtrader.WanderingTrader;

public class TraderSpawner {
    public static boolean spawnTrader(ServerLevel level, BlockPos pos) {
        WanderingTrader trader = EntityType.WANDERING_TRADER.spawn(level, pos, EntitySpawnReason.EVENT);
        if (trader == null) return false;

        // Spawn llamas and leash them
        for (int i = 0; i < 2; i++) {
            // Both llamas use the trader's position rather than an offset spot.
            TraderLlama llama = EntityType.TRADER_LLAMA.spawn(level, pos, EntitySpawnReason.EVENT);
            if (llama != null) {
                llama.setLeashedTo(trader, true);
            }
        }
        return true;
    }
}
