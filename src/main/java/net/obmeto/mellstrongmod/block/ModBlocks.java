/*
 * This declares the mod's block register with three ChekushkaBlock entries, which share identical
 * properties copied from Blocks.f_50058_ with m_60955_ applied. The suppliers run only when the
 * register fires on the mod bus, which the MellStrongMod constructor wires up. The
 * shift-right-click handler maps each chekushka item to one of these blocks.
 */
package net.obmeto.mellstrongmod.block;

import net.obmeto.mellstrongmod.MellStrongMod;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {

    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MellStrongMod.MOD_ID);

    public static final RegistryObject<Block> EMPTY_CHEKUSHKA_BLOCK = BLOCKS.register("empty_chekushka_block",
            () -> new ChekushkaBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50058_).m_60955_()));

    public static final RegistryObject<Block> CHEKUSHKA_WATER_BLOCK = BLOCKS.register("chekushka_water_block",
            () -> new ChekushkaBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50058_).m_60955_()));

    public static final RegistryObject<Block> FULL_CHEKUSHKA_BLOCK = BLOCKS.register("full_chekushka_block",
            () -> new ChekushkaBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50058_).m_60955_()));
}
