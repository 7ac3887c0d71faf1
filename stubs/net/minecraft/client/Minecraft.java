// Stand-in for the Minecraft client: the player, the level and the action bar's text.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer player;
    public ClientLevel level;
    public String actionBar;

    public static Minecraft getInstance() {
        return INSTANCE;
    }
}
