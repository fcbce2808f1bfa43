// Stand-in for the game.
package net.minecraft.world.item;

public final class ItemStack {

    public static final ItemStack EMPTY = new ItemStack(null, 0);

    private final Item item;
    private int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean isEmpty() { return item == null || count <= 0; }

    /**
     * Gives null for EMPTY, where the game returns air.
     */
    public Item getItem() { return item; }

    public int getCount() { return count; }

    public void shrink(int n) { count -= n; }

    @Override
    public String toString() { return count + " " + item.name(); }
}
