// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import java.util.function.Function;

import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<IronGolem> f_20460_ = new EntityType<>(IronGolem::new);
    private final Function<Level, T> factory;

    private EntityType(Function<Level, T> factory) { this.factory = factory; }
    public T m_20615_(Level level) { return factory.apply(level); }
}
