// Stand-in for the game: why an entity is spawned.
package net.minecraft.world.entity;

public enum EntitySpawnReason {
    EVENT
}
