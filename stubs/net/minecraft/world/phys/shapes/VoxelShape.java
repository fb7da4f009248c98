// Stand-in for the game: a block's collision shape, empty or full.
package net.minecraft.world.phys.shapes;

public record VoxelShape(boolean isEmpty) {
}
