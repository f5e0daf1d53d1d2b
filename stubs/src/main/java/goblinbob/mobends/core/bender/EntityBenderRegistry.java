// Stand-in for MoBends (stubs/, not MoBends): one bender per entity.
package goblinbob.mobends.core.bender;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.EntityLivingBase;

public class EntityBenderRegistry {
    public static final EntityBenderRegistry instance = new EntityBenderRegistry();

    private final Map<EntityLivingBase, EntityBender> benders = new HashMap<>();

    public EntityBender getForEntity(EntityLivingBase entity) { return benders.computeIfAbsent(entity, e -> new EntityBender()); }
}
