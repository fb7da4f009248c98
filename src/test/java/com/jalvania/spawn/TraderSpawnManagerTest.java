/*
 * Checks which height TraderSpawnManager.spawnTraderNearPlayer picks for the trader, and reads the
 * chosen y back. Each level starts empty. The same blocks are set on all four columns ten blocks
 * out, so whichever column the search takes, the answer is the same.
 */
package com.jalvania.spawn;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

/** The ground search, on columns set alike in all four directions ten blocks from a player at y 64. */
class TraderSpawnManagerTest {
    private static void set(ServerLevel level, BlockState state, int... heights) {
        for (int[] column : new int[][] {{10, 0}, {-10, 0}, {0, 10}, {0, -10}}) {
            for (int y : heights) {
                level.setBlock(new BlockPos(column[0], y, column[1]), state);
            }
        }
    }

    /**
     * The player goes to players(), not getEntities(), so index 0 is the trader. The spawn call
     * must report success, or the test fails here.
     */
    private static int traderHeight(ServerLevel level) {
        assertTrue(TraderSpawnManager.spawnTraderNearPlayer(new ServerPlayer(level, "Steve", true, new BlockPos(0, 64, 0)), false));
        return level.getEntities().get(0).blockPosition().getY();
    }

    @Test
    void nearestHeightWithHeadRoomWinsAndTiesGoUp() {
        // Standing spots are 62 (on stone 61) and 66 (on stone 65). Both are two blocks from y 64,
        // and 66 wins.
        ServerLevel tie = new ServerLevel(-64, 319);
        set(tie, BlockState.STONE, 61, 65);
        assertEquals(66, traderHeight(tie));
        ServerLevel nearerBelow = new ServerLevel(-64, 319);
        set(nearerBelow, BlockState.STONE, 61, 65, 67);
        assertEquals(62, traderHeight(nearerBelow));
    }

    @Test
    void waterIsRoomToStandInButNeverGround() {
        ServerLevel level = new ServerLevel(-64, 319);
        set(level, BlockState.STONE, 58);
        set(level, BlockState.WATER, 59, 60, 61, 62, 63);
        // A trader at 64 would stand on water at 63, which is no ground, so it is rejected. A
        // trader at 59 stands in water on the stone at 58.
        assertEquals(59, traderHeight(level));
    }

    @Test
    void heightsOutsideTheBuildRangeAreSkipped() {
        ServerLevel level = new ServerLevel(0, 66);
        set(level, BlockState.STONE, 59, 66);
        // Standing on the stone at 66 would put the trader at 67, above the maximum build height
        // of 66, so that spot is skipped. The spot at 60, four blocks away, is used instead.
        assertEquals(60, traderHeight(level));
    }
}
