/*
 * Places wandering traders near players on solid ground. A start point is picked 10 blocks away
 * along one axis. A column search then finds standable space there, and the trader is spawned with
 * a long despawn delay. Its trades are refilled from TradeManager, and two llamas are spawned and
 * leashed to it. The timed path picks one random player in a level and reuses the same placement
 * as the manual command.
 */
package com.jalvania.spawn;

import com.jalvania.trade.TradeEntry;
import com.jalvania.trade.TradeManager;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.equine.TraderLlama;
import net.minecraft.world.entity.npc.wanderingtrader.WanderingTrader;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class TraderSpawnManager {
    private static final int MAX_AUTO_TRADERS = 5;

    /**
     * Returns false when no safe column position is found or the entity fails to spawn; llama
     * failures do not affect the result.
     */
    public static boolean spawnTraderNearPlayer(ServerPlayer player, boolean auto) {
        ServerLevel level = player.level();
        BlockPos base = player.blockPosition();
        // The start point is always exactly 10 blocks from the player in one of the four cardinal
        // directions, at the player's height.
        BlockPos offset = getOffsetPosition(level.getRandom(), base);

        if (offset == null) return false;
        BlockPos safe = findSafeGround(level, offset);
        if (safe == null) return false;

        WanderingTrader trader = EntityType.WANDERING_TRADER.spawn(level, safe, EntitySpawnReason.EVENT);
        if (trader == null) return false;

        // 48000 ticks is about 40 minutes at 20 ticks per second.
        trader.setDespawnDelay(48000);
        // Reading the offers can already fill them through updateTrades and the mixin, so they are
        // cleared and rolled again here.
        trader.getOffers().clear();

        List<TradeEntry> finalTrades = TradeManager.getFinalTrades(level, trader.blockPosition());
        for (TradeEntry entry : finalTrades) {
            trader.getOffers().add(entry.toOffer());
        }

        // Leash llamas
        for (int i = 0; i < 2; i++) {
            spawnLlama(level, trader);
        }

        return true;
    }

    private static void spawnLlama(ServerLevel level, WanderingTrader trader) {
        BlockPos base = trader.blockPosition();
        BlockPos offset = getOffsetPosition(level.getRandom(), base);
        if (offset == null) return;

        BlockPos safe = findSafeGround(level, offset);
        if (safe == null) return;

        TraderLlama llama = EntityType.TRADER_LLAMA.spawn(level, safe, EntitySpawnReason.EVENT);
        if (llama != null) {
            llama.setDespawnDelay(48000);
            // Leashed to the trader; the true flag also tells clients about the leash.
            llama.setLeashedTo(trader, true);
        }
    }

    public static void tryAutoSpawn(ServerLevel level) {
        List<ServerPlayer> players = level.players();
        // Levels with no players are skipped, so empty dimensions never get auto-spawned traders.
        if (players.isEmpty()) return;

        RandomSource random = level.getRandom();
        // Each player in the level is equally likely to be chosen.
        ServerPlayer randomPlayer = players.get(random.nextInt(players.size()));
        spawnTraderNearPlayer(randomPlayer, true);
    }

    // === Helpers ===
    private static BlockPos getOffsetPosition(RandomSource random, BlockPos base) {
        // For example, axisX true and sign -1 give dx = -10, dz = 0, i.e. ten blocks west of base
        // at the same Y.
        boolean axisX = random.nextBoolean();
        int sign = random.nextBoolean() ? 1 : -1;
        int dx = axisX ? 10 * sign : 0;
        int dz = axisX ? 0 : 10 * sign;
        return base.offset(dx, 0, dz);
    }

    /**
     * Searches the column alternately upward then downward: for start Y 64 the order is 64, 65,
     * 63, 66, 62 and so on up to ±31. Heights outside the level's build limits are skipped, and
     * null is returned if nothing qualifies.
     */
    private static BlockPos findSafeGround(ServerLevel level, BlockPos start) {
        int min = level.getMinY();
        int max = level.getMaxY();

        for (int dy = 0; dy < 32; dy++) {
            int yUp = start.getY() + dy;
            if (yUp >= min && yUp <= max) {
                BlockPos pos = new BlockPos(start.getX(), yUp, start.getZ());
                if (isSafe(level, pos)) return pos;
            }

            int yDown = start.getY() - dy;
            // dy 0 is skipped here because the start height was already tested on the upward side.
            if (dy != 0 && yDown >= min && yDown <= max) {
                BlockPos pos = new BlockPos(start.getX(), yDown, start.getZ());
                if (isSafe(level, pos)) return pos;
            }
        }

        return null;
    }

    /**
     * Uses collision shapes, so a slab counts as ground, and non-colliding blocks such as air or
     * water count as free space. A two-block gap is needed for feet and head.
     */
    private static boolean isSafe(Level level, BlockPos pos) {
        BlockPos below = pos.below();
        BlockPos above = pos.above();

        BlockState blockBelow = level.getBlockState(below);
        BlockState blockHere = level.getBlockState(pos);
        BlockState blockAbove = level.getBlockState(above);

        boolean solidGround = !blockBelow.getCollisionShape(level, below).isEmpty();
        boolean freeFeet = blockHere.getCollisionShape(level, pos).isEmpty();
        boolean freeHead = blockAbove.getCollisionShape(level, above).isEmpty();

        return solidGround && freeFeet && freeHead;
    }
}
