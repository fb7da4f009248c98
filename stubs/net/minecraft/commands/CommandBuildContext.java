// Stand-in for the game: the registry access handed to command registration; the mod reads none.
package net.minecraft.commands;

public class CommandBuildContext {
}
