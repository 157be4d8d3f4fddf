// Stand-in for Minecraft's AreaEffectCloud.
package net.minecraft.world.entity;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

public class AreaEffectCloud extends Entity {
    private float radius;
    private int duration;

    public AreaEffectCloud(Level level, double x, double y, double z) { super(level); m_7678_(x, y, z, 0, 0); }
    public void m_19712_(float radius) { this.radius = radius; }
    public float m_19743_() { return radius; }
    public void m_19734_(int duration) { this.duration = duration; }
    public int m_19748_() { return duration; }
    /**
     * Ignored here, whereas Minecraft's cloud stores the particle.
     */
    public void m_19724_(ParticleOptions particle) {}
    /**
     * Ignored here; Minecraft keeps a fixed colour.
     */
    public void m_19714_(int color) {}
}
