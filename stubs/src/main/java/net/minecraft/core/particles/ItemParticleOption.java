// Stand-in for Minecraft's ItemParticleOption.
package net.minecraft.core.particles;

import net.minecraft.world.item.ItemStack;

public class ItemParticleOption implements ParticleOptions {
    /**
     * Drops both arguments, which Minecraft's ItemParticleOption stores.
     */
    public ItemParticleOption(ParticleOptions type, ItemStack stack) {}
}
