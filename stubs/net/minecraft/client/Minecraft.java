// Stand-in for the game: the client; player stays null until a world is loaded.
package net.minecraft.client;

import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    public LocalPlayer player;
}
