// Stand-in for the game's player Inventory: 36 slots, then the off hand's.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public final class Inventory {

    /**
     * The game has 41 slots, with armour before the off hand at 40; here the off hand is at 36.
     */
    public static final int OFFHAND_SLOT = 36;

    private final ItemStack[] items = new ItemStack[OFFHAND_SLOT + 1];
    public int selected;

    public Inventory() { Arrays.fill(items, ItemStack.EMPTY); }

    public int getContainerSize() { return items.length; }

    public ItemStack getItem(int i) { return items[i]; }

    public void setItem(int i, ItemStack stack) { items[i] = stack; }
}
