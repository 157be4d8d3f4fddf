// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.material.FluidState;

public class BlockState {
    private final Block block;
    private final Map<String, Integer> values;

    public BlockState(Block block, Map<String, Integer> values) { this.block = block; this.values = values; }
    public Block m_60734_() { return block; }
    public int m_61143_(String property) { return values.getOrDefault(property, 0); }
    public FluidState m_60819_() { return block.m_5888_(this); }
    /**
     * True only for air and liquids here, while in Minecraft each block decides.
     */
    public boolean m_247087_() { return block == Blocks.f_50016_ || block instanceof LiquidBlock; }

    /**
     * Any property name is accepted here; Minecraft throws for one the state lacks.
     */
    public BlockState m_61124_(String property, int value) {
        Map<String, Integer> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }
}
