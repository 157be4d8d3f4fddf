/*
 * This is a client-only movement hook. While the player has DRUNKENNESS at amp 6 or more, two
 * fields of the movement input are negated before the game uses them. Dist.CLIENT keeps this
 * subscriber off dedicated servers, where the client Input class is absent.
 */
package net.obmeto.mellstrongmod.event;

import net.obmeto.mellstrongmod.MellStrongMod;
import net.obmeto.mellstrongmod.item.effect.ModEffects;
import net.minecraft.client.player.Input;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = MellStrongMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class DrunkClientEventHandler {

    @SubscribeEvent
    public static void onInputUpdate(MovementInputUpdateEvent event) {
        Player player = event.getEntity();

        if (player.m_21023_(ModEffects.DRUNKENNESS.get())) {
            // amp comes from the effect confirmed just above, so m_21124_ is expected to give an
            // instance here.
            int amp = player.m_21124_(ModEffects.DRUNKENNESS.get()).m_19564_();

            // Heavy drunkenness inverts the movement controls
            if (amp >= 6) {
                Input input = event.getInput();
                input.f_108567_ *= -1.0F;
                input.f_108566_ *= -1.0F;
            }
        }
    }
}
