/*
 * On the client, pre-initialisation registers the cable renderer and zipline input handlers on the
 * Forge event bus.
 */
package com.melrozo.proxy;

import com.melrozo.client.CableRenderer;
import com.melrozo.client.ClientZiplineInput;

import net.minecraftforge.common.MinecraftForge;

public class ClientProxy extends CommonProxy {
    @Override
    public void preInit() {
        MinecraftForge.EVENT_BUS.register(new CableRenderer());
        MinecraftForge.EVENT_BUS.register(new ClientZiplineInput());
    }
}
