/*
 * Harmful drunkenness effect that acts only on players at level 6 or above each time m_6742_ runs.
 * It gives a one-in-forty random sideways push scaled by the level, and it re-adds a hidden
 * MobEffects.f_19604_ instance. m_6584_ returns true for every duration and level, so nothing
 * gates those runs by timing. The client extension swaps the 18x18 icon by level in both the
 * inventory and the on-screen display.
 */
package net.obmeto.mellstrongmod.item.effect;

import java.util.function.Consumer;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.EffectRenderingInventoryScreen;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.extensions.common.IClientMobEffectExtensions;

public class DrunkennessEffect extends MobEffect {
    public DrunkennessEffect(MobEffectCategory pCategory, int pColor) { super(pCategory, pColor); }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        if (pLivingEntity instanceof Player player) {
            if (pAmplifier >= 6) {
                if (player.m_9236_().f_46441_.m_188503_(40) == 0) {
                    // Each push is up to 0.02 times the level in either direction, so at most 0.12
                    // at level 6 and 0.18 at level 9.
                    double swayX = (player.m_9236_().f_46441_.m_188500_() - 0.5D) * 0.04D * pAmplifier;
                    double swayZ = (player.m_9236_().f_46441_.m_188500_() - 0.5D) * 0.04D * pAmplifier;
                    player.m_20256_(player.m_20184_().m_82520_(swayX, 0.0D, swayZ));
                }

                // Re-added on every qualifying call at level 2 for 200, with the ambient, particle
                // and icon flags all false.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 200, 2, false, false, false));
            }
        }
        super.m_6742_(pLivingEntity, pAmplifier);
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        return true;
    }

    @Override
    public void initializeClient(Consumer<IClientMobEffectExtensions> consumer) {
        consumer.accept(new IClientMobEffectExtensions() {
            private final ResourceLocation ICON_1 = new ResourceLocation("mellstrongmod:textures/mob_effect/drunkenness_1.png");
            private final ResourceLocation ICON_2 = new ResourceLocation("mellstrongmod:textures/mob_effect/drunkenness_2.png");
            private final ResourceLocation ICON_3 = new ResourceLocation("mellstrongmod:textures/mob_effect/drunkenness_3.png");

            // Levels 0 to 3 show the first icon, 4 to 8 the second, and 9 or more the third, which
            // matches the cap ChekushkaItem places on drinking.
            private ResourceLocation getIcon(int amplifier) {
                if (amplifier >= 9) return ICON_3;
                if (amplifier >= 4) return ICON_2;
                return ICON_1;
            }

            @Override
            public boolean renderInventoryIcon(MobEffectInstance instance, EffectRenderingInventoryScreen<?> screen, GuiGraphics guiGraphics, int x, int y, int blitOffset) {
                // Draws the whole 18x18 texture at x, y, and renderGuiIcon repeats this so both
                // displays stay in step.
                guiGraphics.m_280163_(getIcon(instance.m_19564_()), x, y, 0, 0, 18, 18, 18, 18);
                return true;
            }

            @Override
            public boolean renderGuiIcon(MobEffectInstance instance, Gui gui, GuiGraphics guiGraphics, int x, int y, float z, float alpha) {
                guiGraphics.m_280163_(getIcon(instance.m_19564_()), x, y, 0, 0, 18, 18, 18, 18);
                return true;
            }
        });
    }
}
