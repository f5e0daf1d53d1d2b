// Stand-in for Forge (stubs/, not Forge): time to register item models.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class ModelRegistryEvent extends Event {}
