// Stand-in for Forge (stubs/, not Forge): marks a config class and its values.
package net.minecraftforge.common.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Config {
    String modid();
    String name() default "";

    enum Type { INSTANCE }

    @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.FIELD) @interface Comment { String[] value(); }
    /**
     * Both bounds must be given here, since Forge's range annotations give them defaults.
     */
    @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.FIELD) @interface RangeDouble { double min(); double max(); }
    @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.FIELD) @interface RangeInt { int min(); int max(); }
}
