// Stand-in for the game.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public class Player {

    private final Abilities abilities = new Abilities();
    private final Inventory inventory = new Inventory();
    public boolean shiftKeyDown;
    public float exhaustion;

    public boolean isShiftKeyDown() { return shiftKeyDown; }

    public ItemStack getItemInHand(InteractionHand hand) {
        return inventory.getItem(hand == InteractionHand.MAIN_HAND ? inventory.selected : Inventory.OFFHAND_SLOT);
    }

    public boolean mayBuild() { return abilities.mayBuild; }

    public Abilities getAbilities() { return abilities; }

    public Inventory getInventory() { return inventory; }

    /**
     * Adds exhaustion even for invulnerable creative players, which the game skips.
     */
    public void causeFoodExhaustion(float f) { exhaustion += f; }
}
