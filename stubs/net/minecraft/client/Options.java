// Stand-in for the game's class of this name.
package net.minecraft.client;

public class Options {
    public boolean hideGui;
}
