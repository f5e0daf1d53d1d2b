/*
 * Holds the mod's tunable settings as static fields that Forge's annotation-based config loads,
 * limits to each declared range and shows in its config screen. When that screen is saved for this
 * mod, the handler at the end resyncs the fields, so code that reads them sees the new values
 * without a restart.
 */
package com.melrozo;

import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Configuración del mod.
 */
@Config(modid = ZiplineBackportMod.MODID, name = ZiplineBackportMod.MODID)
@Mod.EventBusSubscriber(modid = ZiplineBackportMod.MODID)
public class ModConfig {

    @Config.Comment("Distancia máxima de un cable para permitir el enganche automático al saltar/caer cerca de él")
    @Config.RangeDouble(min = 0.1D, max = 10D)
    public static double snapRadius = 2.0D;

    @Config.Comment("Distancia máxima de un cable para permitir el enganche manual haciendo click derecho")
    @Config.RangeDouble(min = 0.1D, max = 10D)
    public static double clickReach = 3.0D;

    @Config.Comment("Si es true, la herramienta de tirolina se puede usar en cualquier sitio (solo para animación/emote, sin efecto real)")
    public static boolean useAnywhere = false;

    /**
     * The -1 to 1 range spans every possible cosine. The default 0.707 is roughly cos 45°, so by
     * the description turns of up to about 45 degrees are allowed.
     */
    @Config.Comment("Coseno del ángulo máximo permitido al pasar de un tramo de cable a otro conectado")
    @Config.RangeDouble(min = -1.0D, max = 1.0D)
    public static double maxTurnAngle = 0.707D;

    @Config.Comment("Distancia vertical que el jugador cuelga por debajo del cable")
    @Config.RangeDouble(min = 0.0D, max = 5.0D)
    public static double hangOffset = 1.9D;

    /**
     * The 0.05 floor keeps the multiplier above zero, and the default of 1.0 leaves the base speed
     * unchanged.
     */
    @Config.Comment("Multiplicador de velocidad de la tirolina (0.5 = mitad de velocidad, 2.0 = doble)")
    @Config.RangeDouble(min = 0.05D, max = 5.0D)
    public static double speedMultiplier = 1.0D;

    @Config.Comment("Si es true, la velocidad depende de la gravedad y la inclinación del cable en vez de ser constante")
    public static boolean realisticPhysics = false;

    @Config.Comment("Multiplicador del impulso vertical al soltar la tirolina. 0 para desactivar el salto de salida")
    @Config.RangeDouble(min = 0.0D, max = 5.0D)
    public static double exitJumpMultiplier = 1.4D;

    @Config.Comment("Si es true, la herramienta pierde durabilidad lentamente mientras se usa la tirolina")
    public static boolean consumeDurability = true;

    /**
     * At the game's 20 ticks per second, the default of 10 ticks is half a second and the maximum
     * of 200 is ten seconds.
     */
    @Config.Comment("Cooldown en ticks aplicado a la herramienta tras soltar la tirolina")
    @Config.RangeInt(min = 0, max = 200)
    public static int releaseCooldown = 10;

    @Config.Comment("Si es true (por defecto), picos y azadas vanilla enganchan a la tirolina igual que el Zipline Tool dedicado, como en el mod original")
    public static boolean vanillaToolsEnabled = true;

    @Config.Comment("Con MoBends instalado, no hay forma de posarle solo los brazos sin tocar también las piernas (comprobado con su código real: no existe esa API). true = brazos correctos pero piernas con animación vanilla mientras dura la tirolina; false = se deja a MoBends el cuerpo entero (piernas incluidas) pero entonces los brazos no se posan")
    public static boolean mobendsOverrideArms = true;

    /**
     * The default is an empty array, so no extra items count until entries are added.
     */
    @Config.Comment("Registry names extra (formato modid:item) que también cuentan como 'llave' válida para la tirolina, por ejemplo llaves de otros mods. Ejemplo: \"immersiveengineering:wrench\"")
    public static String[] extraWrenchItems = new String[0];

    @SubscribeEvent
    public static void onConfigChanged(ConfigChangedEvent.OnConfigChangedEvent event) {
        // The change event fires for every mod's config screen, so only this mod's ID triggers a
        // resync.
        if (event.getModID().equals(ZiplineBackportMod.MODID)) {
            // Copies the edited values back into the static fields above.
            ConfigManager.sync(ZiplineBackportMod.MODID, Config.Type.INSTANCE);
        }
    }
}
