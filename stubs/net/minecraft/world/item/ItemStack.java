// Stand-in for the game's class of this name.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack("air", 0, 0, 0);
    private final String name;
    private final int count;
    private final int maxDamage;
    private final int damage;

    public ItemStack(String name, int count, int maxDamage, int damage) {
        this.name = name;
        this.count = count;
        this.maxDamage = maxDamage;
        this.damage = damage;
    }

    public boolean isEmpty() { return count <= 0; }

    public Component getHoverName() { return () -> name; }

    /**
     * Ignores the unbreakable component, which makes the game's check false.
     */
    public boolean isDamageableItem() { return maxDamage > 0; }

    public int getMaxDamage() { return maxDamage; }

    public int getDamageValue() { return damage; }

    public int getCount() { return count; }
}
