// Stand-in for the game.
package net.minecraft.world.level.block;

import net.minecraft.world.item.Items;

/**
 * Plain constants here, while the game registers each of its blocks.
 */
public final class Blocks {

    public static final Block AIR = new Block("air", null, null, null);
    public static final CropBlock WHEAT = new CropBlock("wheat", 7, Items.WHEAT_SEEDS, Items.WHEAT);
    public static final CropBlock CARROTS = new CropBlock("carrots", 7, Items.CARROT, Items.CARROT);
    public static final CropBlock POTATOES = new CropBlock("potatoes", 7, Items.POTATO, Items.POTATO);
    public static final CropBlock BEETROOTS = new CropBlock("beetroots", 3, Items.BEETROOT_SEEDS, Items.BEETROOT);
    public static final Block NETHER_WART = new NetherWartBlock();
    public static final Block COCOA = new CocoaBlock();

    private Blocks() {}
}
