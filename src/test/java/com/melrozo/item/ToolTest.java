/*
 * Checks which held items start a ride near a cable and how each side responds. It covers the
 * zipline tool's right-click result, use duration and action, and its wear over ticks. It also
 * covers vanilla tools and configured wrench items, whose server click is cancelled while the
 * client arms the ride. Each test runs beside one server cable with a server player and a client
 * player holding the same stack, and the static ModConfig switches and ClientZiplineInput.active
 * are reset afterwards.
 */
package com.melrozo.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melrozo.ModConfig;
import com.melrozo.ModItems;
import com.melrozo.client.ClientZiplineInput;
import com.melrozo.logic.CableManager;

import example.ForgeStart;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemPickaxe;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Jobs 14-15: the zipline tool and the vanilla tools that hook onto a cable. */
class ToolTest {

    World server, client;
    EntityPlayer serverPlayer;
    EntityPlayerSP clientPlayer;

    @BeforeAll
    static void load() throws Exception {
        ForgeStart.load(Side.CLIENT);
    }

    /**
     * Each test gets fresh server and client worlds and a cable from (0,70,0) to (20,70,0) on the
     * server. Both players stand at (5,67), 3 below it, holding the zipline tool.
     */
    @BeforeEach
    void besideACable() {
        server = new World(new MinecraftServer(), 0);
        client = new World(null, 0);
        CableManager.get(server).addCable(new Vec3d(0, 70, 0), new Vec3d(20, 70, 0), 1L, 2L);
        serverPlayer = new EntityPlayer(server);
        clientPlayer = new EntityPlayerSP(client);
        Minecraft.func_71410_x().field_71439_g = clientPlayer;
        hold(new ItemStack(ModItems.ZIPLINE_TOOL));
        moveTo(5, 67);
    }

    /**
     * ModConfig and ClientZiplineInput are static, so every setting a test may change is put back
     * here.
     */
    @AfterEach
    void defaults() {
        ModConfig.useAnywhere = false;
        ModConfig.consumeDurability = true;
        ModConfig.vanillaToolsEnabled = true;
        ModConfig.extraWrenchItems = new String[0];
        ClientZiplineInput.active = false;
    }

    void hold(ItemStack stack) {
        serverPlayer.func_184611_a(EnumHand.MAIN_HAND, stack);
        // The same stack object goes to both players, so wear counted by either side shows on one
        // stack.
        clientPlayer.func_184611_a(EnumHand.MAIN_HAND, stack);
    }

    void moveTo(double x, double y) {
        serverPlayer.func_70107_b(x, y, 0);
        clientPlayer.func_70107_b(x, y, 0);
    }

    EnumActionResult rightClick(World world, EntityPlayer player) {
        // Calls the tool's right-click handler directly and keeps only the action result.
        return ModItems.ZIPLINE_TOOL.func_77659_a(world, player, EnumHand.MAIN_HAND).func_188397_a();
    }

    @Test
    void theToolStartsUsingNearACableOnEachSideElsePasses() {
        // Near a cable, both sides succeed and start using the tool, with a use duration of 72000
        // and the bow action.
        assertEquals(EnumActionResult.SUCCESS, rightClick(server, serverPlayer));
        assertEquals(EnumActionResult.SUCCESS, rightClick(client, clientPlayer));
        assertTrue(serverPlayer.func_184587_cr() && clientPlayer.func_184587_cr());
        assertEquals(72000, ModItems.ZIPLINE_TOOL.func_77626_a(serverPlayer.func_184607_cu()));
        assertEquals(EnumAction.BOW, ModItems.ZIPLINE_TOOL.func_77661_b(serverPlayer.func_184607_cu()));

        // At y 50 the cable is 20 above, so after the server use is stopped both sides pass and
        // nothing starts. useAnywhere then succeeds anyway.
        moveTo(5, 50);
        serverPlayer.func_184602_cy();
        assertEquals(EnumActionResult.PASS, rightClick(server, serverPlayer));
        assertEquals(EnumActionResult.PASS, rightClick(client, clientPlayer));
        assertFalse(serverPlayer.func_184587_cr());
        ModConfig.useAnywhere = true;
        assertEquals(EnumActionResult.SUCCESS, rightClick(server, serverPlayer));
    }

    @Test
    void theToolWearsEveryFortyTicksOnTheServerOnly() {
        ItemStack stack = serverPlayer.func_184586_b(EnumHand.MAIN_HAND);
        // Both players tick 80 times while the remaining use count falls from 71999. Damage ends
        // at 2, one point per 40 ticks, so only the server calls add wear.
        for (int tick = 1; tick <= 80; tick++) {
            serverPlayer.field_70173_aa = clientPlayer.field_70173_aa = tick;
            ModItems.ZIPLINE_TOOL.onUsingTick(stack, serverPlayer, 72000 - tick);
            ModItems.ZIPLINE_TOOL.onUsingTick(stack, clientPlayer, 72000 - tick);
        }
        assertEquals(2, stack.func_77952_i());
        // Another server call at tick 80, a multiple of 40, adds no wear once consumeDurability is
        // off.
        ModConfig.consumeDurability = false;
        ModItems.ZIPLINE_TOOL.onUsingTick(stack, serverPlayer, 0);
        assertEquals(2, stack.func_77952_i());
    }

    /** Posts a right click as the game does on each side; true when the server cancelled it. */
    boolean click(boolean block) {
        // Only the server post's cancellation is returned; the client post's effect is read
        // through ClientZiplineInput.active.
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(clientPlayer, EnumHand.MAIN_HAND));
        return MinecraftForge.EVENT_BUS.post(block ? new PlayerInteractEvent.RightClickBlock(serverPlayer, EnumHand.MAIN_HAND)
                : new PlayerInteractEvent.RightClickItem(serverPlayer, EnumHand.MAIN_HAND));
    }

    @Test
    void aPickaxeArmsTheRideAndCancelsItsOwnClick() {
        // A pickaxe beside the cable has its server block click cancelled and arms the client
        // ride, while an empty-hand click stays uncancelled.
        hold(new ItemStack(new ItemPickaxe()));
        assertTrue(click(true));
        assertTrue(ClientZiplineInput.active);
        assertFalse(MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickEmpty(serverPlayer, EnumHand.MAIN_HAND)));
    }

    @Test
    void otherItemsFarCablesOrDisabledVanillaToolsDoNothing() {
        // Items.field_151055_y is neither the tool nor a listed wrench, so neither side reacts.
        hold(new ItemStack(Items.field_151055_y));
        assertFalse(click(false));
        assertFalse(ClientZiplineInput.active);

        hold(new ItemStack(new ItemPickaxe()));
        // The pickaxe does nothing when the cable is out of reach, nor within reach once
        // vanillaToolsEnabled is off.
        moveTo(5, 50);
        assertFalse(click(false));
        moveTo(5, 67);
        ModConfig.vanillaToolsEnabled = false;
        assertFalse(click(true));
        assertFalse(ClientZiplineInput.active);
    }

    @Test
    void anExtraWrenchNameCountsAndAnEmptyHandNever() {
        // An item named othermod:wrench matches only after that name appears in extraWrenchItems,
        // and the empty stack never matches.
        Item wrench = new Item().setRegistryName("othermod", "wrench");
        assertFalse(ZiplineToolMatcher.matches(new ItemStack(wrench)));
        ModConfig.extraWrenchItems = new String[]{ "othermod:wrench" };
        hold(new ItemStack(wrench));
        assertTrue(click(false));
        assertTrue(ClientZiplineInput.active);
        assertFalse(ZiplineToolMatcher.matches(ItemStack.field_190927_a));
    }
}
