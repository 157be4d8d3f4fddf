/*
 * This is the mod entry point. The constructor hooks the item, effect and block deferred registers
 * onto the mod event bus, adds mod-bus listeners for common setup and creative tab filling, and
 * subscribes the instance to the Forge bus. Common setup adds a single brewing recipe. The tab
 * listener places the four mod items into two vanilla creative tabs.
 */
package net.obmeto.mellstrongmod;

import com.mojang.logging.LogUtils;

import net.obmeto.mellstrongmod.block.ModBlocks;
import net.obmeto.mellstrongmod.item.ModItems;
import net.obmeto.mellstrongmod.item.effect.ModEffects;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.brewing.BrewingRecipe;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(MellStrongMod.MOD_ID)
public class MellStrongMod {
    public static final String MOD_ID = "mellstrongmod";
    private static final Logger LOGGER = LogUtils.getLogger();

    public MellStrongMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModItems.register(modEventBus);
        ModEffects.register(modEventBus);
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::addCreative);
        // Registering the instance on the Forge bus is what lets the instance method
        // onServerStarting receive events, while the listeners above go to the mod bus.
        MinecraftForge.EVENT_BUS.register(this);
        ModBlocks.BLOCKS.register(modEventBus);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        // enqueueWork runs the recipe registration on the main thread after parallel setup. The
        // RegistryObject.get() calls only run inside this work, after registration has happened.
        event.enqueueWork(() -> {
            // Brewing CHEKUSHKA_WATER with DOG_BURMALDA as the ingredient yields FULL_CHEKUSHKA.
            BrewingRecipeRegistry.addRecipe(new BrewingRecipe(
                    Ingredient.m_43929_(ModItems.CHEKUSHKA_WATER.get()),
                    Ingredient.m_43929_(ModItems.DOG_BURMALDA.get()),
                    new ItemStack(ModItems.FULL_CHEKUSHKA.get())
            ));
        });
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // Tab keys are compared by reference, and each item is added only while its matching tab's
        // contents are being built.
        if (event.getTabKey() == CreativeModeTabs.f_256968_) {
            event.accept(ModItems.DOG_BURMALDA);
        }
        if (event.getTabKey() == CreativeModeTabs.f_256839_) {
            event.accept(ModItems.EMPTY_CHEKUSHKA);
            event.accept(ModItems.CHEKUSHKA_WATER);
            event.accept(ModItems.FULL_CHEKUSHKA);
        }
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {}

    @Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {}
    }
}
