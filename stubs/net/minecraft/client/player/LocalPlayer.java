// Stand-in for the game's class of this name.
package net.minecraft.client.player;

import net.minecraft.world.entity.player.Inventory;

public class LocalPlayer {
    private final Inventory inventory;

    public LocalPlayer(Inventory inventory) { this.inventory = inventory; }

    public Inventory getInventory() { return inventory; }
}
