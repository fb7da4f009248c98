/*
 * Checks TradeManager and TraderSpawner without the server. Across 300 random draws, it checks the
 * shape of the final trade list against the pools in the private BIOME_POOLS map. It also checks
 * that toOffer builds a separate offer on each call, and that a spawn puts a trader and two
 * leashed llamas on one given block.
 */
package com.jalvania.trade;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.equine.TraderLlama;

import org.junit.jupiter.api.Test;

class TradeTest {
    @Test
    @SuppressWarnings("unchecked")
    void finalTradesAreUniversalThenThreePoolsAndUndergroundOnlyByItsRoll() throws Exception {
        // The private static map is read by reflection. Renaming the field or changing its type
        // breaks the test.
        Field field = TradeManager.class.getDeclaredField("BIOME_POOLS");
        field.setAccessible(true);
        Map<String, List<TradeEntry>> pools = (Map<String, List<TradeEntry>>) field.get(null);
        Set<Integer> sizes = new HashSet<>();
        for (int run = 0; run < 300; run++) {
            List<TradeEntry> trades = TradeManager.getFinalTrades(new ServerLevel(0, 255), new BlockPos(0, 64, 0));
            sizes.add(trades.size());
            assertEquals(TradeManager.UNIVERSAL, trades.subList(0, 3));
            List<String> drawn = new ArrayList<>();
            // Each following group of three is matched to a pool as an unordered set. A group that
            // matches no pool adds no name, and the size checks below then fail.
            for (int i = 3; i < trades.size(); i += 3) {
                Set<TradeEntry> group = Set.copyOf(trades.subList(i, i + 3));
                pools.forEach((name, pool) -> {
                    if (Set.copyOf(pool).equals(group)) drawn.add(name);
                });
            }
            // The first three groups must come from three different pools, none of them
            // underground.
            assertEquals(3, drawn.stream().limit(3).distinct().filter(name -> !name.equals("underground")).count());
            // A 15-entry list must end with exactly the underground pool. A 12-entry list has
            // nothing after the three pools.
            assertEquals(trades.size() == 15 ? List.of("underground") : List.of(), drawn.subList(3, drawn.size()));
        }
        // Both sizes, and only these two, must occur within the 300 unseeded draws.
        assertEquals(Set.of(12, 15), sizes);
    }

    @Test
    void toOfferGivesOffersWithSeparateUses() {
        TradeEntry entry = TradeManager.UNIVERSAL.get(0);
        entry.toOffer().increaseUses();
        // A use counted on one offer must not show up in an offer built later from the same entry.
        assertEquals(0, entry.toOffer().getUses());
    }

    @Test
    void spawnerPutsTraderAndTwoLeashedLlamasOnTheGivenBlock() {
        ServerLevel level = new ServerLevel(-64, 319);
        BlockPos pos = new BlockPos(5, 90, -3);
        assertTrue(TraderSpawner.spawnTrader(level, pos));
        List<Entity> entities = level.getEntities();
        assertEquals(3, entities.size());
        for (Entity entity : entities) {
            assertEquals(pos, entity.blockPosition());
            // Every entity stands on the given block. Index 0 is the trader, and each llama must
            // hold it as its leash holder.
            assertTrue(entity instanceof TraderLlama llama ? llama.getLeashHolder() == entities.get(0) : entity == entities.get(0));
        }
    }
}
