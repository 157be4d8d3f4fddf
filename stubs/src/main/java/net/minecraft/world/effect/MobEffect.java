// Stand-in for Minecraft's MobEffect.
package net.minecraft.world.effect;

import java.util.function.Consumer;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.client.extensions.common.IClientMobEffectExtensions;

public class MobEffect {
    /**
     * Drops category and color, which Minecraft's MobEffect stores.
     */
    protected MobEffect(MobEffectCategory category, int color) {}
    public void m_6742_(LivingEntity entity, int amplifier) {}
    public boolean m_6584_(int duration, int amplifier) { return false; }
    public void initializeClient(Consumer<IClientMobEffectExtensions> consumer) {}
}
