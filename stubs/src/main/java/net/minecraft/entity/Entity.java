// Stand-in for Minecraft 1.12.2 (stubs/, not the game): an entity, with Forge's capabilities gathered when it is made.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class Entity {
    private static int nextEntityId;

    public World field_70170_p;
    public double field_70165_t, field_70163_u, field_70161_v;
    public double field_70142_S, field_70137_T, field_70136_U;
    public double field_70159_w, field_70181_x, field_70179_y;
    public float field_70177_z, field_70125_A;
    public boolean field_70122_E;
    public float field_70143_R;
    public float field_70130_N = 0.6F, field_70131_O = 1.8F;
    public int field_70173_aa;

    private final int entityId = nextEntityId++;
    private final UUID uniqueId = UUID.randomUUID();
    private boolean sneaking;
    private final List<ICapabilityProvider> capabilities = new ArrayList<>();

    public Entity(World world) {
        field_70170_p = world;
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(Entity.class, this);
        MinecraftForge.EVENT_BUS.post(event);
        capabilities.addAll(event.getCapabilities().values());
    }

    public int func_145782_y() { return entityId; }
    public UUID func_110124_au() { return uniqueId; }
    public boolean func_70093_af() { return sneaking; }
    public void func_70095_a(boolean sneaking) { this.sneaking = sneaking; }

    public Vec3d func_174791_d() { return new Vec3d(field_70165_t, field_70163_u, field_70161_v); }

    /** Unit vector from yaw and pitch in degrees, as the game computes it. */
    public Vec3d func_70040_Z() {
        double yaw = -field_70177_z * 0.017453292 - Math.PI, pitch = -field_70125_A * 0.017453292;
        return new Vec3d(Math.sin(yaw) * -Math.cos(pitch), Math.sin(pitch), Math.cos(yaw) * -Math.cos(pitch));
    }

    public void func_70107_b(double x, double y, double z) { field_70165_t = x; field_70163_u = y; field_70161_v = z; }

    /**
     * The box is built fresh from position, width and height on each call. Minecraft keeps a
     * stored box that only changes when it is set or the entity moves.
     */
    public AxisAlignedBB func_174813_aQ() {
        double hw = field_70130_N / 2.0;
        return new AxisAlignedBB(field_70165_t - hw, field_70163_u, field_70161_v - hw, field_70165_t + hw, field_70163_u + field_70131_O, field_70161_v + hw);
    }

    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        for (ICapabilityProvider provider : capabilities) {
            T value = provider.getCapability(capability, facing);
            if (value != null) return value;
        }
        return null;
    }
}
