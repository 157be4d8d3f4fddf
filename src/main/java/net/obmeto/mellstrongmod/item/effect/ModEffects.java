/*
 * Registers the mod's two harmful effects, hangover and drunkenness, each with a fixed colour, in
 * a deferred mob-effect register under the mod id. ChekushkaItem reads DRUNKENNESS through get(),
 * which works only after register has attached MOB_EFFECTS to the mod event bus.
 */
package net.obmeto.mellstrongmod.item.effect;

import net.obmeto.mellstrongmod.MellStrongMod;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEffects {
    public static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, MellStrongMod.MOD_ID);
    public static final RegistryObject<MobEffect> HANGOVER = MOB_EFFECTS.register("hangover", () -> new HangoverEffect(MobEffectCategory.HARMFUL, 0x7A7A52));
    public static final RegistryObject<MobEffect> DRUNKENNESS = MOB_EFFECTS.register("drunkenness", () -> new DrunkennessEffect(MobEffectCategory.HARMFUL, 0xD9D9D9));

    public static void register(IEventBus eventBus) {
        MOB_EFFECTS.register(eventBus);
    }
}
