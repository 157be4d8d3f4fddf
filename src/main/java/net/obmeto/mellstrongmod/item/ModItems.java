/*
 * Registers the mod's items in a deferred item register keyed by the mod id. Three bottle entries
 * share ChekushkaItem and differ only in the liquid type passed, while the last is a plain item.
 * The suppliers run only after register has attached ITEMS to the mod event bus.
 */
package net.obmeto.mellstrongmod.item;

import net.obmeto.mellstrongmod.MellStrongMod;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MellStrongMod.MOD_ID);
    /**
     * ChekushkaItem gives this entry back after every finished drink, so it is the empty form of
     * both filled bottles.
     */
    public static final RegistryObject<Item> EMPTY_CHEKUSHKA = ITEMS.register("empty_chekushka", () -> new ChekushkaItem(new Item.Properties(), 0));
    public static final RegistryObject<Item> CHEKUSHKA_WATER = ITEMS.register("chekushka_water", () -> new ChekushkaItem(new Item.Properties(), 1));
    public static final RegistryObject<Item> FULL_CHEKUSHKA = ITEMS.register("full_chekushka", () -> new ChekushkaItem(new Item.Properties(), 2));
    public static final RegistryObject<Item> DOG_BURMALDA = ITEMS.register("dog_burmalda", () -> new Item(new Item.Properties()));

    public static void register(IEventBus eventBus) { ITEMS.register(eventBus); }
}
