// Stand-in for the game's BlockEntity; crops have none.
package net.minecraft.world.level.block.entity;

public class BlockEntity {}
