// Stand-in for the game: the items that the mod trades, each with its name.
package net.minecraft.world.item;

/**
 * Each item here is a plain object known only by a name string, unlike the game, whose Items class
 * registers every item in the item registry.
 */
public class Items {
    public static final Item
        EMERALD = new Item("emerald"), TORCH = new Item("torch"),
        NAME_TAG = new Item("name_tag"), LEAD = new Item("lead"),
        WHEAT_SEEDS = new Item("wheat_seeds"), HAY_BLOCK = new Item("hay_block"),
        BREAD = new Item("bread"), SAND = new Item("sand"),
        CACTUS = new Item("cactus"), GLASS = new Item("glass"),
        SPRUCE_SAPLING = new Item("spruce_sapling"), SWEET_BERRIES = new Item("sweet_berries"),
        SPRUCE_LOG = new Item("spruce_log"), SNOWBALL = new Item("snowball"),
        POWDER_SNOW_BUCKET = new Item("powder_snow_bucket"), BLUE_ICE = new Item("blue_ice"),
        COCOA_BEANS = new Item("cocoa_beans"), MELON_SLICE = new Item("melon_slice"),
        BAMBOO = new Item("bamboo"), SLIME_BALL = new Item("slime_ball"),
        LILY_PAD = new Item("lily_pad"), MANGROVE_PROPAGULE = new Item("mangrove_propagule"),
        KELP = new Item("kelp"), NAUTILUS_SHELL = new Item("nautilus_shell"),
        HEART_OF_THE_SEA = new Item("heart_of_the_sea"), NETHER_WART = new Item("nether_wart"),
        BLAZE_ROD = new Item("blaze_rod"), NETHER_STAR = new Item("nether_star"),
        CHORUS_FRUIT = new Item("chorus_fruit"), END_STONE = new Item("end_stone"),
        SHULKER_SHELL = new Item("shulker_shell"), RED_SAND = new Item("red_sand"),
        TERRACOTTA = new Item("terracotta"), GOLD_INGOT = new Item("gold_ingot"),
        RED_MUSHROOM = new Item("red_mushroom"), BROWN_MUSHROOM = new Item("brown_mushroom"),
        MUSHROOM_STEW = new Item("mushroom_stew"), CHERRY_SAPLING = new Item("cherry_sapling"),
        CHERRY_LOG = new Item("cherry_log"), PINK_PETALS = new Item("pink_petals"),
        ACACIA_SAPLING = new Item("acacia_sapling"), ACACIA_LOG = new Item("acacia_log"),
        DARK_OAK_SAPLING = new Item("dark_oak_sapling"), RED_MUSHROOM_BLOCK = new Item("red_mushroom_block"),
        BROWN_MUSHROOM_BLOCK = new Item("brown_mushroom_block"), SCULK = new Item("sculk"),
        ECHO_SHARD = new Item("echo_shard"), SCULK_CATALYST = new Item("sculk_catalyst"),
        COAL = new Item("coal"), IRON_INGOT = new Item("iron_ingot"),
        DIAMOND = new Item("diamond");
}

