// Example start (stubs/, not Forge): plays Forge's part in loading the mod on the stand-in, and no more.
package example;

import com.melrozo.ZiplineBackportMod;
import com.melrozo.network.ZiplineNetwork;
import com.melrozo.proxy.CommonProxy;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;

public class ForgeStart {

    public static void main(String[] args) throws Exception {
        load(Side.CLIENT);
        for (Item item : ForgeRegistries.ITEMS.getValuesCollection())
            System.out.println("item " + item.getRegistryName() + " " + item.func_77658_a() + " stack " + item.func_77639_j()
                    + " durability " + item.func_77612_l() + " tab " + item.func_77640_w().func_78013_b() + " model " + ModelLoader.models.get(item));
        for (SoundEvent sound : ForgeRegistries.SOUND_EVENTS.getValuesCollection()) System.out.println("sound " + sound.getRegistryName());
        for (IRecipe recipe : ForgeRegistries.RECIPES.getValuesCollection())
            System.out.println("recipe " + recipe.getRegistryName() + " -> " + recipe.func_77571_b().func_190916_E() + " " + recipe.func_77571_b().func_77973_b().getRegistryName());
        for (CreativeTabs tab : CreativeTabs.TABS) System.out.println("tab " + tab.func_78013_b() + " icon " + tab.func_78016_d().func_77973_b().getRegistryName());
        ZiplineNetwork.CHANNEL.getMessages().forEach((id, msg) -> System.out.println("message " + id + " " + msg.getSimpleName()));
    }

    /** Loads the mod as Forge would on the given side, with the other mods listed as loaded. */
    public static ZiplineBackportMod load(Side side, String... otherMods) throws Exception {
        FMLCommonHandler.instance().side = side;
        Loader.loadedMods.add(ZiplineBackportMod.MODID);
        Loader.loadedMods.addAll(Arrays.asList(otherMods));

        List<Class<?>> classes = modClasses();
        CapabilityManager.INSTANCE.injectCapabilities(classes);
        SidedProxy sided = ZiplineBackportMod.class.getField("proxy").getAnnotation(SidedProxy.class);
        ZiplineBackportMod.proxy = (CommonProxy)
                Class.forName(side == Side.CLIENT ? sided.clientSide() : sided.serverSide()).getDeclaredConstructor().newInstance();
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub != null && Arrays.asList(sub.value()).contains(side)) MinecraftForge.EVENT_BUS.register(c);
        }

        ZiplineBackportMod mod = new ZiplineBackportMod();
        // Unlike Forge, no construction event is sent before pre-init and no load-complete event
        // after post-init, so only these three lifecycle events reach the mod's handlers.
        lifecycle(mod, new FMLPreInitializationEvent());
        // No block registry event is posted here, unlike Forge, which fires one before the item
        // registry.
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(SoundEvent.class, ForgeRegistries.SOUND_EVENTS));
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(Item.class, ForgeRegistries.ITEMS));
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(IRecipe.class, ForgeRegistries.RECIPES));
        if (side == Side.CLIENT) MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
        lifecycle(mod, new FMLInitializationEvent());
        lifecycle(mod, new FMLPostInitializationEvent());
        return mod;
    }

    private static void lifecycle(Object mod, Object event) throws Exception {
        for (Method m : mod.getClass().getMethods())
            if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes()[0] == event.getClass()) m.invoke(mod, event);
    }

    /** The mod's classes, found on disk as Forge's annotation scan finds them in the jar. */
    private static List<Class<?>> modClasses() throws IOException, ClassNotFoundException {
        Path root = Paths.get(ZiplineBackportMod.class.getProtectionDomain().getCodeSource().getLocation().getPath());
        List<Class<?>> classes = new ArrayList<>();
        // Only class files under com/melrozo in the folder holding the mod's classes are found,
        // and each is loaded without being initialised. Forge instead reads the annotations from
        // the jar with ASM and does not load the classes to scan them.
        try (Stream<Path> files = Files.walk(root.resolve("com/melrozo"))) {
            for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(p).toString().replace('/', '.').replace('\\', '.');
                classes.add(Class.forName(name.substring(0, name.length() - 6), false, ForgeStart.class.getClassLoader()));
            }
        }
        return classes;
    }
}
