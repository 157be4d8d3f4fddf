// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Fluids;

public class Blocks {
    public static final Block f_50016_ = new Block(new BlockBehaviour.Properties());
    public static final Block f_49990_ = new LiquidBlock(Fluids.f_76193_, new BlockBehaviour.Properties());
    public static final Block f_50058_ = new Block(new BlockBehaviour.Properties());
}
