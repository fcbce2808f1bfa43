// Stand-in for the game.
package net.minecraft.world.item;

/**
 * Items are unregistered records here, so any two items with the same name are equal.
 */
public final class Items {

    public static final Item WHEAT_SEEDS = new Item("wheat_seeds");
    public static final Item WHEAT = new Item("wheat");
    public static final Item CARROT = new Item("carrot");
    public static final Item POTATO = new Item("potato");
    public static final Item BEETROOT_SEEDS = new Item("beetroot_seeds");
    public static final Item BEETROOT = new Item("beetroot");
    public static final Item NETHER_WART = new Item("nether_wart");
    public static final Item COCOA_BEANS = new Item("cocoa_beans");

    private Items() {}
}
