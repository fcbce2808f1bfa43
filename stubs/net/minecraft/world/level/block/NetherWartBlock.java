// Stand-in for the game.
package net.minecraft.world.level.block;

import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class NetherWartBlock extends Block {

    public static final IntegerProperty AGE = new IntegerProperty("age", 0, 3);

    /**
     * Drops two when ripe; the game rolls two to four.
     */
    NetherWartBlock() { super("nether_wart", AGE, Items.NETHER_WART, Items.NETHER_WART); }
}
