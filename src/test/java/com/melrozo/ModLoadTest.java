/*
 * Loads the mod once as a client and checks what the load leaves behind. It covers the channel and
 * client handlers, the two items with their names, stack sizes, durability and tab, the three
 * sounds with their JSON entries and .ogg files, and the two recipes. It also covers the creative
 * tab, translation keys, item models and textures, config syncing and per-player state. All tests
 * share the single @BeforeAll load, so they read global registries and static state, and
 * clientHandlersAnswer puts back what it changes.
 */
package com.melrozo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melrozo.capability.ZiplineCapability;
import com.melrozo.client.ClientCableCache;
import com.melrozo.client.ClientZiplineInput;
import com.melrozo.client.RemoteZiplineTracker;
import com.melrozo.network.ZiplineNetwork;

import example.ForgeStart;

import goblinbob.mobends.core.bender.EntityBenderRegistry;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs 1-8: the mod loaded as Forge loads it on a client. */
class ModLoadTest {

    @BeforeAll
    static void load() throws Exception {
        ForgeStart.load(Side.CLIENT);
    }

    /**
     * Reads a whole asset under /assets/ziplinebackport/ as UTF-8 text. The \A delimiter matches
     * only the start of input, so next() returns the entire stream. A missing resource fails with
     * its path as the message instead of throwing on null.
     */
    static String resource(String path) {
        InputStream in = ModLoadTest.class.getResourceAsStream("/assets/ziplinebackport/" + path);
        assertNotNull(in, path);
        return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
    }

    /** Shared with the dedicated-server test: whether the client handlers answer events. */
    static boolean[] clientHandlersAnswer() {
        // The input handler counts as answering only if the flag it is given is cleared by the
        // end-phase client tick.
        ClientZiplineInput.active = true;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        boolean inputAnswered = !ClientZiplineInput.active;
        // The render probe needs a client player in field_71439_g and one cable in
        // ClientCableCache, so that a registered renderer has something to draw.
        Minecraft.func_71410_x().field_71439_g = new EntityPlayerSP(new World(null, 0));
        ClientCableCache.setCables(Collections.singletonList(new Vec3d[]{ new Vec3d(0, 5, 0), new Vec3d(5, 5, 0) }));
        // Clearing the bound texture first means any non-null value after the post was set by a
        // handler during this RenderWorldLastEvent.
        Minecraft.func_71410_x().func_110434_K().bound = null;
        MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent(0));
        boolean rendererAnswered = Minecraft.func_71410_x().func_110434_K().bound != null;
        // Puts the player and cable cache back to empty so later tests, and the dedicated-server
        // test that also calls this, start from the same state.
        Minecraft.func_71410_x().field_71439_g = null;
        ClientCableCache.setCables(Collections.emptyList());
        return new boolean[]{ inputAnswered, rendererAnswered };
    }

    @Test
    void lifecycleRegistersTheChannelAndTheClientHandlers() {
        assertEquals(3, ZiplineNetwork.CHANNEL.getMessages().size());
        boolean[] answered = clientHandlersAnswer();
        assertTrue(answered[0], "ClientZiplineInput");
        assertTrue(answered[1], "CableRenderer");
        // A remote player flagged as ziplining is rendered. Without MoBends loaded, nothing may
        // switch the bender's animate flag off.
        EntityPlayer remote = new EntityPlayer(new World(null, 0));
        RemoteZiplineTracker.setZiplining(remote.func_145782_y(), true);
        MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre<>(remote));
        assertTrue(EntityBenderRegistry.instance.getForEntity(remote).animate, "no MoBends handler without MoBends");
    }

    @Test
    void itemsAreRegisteredWithNamesStacksDurabilityAndTab() {
        List<Item> items = new ArrayList<>(ForgeRegistries.ITEMS.getValuesCollection());
        // The index checks below rely on registration order: the zipline tool first with stack
        // size 1 and 500 durability, then the cable anchor stacking to 16.
        assertEquals(2, items.size());
        assertSame(ModItems.ZIPLINE_TOOL, items.get(0));
        assertEquals("ziplinebackport:zipline_tool", items.get(0).getRegistryName().toString());
        assertEquals("item.ziplinebackport.zipline_tool", items.get(0).func_77658_a());
        assertEquals(1, items.get(0).func_77639_j());
        assertEquals(500, items.get(0).func_77612_l());
        assertEquals("ziplinebackport:cable_anchor", items.get(1).getRegistryName().toString());
        assertEquals("item.ziplinebackport.cable_anchor", items.get(1).func_77658_a());
        assertEquals(16, items.get(1).func_77639_j());
        for (Item item : items) assertSame(ZiplineCreativeTab.INSTANCE, item.func_77640_w());
    }

    @Test
    void soundsAreRegisteredWithTheirJsonAndFiles() {
        String json = resource("sounds.json");
        List<String> names = ForgeRegistries.SOUND_EVENTS.getValuesCollection().stream()
                .map(s -> s.getRegistryName().toString()).collect(Collectors.toList());
        assertEquals(3, names.size());
        for (SoundEvent sound : new SoundEvent[]{ ZiplineBackportMod.SOUND_ATTACH, ZiplineBackportMod.SOUND_USE, ZiplineBackportMod.SOUND_INTERRUPT }) {
            String name = sound.getRegistryName().toString();
            assertTrue(names.contains(name), name);
            // Each event's sound name must equal its registry name, and sounds.json must quote
            // that name.
            assertEquals(sound.soundName.toString(), name);
            assertTrue(json.contains("\"" + name + "\""), name);
            // substring(16) drops the 16-character "ziplinebackport:" prefix (15 letters plus the
            // colon), so a sound "ziplinebackport:x" is looked up as sounds/x.ogg.
            assertNotNull(getClass().getResource("/assets/ziplinebackport/sounds/" + name.substring(16) + ".ogg"), name);
        }
    }

    @Test
    void recipesMakeFourAnchorsAndOneTool() {
        List<IRecipe> recipes = new ArrayList<>(ForgeRegistries.RECIPES.getValuesCollection());
        // Recipe order follows registration: the first yields 4 cable anchors, the second 1
        // zipline tool.
        assertEquals(2, recipes.size());
        assertSame(ModItems.CABLE_ANCHOR, recipes.get(0).func_77571_b().func_77973_b());
        assertEquals(4, recipes.get(0).func_77571_b().func_190916_E());
        assertSame(ModItems.ZIPLINE_TOOL, recipes.get(1).func_77571_b().func_77973_b());
        assertEquals(1, recipes.get(1).func_77571_b().func_190916_E());
    }

    @Test
    void creativeTabShowsTheToolAndEveryKeyTheCodeSendsIsTranslated() throws Exception {
        assertTrue(CreativeTabs.TABS.contains(ZiplineCreativeTab.INSTANCE));
        assertEquals("ziplinebackport", ZiplineCreativeTab.INSTANCE.func_78013_b());
        assertSame(ModItems.ZIPLINE_TOOL, ZiplineCreativeTab.INSTANCE.func_78016_d().func_77973_b());

        // Gathers every translation key the mod needs: the tab key, each item's unlocalized name
        // plus ".name", and each quoted message.ziplinebackport.* literal found in the main
        // sources.
        Properties lang = new Properties();
        lang.load(new java.io.StringReader(resource("lang/en_us.lang")));
        List<String> keys = new ArrayList<>();
        keys.add("itemGroup.ziplinebackport");
        for (Item item : ForgeRegistries.ITEMS.getValuesCollection()) keys.add(item.func_77658_a() + ".name");
        // Files.walk resolves src/main/java against the working directory, so this test must run
        // from the project root. try-with-resources closes the directory stream.
        try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
            // The cast turns the stream's iterator method reference into an Iterable so that a
            // for-each loop can consume it.
            for (Path p : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                // Only double-quoted keys of word characters after the prefix match, and a key
                // that occurs several times is added once per occurrence.
                Matcher m = Pattern.compile("\"(message\\.ziplinebackport\\.\\w+)\"").matcher(new String(Files.readAllBytes(p), StandardCharsets.UTF_8));
                while (m.find()) keys.add(m.group(1));
            }
        }
        // Six keys: one tab key, two item keys and three message literals, repeats included. Any
        // new message literal in the sources changes this count.
        assertEquals(6, keys.size());
        for (String key : keys) assertTrue(lang.containsKey(key), key);
    }

    @Test
    void eachItemHasAModelWithItsTexture() {
        for (Item item : ForgeRegistries.ITEMS.getValuesCollection()) {
            // Same 16-character prefix cut as for sounds, leaving the bare item path.
            String path = item.getRegistryName().toString().substring(16);
            // The model must be the registry name with the inventory variant. Its JSON must name
            // the matching items/ texture, and that PNG must exist.
            assertEquals("ziplinebackport:" + path + "#inventory", ModelLoader.models.get(item).toString());
            assertTrue(resource("models/item/" + path + ".json").contains("ziplinebackport:items/" + path));
            assertNotNull(getClass().getResource("/assets/ziplinebackport/textures/items/" + path + ".png"), path);
        }
    }

    @Test
    void configSyncsForThisModOnly() {
        // A change event for another mod id must sync nothing. Only this mod's id adds exactly one
        // entry to the synced list.
        MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent("othermod"));
        assertTrue(ConfigManager.synced.isEmpty());
        MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent(ZiplineBackportMod.MODID));
        assertEquals(Collections.singletonList(ZiplineBackportMod.MODID), ConfigManager.synced);
    }

    @Test
    void eachPlayerGetsItsOwnStateAndOtherEntitiesNone() {
        World world = new World(null, 0);
        EntityPlayer one = new EntityPlayer(world), two = new EntityPlayer(world);
        // Each player gets a non-null state that is not shared with another player. A plain Entity
        // exposes no such capability and yields null.
        assertNotNull(ZiplineCapability.get(one));
        assertNotSame(ZiplineCapability.get(one), ZiplineCapability.get(two));
        assertNull(new Entity(world).getCapability(ZiplineCapability.ZIPLINE_STATE_CAPABILITY, null));
    }
}
