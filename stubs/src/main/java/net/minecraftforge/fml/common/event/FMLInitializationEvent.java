// Stand-in for Forge (stubs/, not Forge): a mod lifecycle stage.
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent {}
