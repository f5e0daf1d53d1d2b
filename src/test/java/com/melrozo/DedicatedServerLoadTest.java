/*
 * Loads the mod as a dedicated server and checks that the network channel still registers its
 * three messages while neither client handler reacts, using the probe that ModLoadTest shares for
 * posting a client tick and a render event.
 */
package com.melrozo;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.melrozo.network.ZiplineNetwork;

import example.ForgeStart;

import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.Test;

/** Job 1 on a dedicated server: the channel, and no client handler. */
class DedicatedServerLoadTest {

    @Test
    void dedicatedServerRegistersNoClientHandler() throws Exception {
        ForgeStart.load(Side.SERVER);
        assertEquals(3, ZiplineNetwork.CHANNEL.getMessages().size());
        assertArrayEquals(new boolean[]{ false, false }, ModLoadTest.clientHandlersAnswer());
    }
}
