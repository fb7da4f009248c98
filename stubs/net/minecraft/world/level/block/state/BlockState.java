// Stand-in for the game: a block; solid blocks collide, air and liquids do not.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState {
    public static final BlockState AIR = new BlockState(false);
    public static final BlockState STONE = new BlockState(true);
    public static final BlockState WATER = new BlockState(false);

    private final VoxelShape shape;

    private BlockState(boolean solid) {
        this.shape = new VoxelShape(!solid);
    }

    public VoxelShape getCollisionShape(Level level, BlockPos pos) {
        return shape;
    }
}
