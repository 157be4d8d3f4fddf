package net.obmeto.mellstrongmod.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A bottle placed in the world; the three variants differ only by their registered id.
 */
public class ChekushkaBlock extends Block {
    /**
     * Adds no behaviour, so the passed properties alone shape each variant.
     */
    public ChekushkaBlock(BlockBehaviour.Properties pProperties) { super(pProperties); }
}
