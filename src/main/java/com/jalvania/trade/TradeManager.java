/*
 * Holds the trade tables and rolls each trader's offer list. A static block fills a universal list
 * and a map of named pools at class load. getFinalTrades always includes the universal trades,
 * adds three randomly chosen pools other than underground, and adds the underground pool on a 5%
 * roll. The level and position arguments are not read by this class. Callers turn the shared
 * entries into per-trader offers with toOffer.
 */
package com.jalvania.trade;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Items;

public class TradeManager {
    /**
     * A single shared java.util.Random, separate from the level's own random source, drives every
     * shuffle and the underground roll.
     */
    private static final Random RANDOM = new Random();
    public static final List<TradeEntry> UNIVERSAL = new ArrayList<>();
    /**
     * Keys are plain labels used for selection; nothing here links them to the actual biome at a
     * position.
     */
    private static final Map<String, List<TradeEntry>> BIOME_POOLS = new HashMap<>();

    static {
        // Universal trades (always included)
        UNIVERSAL.add(new TradeEntry(1, Items.TORCH, 32));
        UNIVERSAL.add(new TradeEntry(2, Items.NAME_TAG, 1));
        UNIVERSAL.add(new TradeEntry(1, Items.LEAD, 8)); // Extra universal

        // Biome-specific trades
        List<TradeEntry> plains = Arrays.asList(
                new TradeEntry(1, Items.WHEAT_SEEDS, 16),
                new TradeEntry(2, Items.HAY_BLOCK, 1),
                new TradeEntry(2, Items.BREAD, 8)
        );
        // Arrays.asList gives fixed-size lists; getFinalTrades shuffles copies, so the stored
        // pools keep their order.
        BIOME_POOLS.put("plains", plains);

        List<TradeEntry> desert = Arrays.asList(
                new TradeEntry(1, Items.SAND, 8),
                new TradeEntry(2, Items.CACTUS, 16),
                new TradeEntry(3, Items.GLASS, 32)
        );
        BIOME_POOLS.put("desert", desert);

        List<TradeEntry> taiga = Arrays.asList(
                new TradeEntry(1, Items.SPRUCE_SAPLING, 16),
                new TradeEntry(2, Items.SWEET_BERRIES, 8),
                new TradeEntry(2, Items.SPRUCE_LOG, 8)
        );
        BIOME_POOLS.put("taiga", taiga);

        List<TradeEntry> snow = Arrays.asList(
                new TradeEntry(1, Items.SNOWBALL, 16),
                new TradeEntry(2, Items.POWDER_SNOW_BUCKET, 1),
                new TradeEntry(3, Items.BLUE_ICE, 1)
        );
        BIOME_POOLS.put("snow", snow);

        List<TradeEntry> jungle = Arrays.asList(
                new TradeEntry(1, Items.COCOA_BEANS, 16),
                new TradeEntry(2, Items.MELON_SLICE, 8),
                new TradeEntry(3, Items.BAMBOO, 16)
        );
        BIOME_POOLS.put("jungle", jungle);

        List<TradeEntry> swamp = Arrays.asList(
                new TradeEntry(2, Items.SLIME_BALL, 4),
                new TradeEntry(1, Items.LILY_PAD, 8),
                new TradeEntry(2, Items.MANGROVE_PROPAGULE, 16)
        );
        BIOME_POOLS.put("swamp", swamp);

        List<TradeEntry> ocean = Arrays.asList(
                new TradeEntry(1, Items.KELP, 16),
                new TradeEntry(2, Items.NAUTILUS_SHELL, 1),
                new TradeEntry(3, Items.HEART_OF_THE_SEA, 1)
        );
        BIOME_POOLS.put("ocean", ocean);

        List<TradeEntry> nether = Arrays.asList(
                new TradeEntry(2, Items.NETHER_WART, 8),
                new TradeEntry(3, Items.BLAZE_ROD, 2),
                new TradeEntry(4, Items.NETHER_STAR, 1)
        );
        BIOME_POOLS.put("nether", nether);

        List<TradeEntry> end = Arrays.asList(
                new TradeEntry(2, Items.CHORUS_FRUIT, 8),
                new TradeEntry(3, Items.END_STONE, 16),
                new TradeEntry(5, Items.SHULKER_SHELL, 8)
        );
        BIOME_POOLS.put("end", end);

        List<TradeEntry> badlands = Arrays.asList(
                new TradeEntry(1, Items.RED_SAND, 16),
                new TradeEntry(2, Items.TERRACOTTA, 8),
                new TradeEntry(3, Items.GOLD_INGOT, 16)
        );
        BIOME_POOLS.put("badlands", badlands);

        List<TradeEntry> mushroom = Arrays.asList(
                new TradeEntry(1, Items.RED_MUSHROOM, 8),
                new TradeEntry(2, Items.BROWN_MUSHROOM, 8),
                new TradeEntry(3, Items.MUSHROOM_STEW, 4)
        );
        BIOME_POOLS.put("mushroom", mushroom);

        List<TradeEntry> cherry = Arrays.asList(
                new TradeEntry(1, Items.CHERRY_SAPLING, 8),
                new TradeEntry(2, Items.CHERRY_LOG, 16),
                new TradeEntry(2, Items.PINK_PETALS, 1)
        );
        BIOME_POOLS.put("cherry", cherry);

        List<TradeEntry> savanna = Arrays.asList(
                new TradeEntry(1, Items.ACACIA_SAPLING, 8),
                new TradeEntry(2, Items.ACACIA_LOG, 16),
                new TradeEntry(3, Items.HAY_BLOCK, 1)
        );
        BIOME_POOLS.put("savanna", savanna);

        List<TradeEntry> darkForest = Arrays.asList(
                new TradeEntry(1, Items.DARK_OAK_SAPLING, 8),
                new TradeEntry(2, Items.RED_MUSHROOM_BLOCK, 4),
                new TradeEntry(3, Items.BROWN_MUSHROOM_BLOCK, 4)
        );
        // Keys with two words use underscores, such as dark_forest and deep_dark.
        BIOME_POOLS.put("dark_forest", darkForest);

        List<TradeEntry> deepDark = Arrays.asList(
                new TradeEntry(2, Items.SCULK, 4),
                new TradeEntry(3, Items.ECHO_SHARD, 1),
                new TradeEntry(4, Items.SCULK_CATALYST, 1)
        );
        BIOME_POOLS.put("deep_dark", deepDark);

        List<TradeEntry> underground = Arrays.asList(
                new TradeEntry(1, Items.COAL, 2),
                new TradeEntry(2, Items.IRON_INGOT, 4),
                new TradeEntry(6, Items.DIAMOND, 2)
        );
        // This pool is kept out of the normal draw and only appears through the 5% roll in
        // getFinalTrades.
        BIOME_POOLS.put("underground", underground);
    }

    /**
     * With the tables above the result has 3 universal plus 3 pools of 3, giving 12 entries, or 15
     * when the underground roll succeeds. HAY_BLOCK sits in both plains and savanna, so it can
     * appear twice at different prices.
     */
    public static List<TradeEntry> getFinalTrades(ServerLevel level, BlockPos pos) {
        List<TradeEntry> result = new ArrayList<>();

        // Always add universal
        result.addAll(UNIVERSAL);

        // Pick 3 random biome pools (excluding underground)
        List<Map.Entry<String, List<TradeEntry>>> biomeEntries = new ArrayList<>(BIOME_POOLS.entrySet());
        // Of the 16 keys, 15 remain as candidates after underground is removed.
        biomeEntries.removeIf(e -> e.getKey().equals("underground"));
        // Shuffling the whole list and taking its first entries picks distinct pools, so no pool
        // is added twice in one roll.
        Collections.shuffle(biomeEntries, RANDOM);

        // The min keeps the loop in range if fewer than three pools are ever defined.
        int biomeCount = Math.min(3, biomeEntries.size());
        for (int i = 0; i < biomeCount; i++) {
            List<TradeEntry> pool = biomeEntries.get(i).getValue();
            if (pool != null && !pool.isEmpty()) {
                List<TradeEntry> copy = new ArrayList<>(pool);
                Collections.shuffle(copy, RANDOM);
                // Every current pool has exactly 3 entries, so the whole pool is added, only in
                // shuffled order.
                result.addAll(copy.subList(0, Math.min(3, copy.size())));
            }
        }

        // 5% chance to add underground trades
        if (RANDOM.nextInt(100) < 5) {
            List<TradeEntry> underground = BIOME_POOLS.get("underground");
            if (underground != null && !underground.isEmpty()) {
                List<TradeEntry> copy = new ArrayList<>(underground);
                Collections.shuffle(copy, RANDOM);
                result.addAll(copy.subList(0, Math.min(3, copy.size()))); // Add underground trades if proc
            }
        }

        // A fresh list on every call, so callers may change it without touching the universal list
        // or the pools.
        return result;
    }
}
