/*
 * Tests HarvestHandler.tryHarvest directly at one position, with no loader involved. Each test
 * first changes the mutable fields level, player, hand and crop, and then click() places the crop
 * and calls the handler. The cases from passes() each break one condition and expect PASS, with
 * the block and the held stack's count unchanged. The remaining tests cover creative players,
 * which seed stack is used, the client side, cocoa and nether wart, and switched-off effects.
 * HarvestConfig is static, so every test resets it afterwards.
 */
package com.milelor.rightclickharvest;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.*;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.*;

class HarvestHandlerTest {

    /**
     * Age 2 for cocoa and age 3 for nether wart are the top ages of their properties, so both
     * states count as ripe.
     */
    private static final BlockState COCOA = Blocks.COCOA.defaultBlockState().setValue(CocoaBlock.AGE, 2);
    private static final BlockState WART = Blocks.NETHER_WART.defaultBlockState().setValue(NetherWartBlock.AGE, 3);

    private final BlockPos pos = new BlockPos(0, 64, 0);
    private Level level = new ServerLevel();
    /**
     * Slot 0 holds four wheat seeds, and a new player selects slot 0, so the seeds are in the main
     * hand.
     */
    private Player player = LoadersTest.holding(Items.WHEAT_SEEDS, 4);
    private InteractionHand hand = InteractionHand.MAIN_HAND;
    private BlockState crop = Blocks.WHEAT.getStateForAge(7);

    @AfterEach
    void reset() {
        // The passes() cases and the effect test switch off static flags; without this reset they
        // would leak into later tests.
        LoadersTest.setAll(true, 0.005F);
    }

    /**
     * Sets the block again on every call, so a second click in one test starts from the same crop
     * and not from the replanted one.
     */
    private HarvestHandler.Result click() {
        level.setBlock(pos, crop, Block.UPDATE_ALL);
        return HarvestHandler.tryHarvest(player, level, pos, hand);
    }

    private void plant(BlockState state, Item seed) {
        crop = state;
        player = LoadersTest.holding(seed, 4);
    }

    static Stream<Named<Consumer<HarvestHandlerTest>>> passes() {
        return Stream.of(
                Named.of("mod disabled", t -> HarvestConfig.enabled = false),
                Named.of("off hand", t -> t.hand = InteractionHand.OFF_HAND),
                Named.of("sneaking", t -> t.player.shiftKeyDown = true),
                Named.of("adventure or spectator", t -> t.player.getAbilities().mayBuild = false),
                Named.of("not a crop", t -> t.crop = new Block("stone", null, null, null).defaultBlockState()),
                Named.of("unlisted crop", t -> t.crop = new CropBlock("rice", 7, Items.WHEAT_SEEDS, Items.WHEAT)
                        .getStateForAge(7)),
                Named.of("other item in hand", t -> {
                    // Carrots in the hand and wheat seeds only in slot 1: seeds elsewhere in the
                    // inventory must not be enough to harvest.
                    t.player = LoadersTest.holding(Items.CARROT, 4);
                    t.player.getInventory().setItem(1, new ItemStack(Items.WHEAT_SEEDS, 4));
                }),
                Named.of("unripe crop", t -> t.crop = Blocks.WHEAT.getStateForAge(6)),
                Named.of("unripe cocoa", t -> t.plant(COCOA.setValue(CocoaBlock.AGE, 1), Items.COCOA_BEANS)),
                Named.of("unripe nether wart", t -> t.plant(WART.setValue(NetherWartBlock.AGE, 2), Items.NETHER_WART)),
                Named.of("survival without seed", t -> t.player = new Player()),
                Named.of("cocoa off", t -> { t.plant(COCOA, Items.COCOA_BEANS); HarvestConfig.allowCocoa = false; }),
                Named.of("nether wart off", t -> {
                    t.plant(WART, Items.NETHER_WART);
                    HarvestConfig.allowNetherWart = false;
                }));
    }

    @ParameterizedTest
    @MethodSource("passes")
    void passesAndChangesNothing(Consumer<HarvestHandlerTest> setup) {
        // Runs before the held stack is read, because some setups replace the player and with it
        // the inventory.
        setup.accept(this);
        ItemStack held = player.getItemInHand(InteractionHand.MAIN_HAND);
        int count = held.getCount();

        assertEquals(HarvestHandler.Result.PASS, click());
        assertEquals(crop, level.getBlockState(pos));
        assertEquals(count, held.getCount());
    }

    @Test
    void creativePlayerHarvestsWithoutLosingOrHavingSeed() {
        // In creative mode the harvest must not use up a seed: slot 0 still holds four afterwards.
        player.getAbilities().instabuild = true;
        assertEquals(HarvestHandler.Result.SUCCESS, click());
        assertEquals(4, player.getInventory().getItem(0).getCount());

        // With slot 0 now empty, a creative click still succeeds and replants the crop at age 0.
        player.getInventory().setItem(0, ItemStack.EMPTY);
        assertEquals(HarvestHandler.Result.SUCCESS, click());
        assertEquals(Blocks.WHEAT.getStateForAge(0), level.getBlockState(pos));
    }

    @Test
    void seedIsTakenFromTheSmallestStack() {
        // Slot 0 holds 4 seeds, slot 5 holds 2 and slot 9 holds 3. The test expects the one seed
        // to come from slot 5, leaving 4 in the hand and 1 in slot 5.
        ItemStack smallest = new ItemStack(Items.WHEAT_SEEDS, 2);
        player.getInventory().setItem(5, smallest);
        player.getInventory().setItem(9, new ItemStack(Items.WHEAT_SEEDS, 3));

        click();
        assertEquals(List.of(4, 1), List.of(player.getItemInHand(hand).getCount(), smallest.getCount()));
    }

    @Test
    void clientAcceptsMatureCropAndChangesNothing() {
        // A plain Level is the client's, per its class comment. There a ripe crop gives SUCCESS,
        // but the block and the seed count stay as they were.
        level = new Level();

        assertEquals(HarvestHandler.Result.SUCCESS, click());
        assertEquals(crop, level.getBlockState(pos));
        assertEquals(4, player.getInventory().getItem(0).getCount());
    }

    @ParameterizedTest(name = "cocoa: {0}")
    @ValueSource(booleans = {true, false})
    void cocoaAndNetherWartAreReplantedAtAgeZero(boolean cocoa) {
        BlockState mature = cocoa ? COCOA : WART;
        plant(mature, cocoa ? Items.COCOA_BEANS : Items.NETHER_WART);

        assertEquals(HarvestHandler.Result.SUCCESS, click());
        // The default state has its age at the property's minimum, 0, so the crop must be
        // replanted from scratch.
        assertEquals(mature.getBlock().defaultBlockState(), level.getBlockState(pos));
        // One seed is used for the replant: four become three.
        assertEquals(3, player.getInventory().getItem(0).getCount());
    }

    @Test
    void noExhaustionOrSoundWhenSwitchedOff() {
        HarvestConfig.hungerEnabled = false;
        HarvestConfig.playSound = false;

        assertEquals(HarvestHandler.Result.SUCCESS, click());
        // Checks the exact value 0F, so with hunger switched off no exhaustion may be added at
        // all, not even a small amount.
        assertEquals(0F, player.exhaustion);
        assertTrue(level.sounds.isEmpty());
    }
}
