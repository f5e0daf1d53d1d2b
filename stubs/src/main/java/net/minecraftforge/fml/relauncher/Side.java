// Stand-in for Forge (stubs/, not Forge): the client or the server.
package net.minecraftforge.fml.relauncher;

public enum Side { CLIENT, SERVER }
