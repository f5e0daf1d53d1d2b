// Stand-in for Minecraft 1.12.2 (stubs/, not the game): translated chat text; keeps its key.
package net.minecraft.util.text;

public class TextComponentTranslation implements ITextComponent {
    private final String key;

    public TextComponentTranslation(String key) { this.key = key; }

    public String func_150268_i() { return key; }
}
