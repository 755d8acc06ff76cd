// Stand-in for the game's class of this name.
package net.minecraft.world.entity.player;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    private final ItemStack[] items;
    private final int selected;

    /**
     * The game's Inventory is built from its player instead.
     */
    public Inventory(ItemStack[] items, int selected) {
        this.items = items;
        this.selected = selected;
    }

    public ItemStack getItem(int slot) { return slot < items.length ? items[slot] : ItemStack.EMPTY; }

    public int getSelectedSlot() { return selected; }
}
