// Stand-in for Forge (stubs/, not Forge): a game tick, before (START) or after (END) the game's own update.
package net.minecraftforge.fml.common.gameevent;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.eventhandler.Event;

public class TickEvent extends Event {
    public enum Phase { START, END }

    public final Phase phase;

    TickEvent(Phase phase) { this.phase = phase; }

    public static class ClientTickEvent extends TickEvent {
        public ClientTickEvent(Phase phase) { super(phase); }
    }

    public static class PlayerTickEvent extends TickEvent {
        public final EntityPlayer player;

        public PlayerTickEvent(Phase phase, EntityPlayer player) { super(phase); this.player = player; }
    }
}
