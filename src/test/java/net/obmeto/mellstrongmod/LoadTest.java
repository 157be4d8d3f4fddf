/*
 * Tests that loading registers the mod's items, effects and blocks, its brewing recipe and its
 * creative tab entries. Ids are looked up under mellstrongmod in the Forge registries, and tab
 * contents come from the map ModTest keeps from ModLoader.load.
 */
package net.obmeto.mellstrongmod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.fml.javafmlmod.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.obmeto.mellstrongmod.item.ModItems;
import org.junit.jupiter.api.Test;

class LoadTest extends ModTest {
    @Test
    void registersEverythingAndSubscribesTheClientHandlerOnAClientOnly() throws Exception {
        assertIds(ForgeRegistries.ITEMS, "empty_chekushka", "chekushka_water", "full_chekushka", "dog_burmalda");
        assertIds(ForgeRegistries.MOB_EFFECTS, "hangover", "drunkenness");
        assertIds(ForgeRegistries.BLOCKS, "empty_chekushka_block", "chekushka_water_block", "full_chekushka_block");
        // At drunkenness 6 the input's f_108567_ comes back as -1; after a reload with
        // Dist.DEDICATED_SERVER the player still has the effect but the input stays 1.
        drunk(player, 6);
        assertEquals(-1, input().f_108567_);

        ModLoader.load(Dist.DEDICATED_SERVER);
        assertEquals(1, input().f_108567_);
    }

    /**
     * A missing id fails with its path as the message.
     */
    private static void assertIds(ForgeRegistry<?> registry, String... paths) {
        for (String path : paths) assertNotNull(registry.getValue(new ResourceLocation("mellstrongmod:" + path)), path);
    }

    @Test
    void brewsWaterWithDogBurmaldaIntoFullAndNothingElse() {
        ItemStack water = new ItemStack(ModItems.CHEKUSHKA_WATER.get()), dog = new ItemStack(ModItems.DOG_BURMALDA.get());
        assertSame(ModItems.FULL_CHEKUSHKA.get(), BrewingRecipeRegistry.getOutput(water, dog).m_41720_());
        assertTrue(BrewingRecipeRegistry.getOutput(dog, water).m_41619_());
        assertTrue(BrewingRecipeRegistry.getOutput(new ItemStack(ModItems.EMPTY_CHEKUSHKA.get()), dog).m_41619_());
    }

    @Test
    void putsDogBurmaldaInIngredientsAndTheBottlesInFoodAndDrinks() {
        assertEquals(List.of(ModItems.DOG_BURMALDA.get()), items(CreativeModeTabs.f_256968_));
        assertEquals(List.of(ModItems.EMPTY_CHEKUSHKA.get(), ModItems.CHEKUSHKA_WATER.get(), ModItems.FULL_CHEKUSHKA.get()), items(CreativeModeTabs.f_256839_));
        assertEquals(List.of(), items(CreativeModeTabs.f_256797_));
    }

    /**
     * Maps a tab's stacks to their items so the lists compare by item identity.
     */
    private List<Object> items(ResourceLocation tab) { return tabs.get(tab).stream().map(stack -> (Object) stack.m_41720_()).toList(); }
}
