/*
 * Tests both loader entry points from end to end: the Fabric UseBlockCallback and its properties
 * file, the NeoForge RightClickBlock handler and its config events, and the metadata files that
 * name both entry points. The buses are static, so both mods are started once in startMods().
 * Every test then shares those listeners, MOD_BUS and the one registered ModConfig. HarvestConfig
 * and the NeoForgeConfig values are static as well, and reset() restores both after each test. The
 * class also supplies settings(), setAll() and holding(), which HarvestHandlerTest uses too.
 */
package com.milelor.rightclickharvest;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.*;
import java.util.List;

import com.milelor.rightclickharvest.fabric.*;
import com.milelor.rightclickharvest.neoforge.*;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class LoadersTest {

    /** HarvestConfig's defaults, in the order that {@link #settings()} gives. */
    static final List<Object> DEFAULTS = List.of(true, true, 0.005F, true, true, true);

    /**
     * This field is static so that the static startMods() can point the Fabric config directory at
     * it before the mod is initialised.
     */
    @TempDir
    static Path configDir;
    private static final IEventBus MOD_BUS = BusBuilder.builder().build();
    /**
     * This is the ModConfig the NeoForge constructor registered first; the config test posts
     * Loading and Reloading events for it.
     */
    private static ModConfig config;

    private final ServerLevel level = new ServerLevel();
    private final BlockPos pos = new BlockPos(0, 64, 0);

    // The loaders' event buses are static, so each entry point is started once for the whole run.
    @BeforeAll
    static void startMods() {
        // This must be set before onInitialize, so that the properties file is written to and read
        // from the temporary directory.
        FabricLoader.getInstance().configDir = configDir;
        new RightClickHarvestFabric().onInitialize();
        ModContainer container = new ModContainer();
        new RightClickHarvestNeoForge(MOD_BUS, container);
        // get(0) throws if the constructor registered no config, which fails every test in the
        // class at start-up.
        config = container.configs.get(0);
        // Posting Loading copies the NeoForge values into HarvestConfig. Because it comes after
        // the Fabric start, whatever it sets is what the tests start from.
        MOD_BUS.post(new ModConfigEvent.Loading(config));
    }

    @AfterEach
    void reset() {
        // The NeoForge values are reset as well as HarvestConfig, because the next Loading or
        // Reloading event copies them over HarvestConfig.
        NeoForgeConfig.ENABLED.set(true);
        NeoForgeConfig.HUNGER_PER_HARVEST.set(0.005);
        NeoForgeConfig.ALLOW_NETHER_WART.set(true);
        setAll(true, 0.005F);
    }

    static List<Object> settings() {
        // Values come in the same order as DEFAULTS. hungerPerHarvest is boxed as a Float, the
        // flags as Booleans.
        return List.of(HarvestConfig.enabled, HarvestConfig.hungerEnabled, HarvestConfig.hungerPerHarvest,
                HarvestConfig.playSound, HarvestConfig.allowCocoa, HarvestConfig.allowNetherWart);
    }

    static void setAll(boolean flags, float hungerPerHarvest) {
        // The flags are set in a chain, so one call switches all five on or off together. The
        // hunger amount is set on its own.
        HarvestConfig.enabled = HarvestConfig.hungerEnabled = HarvestConfig.playSound = flags;
        HarvestConfig.allowCocoa = HarvestConfig.allowNetherWart = flags;
        HarvestConfig.hungerPerHarvest = hungerPerHarvest;
    }

    /** A player with the seed in the main hand, as the rules' tests use it too. */
    static Player holding(Item seed, int count) {
        // Slot 0 is the selected slot of a new player, so the seed stack ends up in the main hand.
        Player player = new Player();
        player.getInventory().setItem(0, new ItemStack(seed, count));
        return player;
    }

    @Test
    void fabricRightClickHarvestsAndReplantsMatureCrop() {
        level.setBlock(pos, Blocks.WHEAT.getStateForAge(7), Block.UPDATE_ALL);
        Player player = holding(Items.WHEAT_SEEDS, 4);

        // The invoker runs every registered listener in turn, so this goes through the listener
        // that the Fabric initializer added.
        assertEquals(InteractionResult.SUCCESS, UseBlockCallback.EVENT.invoker()
                .interact(player, level, InteractionHand.MAIN_HAND, new BlockHitResult(pos)));
        assertEquals(Blocks.WHEAT.getStateForAge(0), level.getBlockState(pos));
        assertEquals(3, player.getInventory().getItem(0).getCount());
        // A ripe crop drops its produce and a seed, in that order. The replant takes one seed from
        // the inventory, leaving 4 − 1 = 3.
        assertEquals(List.of(Items.WHEAT, Items.WHEAT_SEEDS), level.dropped.stream().map(ItemStack::getItem).toList());
        assertEquals(List.of(SoundEvents.CROP_BREAK), level.sounds);
        // One harvest adds exactly the default hungerPerHarvest.
        assertEquals(0.005F, player.exhaustion);
    }

    @Test
    void fabricSettingsFileIsWrittenWhenMissingAndEditsReachHarvestConfig() throws IOException {
        Path file = configDir.resolve("rightclickharvest.properties");
        // The file is deleted first, so the first load has to write it.
        Files.deleteIfExists(file);
        FabricConfig.load();
        assertEquals(DEFAULTS, settings());
        // Wrong values are set before loading again, so matching DEFAULTS shows the written file
        // was read back rather than the values simply left alone.
        setAll(false, 0.5F);
        FabricConfig.load();
        assertEquals(DEFAULTS, settings());

        // Several keys at once; an unparseable number then leaves the value in effect.
        Files.writeString(file, "enabled=false\nhunger_per_harvest=0.25\nplay_sound=FALSE\nallow_cocoa=no\n");
        FabricConfig.load();
        assertEquals(List.of(false, true, 0.25F, false, false, true), settings());

        // "lots" cannot be parsed as a number, so hungerPerHarvest keeps the 0.25F from the
        // previous load.
        Files.writeString(file, "hunger_per_harvest=lots\n");
        FabricConfig.load();
        assertEquals(0.25F, HarvestConfig.hungerPerHarvest);
    }

    @Test
    void neoForgeRightClickBlockHarvestsMatureCropAndLeavesUnripeOne() {
        // Carrots are at age 7, their top age. A handled click cancels the event, sets SUCCESS as
        // its result and replants the carrots at age 0.
        PlayerInteractEvent.RightClickBlock event = rightClick(Blocks.CARROTS.getStateForAge(7));
        assertTrue(event.isCanceled());
        assertEquals(InteractionResult.SUCCESS, event.getCancellationResult());
        assertEquals(Blocks.CARROTS.getStateForAge(0), level.getBlockState(pos));

        // At age 5 the carrots are unripe, so the event stays uncancelled and the block is
        // untouched.
        assertFalse(rightClick(Blocks.CARROTS.getStateForAge(5)).isCanceled());
        assertEquals(Blocks.CARROTS.getStateForAge(5), level.getBlockState(pos));
    }

    private PlayerInteractEvent.RightClickBlock rightClick(BlockState crop) {
        level.setBlock(pos, crop, Block.UPDATE_ALL);
        // Every call builds a new player holding two carrots, so one click cannot use up the seeds
        // meant for another.
        return NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(
                holding(Items.CARROT, 2), level, pos, InteractionHand.MAIN_HAND));
    }

    @Test
    void neoForgeConfigEventsOfItsOwnSpecSyncHarvestConfig() {
        // The spec values are still at their defaults, so Loading must overwrite the wrong values
        // set here.
        setAll(false, 0.5F);
        MOD_BUS.post(new ModConfigEvent.Loading(config));
        assertEquals(DEFAULTS, settings());

        // Only these three values change, so after Reloading the settings are false, true, 0.25F,
        // true, true, false. The double 0.25 comes out as the Float 0.25F.
        NeoForgeConfig.ENABLED.set(false);
        NeoForgeConfig.HUNGER_PER_HARVEST.set(0.25);
        NeoForgeConfig.ALLOW_NETHER_WART.set(false);
        MOD_BUS.post(new ModConfigEvent.Reloading(config));
        assertEquals(List.of(false, true, 0.25F, true, true, false), settings());

        // This spec is not the mod's own. Events carrying it must leave HarvestConfig as it is,
        // and setAll first puts in the defaults so that any change would show.
        ModConfig other = new ModConfig(new ModConfigSpec.Builder().build());
        setAll(true, 0.005F);
        MOD_BUS.post(new ModConfigEvent.Loading(other));
        MOD_BUS.post(new ModConfigEvent.Reloading(other));
        assertEquals(DEFAULTS, settings());
    }

    @Test
    void metadataNamesBothEntryPoints() throws Exception {
        String json = new String(getClass().getResourceAsStream("/fabric.mod.json").readAllBytes());
        String toml = new String(getClass().getResourceAsStream("/META-INF/neoforge.mods.toml").readAllBytes());
        // (?s) lets . span newlines, and the whole text is replaced by the first string in the
        // "main" array. If the pattern fails to match, the text stays unchanged and Class.forName
        // throws.
        Class<?> main = Class.forName(json.replaceAll("(?s).*\"main\"\\s*:\\s*\\[\\s*\"([^\"]+)\".*", "$1"));
        assertTrue(ModInitializer.class.isAssignableFrom(main));
        // The modId in the TOML file must equal the value of the @Mod annotation on the NeoForge
        // entry class.
        assertEquals(RightClickHarvestNeoForge.class.getAnnotation(Mod.class).value(),
                toml.replaceAll("(?s).*modId\\s*=\\s*\"([^\"]+)\".*", "$1"));
    }
}
