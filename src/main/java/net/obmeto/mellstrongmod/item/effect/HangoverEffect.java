package net.obmeto.mellstrongmod.item.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * The hangover does nothing by itself; its exhaustion, flare-ups and slowdown are in
 * event.DrunkEventHandler.
 */
public class HangoverEffect extends MobEffect {
    /**
     * Adds nothing to MobEffect; category and colour pass straight through.
     */
    public HangoverEffect(MobEffectCategory pCategory, int pColor) { super(pCategory, pColor); }
}
