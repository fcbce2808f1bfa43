// Stand-in for the game.
package net.minecraft.world.level.block;

import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class CocoaBlock extends Block {

    public static final IntegerProperty AGE = new IntegerProperty("age", 0, 2);

    /**
     * Drops two beans when ripe; the game drops three.
     */
    CocoaBlock() { super("cocoa", AGE, Items.COCOA_BEANS, Items.COCOA_BEANS); }
}
