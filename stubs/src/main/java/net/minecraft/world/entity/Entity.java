// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final Level level;
    private Vec3 position = Vec3.f_82478_;
    private Vec3 motion = Vec3.f_82478_;
    private float yRot, xRot;
    private boolean onGround, shiftKeyDown, removed;

    public Entity(Level level) { this.level = level; }
    public Level m_9236_() { return level; }
    public Vec3 m_20182_() { return position; }
    public double m_20185_() { return position.f_82479_; }
    public double m_20186_() { return position.f_82480_; }
    public double m_20189_() { return position.f_82481_; }
    public BlockPos m_20183_() { return BlockPos.m_274561_(m_20185_(), m_20186_(), m_20189_()); }
    /**
     * Every entity gets the same 0.6 by 1.8 box here, whereas Minecraft sizes it by entity type
     * and pose.
     */
    public AABB m_20191_() { return new AABB(m_20185_() - 0.3, m_20186_(), m_20189_() - 0.3, m_20185_() + 0.3, m_20186_() + 1.8, m_20189_() + 0.3); }
    public void m_7678_(double x, double y, double z, float yRot, float xRot) { position = new Vec3(x, y, z); this.yRot = yRot; this.xRot = xRot; }
    public Vec3 m_20184_() { return motion; }
    public void m_20256_(Vec3 motion) { this.motion = motion; }
    public boolean m_20096_() { return onGround; }
    public void m_6853_(boolean onGround) { this.onGround = onGround; }
    public boolean m_6047_() { return shiftKeyDown; }
    public void m_20260_(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
    public void m_146870_() { removed = true; }
    public boolean m_213877_() { return removed; }
    /**
     * Empty here, unlike Minecraft's entity tick.
     */
    public void m_8119_() {}

    public HitResult m_19907_(double distance, float partialTicks, boolean hitFluids) {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        Vec3 look = new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
        for (double step = 0; step <= distance; step += 0.05) {
            // Eye height is fixed at 1.62 here rather than taken from the entity.
            BlockPos pos = BlockPos.m_274561_(m_20185_() + look.f_82479_ * step, m_20186_() + 1.62 + look.f_82480_ * step, m_20189_() + look.f_82481_ * step);
            BlockState state = level.m_8055_(pos);
            if (state.m_60734_() != Blocks.f_50016_ && (hitFluids || !(state.m_60734_() instanceof LiquidBlock))) return new BlockHitResult(pos);
        }
        // A miss is a plain HitResult here, while Minecraft's ray clip returns a BlockHitResult of
        // type MISS.
        return new HitResult(HitResult.Type.MISS);
    }
}
