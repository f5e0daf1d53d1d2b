// Stand-in for Minecraft 1.12.2 (stubs/, not the game): NBT compound tag.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {
    private final Map<String, Object> values = new HashMap<>();

    @Override public byte func_74732_a() { return 10; }

    public void func_74772_a(String key, long value) { values.put(key, value); }
    public void func_74780_a(String key, double value) { values.put(key, value); }
    public void func_74782_a(String key, NBTBase tag) { values.put(key, tag); }

    /**
     * Only a value stored as a Long is read back here, and anything else gives 0. Minecraft's
     * compound converts any numeric tag under the key.
     */
    public long func_74763_f(String key) { Object v = values.get(key); return v instanceof Long ? (Long) v : 0L; }
    public double func_74769_h(String key) { Object v = values.get(key); return v instanceof Double ? (Double) v : 0.0D; }

    public NBTTagList func_150295_c(String key, int type) {
        Object v = values.get(key);
        if (v instanceof NBTTagList && (((NBTTagList) v).func_74745_c() == 0 || ((NBTTagList) v).func_150303_d() == type)) return (NBTTagList) v;
        return new NBTTagList();
    }
}
