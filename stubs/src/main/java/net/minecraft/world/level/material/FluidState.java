// Stand-in for Minecraft's FluidState.
package net.minecraft.world.level.material;

public class FluidState {
    private final Fluid fluid;
    private final int level;

    public FluidState(Fluid fluid, int level) { this.fluid = fluid; this.level = level; }
    public boolean m_192917_(Fluid fluid) { return this.fluid == fluid; }
    public boolean m_76170_() { return fluid != null && level == 0; }
}
