// Stand-in for Minecraft 1.12.2 (stubs/, not the game): "domain:path" name.
package net.minecraft.util;

public class ResourceLocation {
    protected final String domain, path;

    /**
     * Unlike the game, which lowercases domain and path, this stub keeps their case.
     */
    public ResourceLocation(String domain, String path) { this.domain = domain; this.path = path; }

    public ResourceLocation(String name) {
        this(name.contains(":") ? name.substring(0, name.indexOf(':')) : "minecraft", name.substring(name.indexOf(':') + 1));
    }

    @Override public String toString() { return domain + ":" + path; }
    @Override public boolean equals(Object o) { return o instanceof ResourceLocation && o.toString().equals(toString()); }
    @Override public int hashCode() { return toString().hashCode(); }
}
