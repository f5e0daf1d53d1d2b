// Stand-in for Forge (stubs/, not Forge): handler order, highest first.
package net.minecraftforge.fml.common.eventhandler;

public enum EventPriority { HIGHEST, HIGH, NORMAL, LOW, LOWEST }
