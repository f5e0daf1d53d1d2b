// Stand-in for Minecraft 1.12.2 (stubs/, not the game): NBT list tag, all of one type.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
    private final List<NBTBase> tags = new ArrayList<>();

    @Override public byte func_74732_a() { return 9; }

    public void func_74742_a(NBTBase tag) {
        // A tag of another type is dropped silently here, where Minecraft logs a warning for it.
        if (tags.isEmpty() || tag.func_74732_a() == func_150303_d()) tags.add(tag);
    }

    public int func_74745_c() { return tags.size(); }
    public int func_150303_d() { return tags.isEmpty() ? 0 : tags.get(0).func_74732_a(); }

    public NBTTagCompound func_150305_b(int i) {
        return i >= 0 && i < tags.size() && tags.get(i) instanceof NBTTagCompound ? (NBTTagCompound) tags.get(i) : new NBTTagCompound();
    }
}
