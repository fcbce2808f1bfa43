// Stand-in for the game.
package net.minecraft.sounds;

public final class SoundEvents {

    public static final SoundEvent CROP_BREAK = new SoundEvent("block.crop.break");

    private SoundEvents() {}
}
