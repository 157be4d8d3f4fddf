/*
 * Each player tick, while the player has MobEffects.f_19604_ at a level of at least 4 (read from
 * m_19564_), this acts on every Mob in a box built with 10.0 around the player. Enemy mobs are
 * made to target the player, and Animals are nudged away from them. At level 9 and up, iron golems
 * also target the player and villagers are nudged harder. Such a villager may also spawn a golem
 * that targets the player. All work happens in one pass, and no state is kept between ticks.
 */
package net.obmeto.mellstrongmod;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = MellStrongMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class DrunkEventHandler {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // PlayerTickEvent fires in both the START and END phases, so checking END keeps the work
        // to once per tick. The handler also returns early when m_5776_ is true.
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().m_5776_()) return;
        Player player = event.player;
        if (player.m_21023_(MobEffects.f_19604_)) {
            MobEffectInstance effect = player.m_21124_(MobEffects.f_19604_);
            // A null instance or a level from 0 to 3 ends the tick here, so the aura needs level 4
            // or more.
            if (effect == null || effect.m_19564_() < 4) return;
            AABB auraBox = player.m_20191_().m_82400_(10.0D);
            for (Mob mob : player.m_9236_().m_45976_(Mob.class, auraBox)) {
                // Hostiles lock onto the player, animals are pushed away
                if (mob instanceof Enemy) {
                    // The comparison skips calling m_6710_ again when m_5448_ already returns this
                    // player.
                    if (mob.m_5448_() != player) mob.m_6710_(player);
                } else if (mob instanceof Animal) {
                    Vec3 playerPos = player.m_20182_();
                    Vec3 mobPos = mob.m_20182_();
                    // The direction runs from the player's position to the mob's, so the push
                    // below points away from the player.
                    Vec3 pushDirection = mobPos.m_82546_(playerPos).m_82541_();
                    // This adds 0.1 times the direction's f_82479_ and f_82481_ parts, with 0 in
                    // the middle, to the current m_20184_ value. It repeats every tick the mob
                    // stays in range, so the nudges add up.
                    mob.m_20256_(mob.m_20184_().m_82520_(pushDirection.f_82479_ * 0.1D, 0, pushDirection.f_82481_ * 0.1D));
                }
                // This is only reached for level 4 and up, and a level of 9 or more adds these
                // rules on top of the Enemy and Animal rules above.
                if (effect.m_19564_() >= 9) {
                    if (mob instanceof IronGolem) {
                        if (mob.m_5448_() != player) mob.m_6710_(player);
                    } else if (mob instanceof Villager villager) {
                        Vec3 playerPos = player.m_20182_();
                        Vec3 mobPos = villager.m_20182_();
                        Vec3 pushDirection = mobPos.m_82546_(playerPos).m_82541_();
                        // This is the same nudge as for animals but with a factor of 0.15 per
                        // tick.
                        villager.m_20256_(villager.m_20184_().m_82520_(pushDirection.f_82479_ * 0.15D, 0, pushDirection.f_82481_ * 0.15D));

                        // Occasionally summon a golem to defend the villager, at most two nearby
                        if (villager.m_9236_().f_46441_.m_188503_(100) == 0) {
                            // Golems are counted in a box of 10.0 around the villager, not around
                            // the player.
                            List<IronGolem> golemsAround = villager.m_9236_().m_45976_(IronGolem.class, villager.m_20191_().m_82400_(10.0D));
                            if (golemsAround.size() < 2) {
                                // m_20615_ may give null, in which case nothing is spawned.
                                IronGolem golem = EntityType.f_20460_.m_20615_(villager.m_9236_());
                                if (golem != null) {
                                    // The golem is positioned at the villager's coordinates before
                                    // m_7967_ adds it to the level, and only after that is its
                                    // target set.
                                    golem.m_7678_(villager.m_20185_(), villager.m_20186_(), villager.m_20189_(), 0.0F, 0.0F);
                                    villager.m_9236_().m_7967_(golem);
                                    golem.m_6710_(player);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
