/*
 * These handlers are gameplay rules for the DRUNKENNESS and HANGOVER effects, each subscribed on
 * the Forge bus on its own. Most rules read amp from DRUNKENNESS and index a per-level table
 * covering 0 to 8, with 9 and above handled as a separate extreme case. HANGOVER gives milder
 * penalties and applies only when the player is not drunk. Drunkenness ending at amp 4 or more
 * grants a hangover, whether it expires in the tick handler or is removed. Two more handlers let
 * the chekushka items be placed as blocks and let an empty one be filled from water.
 */
package net.obmeto.mellstrongmod.event;

import java.util.List;
import java.util.UUID;

import net.obmeto.mellstrongmod.MellStrongMod;
import net.obmeto.mellstrongmod.block.ModBlocks;
import net.obmeto.mellstrongmod.item.ModItems;
import net.obmeto.mellstrongmod.item.effect.ModEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.TickTask;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = MellStrongMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class DrunkEventHandler {

    @SubscribeEvent
    public static void onShiftRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        Player player = event.getEntity();
        Level level = event.getLevel();
        BlockPos clickedPos = event.getPos();
        Direction face = event.getFace();
        ItemStack stack = event.getItemStack();

        // The handler acts only when m_6047_ is true and the click names a face; other clicks fall
        // through to normal handling.
        if (player.m_6047_() && face != null) {
            Block blockToPlace = null;

            // Each of the three chekushka items maps to its own block. Any other item leaves
            // blockToPlace null and the event untouched.
            if (stack.m_41720_() == ModItems.EMPTY_CHEKUSHKA.get()) {
                blockToPlace = ModBlocks.EMPTY_CHEKUSHKA_BLOCK.get();
            } else if (stack.m_41720_() == ModItems.CHEKUSHKA_WATER.get()) {
                blockToPlace = ModBlocks.CHEKUSHKA_WATER_BLOCK.get();
            } else if (stack.m_41720_() == ModItems.FULL_CHEKUSHKA.get()) {
                blockToPlace = ModBlocks.FULL_CHEKUSHKA_BLOCK.get();
            }

            if (blockToPlace != null) {
                // The block goes in the neighbouring position on the clicked face, not into the
                // clicked block itself.
                BlockPos placePos = clickedPos.m_121945_(face);

                // Placement proceeds only when m_247087_ holds for the target position's state.
                // Otherwise nothing is cancelled and vanilla handling continues.
                if (level.m_8055_(placePos).m_247087_()) {
                    if (!level.m_5776_()) {
                        // Flag 3 updates neighbours and sends the change to clients; only the
                        // server places and takes the item once placed, creative players keep theirs.
                        if (level.m_7731_(placePos, blockToPlace.m_49966_(), 3) && !player.m_150110_().f_35937_) {
                            stack.m_41774_(1);
                        }
                    }
                    // The sound and the cancellation run on both sides, so client and server agree
                    // that the click was handled, though only the server changes the world.
                    level.m_5594_(player, placePos, SoundEvents.f_11986_, SoundSource.BLOCKS, 1.0F, 1.0F);

                    // Cancelling keeps the default block and item use from running, and SUCCESS is
                    // the result given for the interaction.
                    event.setCanceled(true);
                    event.setCancellationResult(InteractionResult.SUCCESS);
                }
            }
        }
    }

    /**
     * These fixed UUIDs let the tick handler find and remove its own speed modifiers each tick
     * without touching any others.
     */
    private static final UUID DRUNK_SPEED_UUID = UUID.fromString("99999999-8888-7777-6666-555555555555");
    private static final UUID HANGOVER_SPEED_UUID = UUID.fromString("11111111-2222-3333-4444-555555555555");

    @SubscribeEvent
    public static void onBreakSpeed(PlayerEvent.BreakSpeed event) {
        Player player = event.getEntity();

        if (player.m_21023_(ModEffects.DRUNKENNESS.get())) {
            int amp = player.m_21124_(ModEffects.DRUNKENNESS.get()).m_19564_();

            // At amp 9 or more, cancelling the event stops the player from breaking blocks at all.
            if (amp >= 9) {
                event.setCanceled(true);
                return;
            }

            // The table is indexed by amp from 0 to 8: low levels mine a little faster and amp 4
            // on mine slower. For example, amp 6 turns an original speed of 5.0 into 2.0.
            double[] digMults = {1.10, 1.125, 1.15, 1.10, 0.80, 0.60, 0.40, 0.20, 0.20};
            if (amp < digMults.length) event.setNewSpeed(event.getOriginalSpeed() * (float) digMults[amp]);

        } else if (player.m_21023_(ModEffects.HANGOVER.get())) {
            event.setNewSpeed(event.getOriginalSpeed() * 0.90F);
        }
    }

    @SubscribeEvent
    public static void onEffectRemoved(MobEffectEvent.Remove event) {
        if (event.getEntity() instanceof Player player && event.getEffect() == ModEffects.DRUNKENNESS.get()) {
            // The instance is read here, while the Remove event fires, so that its amp can be
            // carried into the task below. A null instance means no hangover is scheduled.
            MobEffectInstance drunkEffect = player.m_21124_(ModEffects.DRUNKENNESS.get());
            if (drunkEffect != null) {
                int amp = drunkEffect.m_19564_();

                // Apply the hangover on the next tick, once the drunkenness is gone
                player.m_9236_().m_7654_().m_6937_(new TickTask(1, () -> {
                    // This uses the same table as the expiry path in onPlayerTick. Amp 9 or more
                    // gives 18000 ticks at amplifier 1, amp 4 to 8 gives 12000 ticks at amplifier
                    // 0, and lower amps give nothing.
                    if (amp >= 9) {
                        player.m_7292_(new MobEffectInstance(ModEffects.HANGOVER.get(), 20 * 60 * 15, 1));
                    } else if (amp >= 4) {
                        player.m_7292_(new MobEffectInstance(ModEffects.HANGOVER.get(), 20 * 60 * 10, 0));
                    }
                }));
            }
        }
    }

    @SubscribeEvent
    public static void onEntityHurt(LivingHurtEvent event) {
        // The hurt player is drunk, so incoming damage is scaled by dmgTaken; for example, amp 7
        // turns 5.0 damage into 9.0. At amp 9 or more the length check leaves the amount
        // unchanged.
        if (event.getEntity() instanceof Player player && player.m_21023_(ModEffects.DRUNKENNESS.get())) {
            int amp = player.m_21124_(ModEffects.DRUNKENNESS.get()).m_19564_();
            double[] dmgTaken = {1.0, 1.0, 1.0, 1.0, 1.1, 1.2, 1.4, 1.8, 1.8};
            if (amp < dmgTaken.length) {
                event.setAmount(event.getAmount() * (float) dmgTaken[amp]);
            }
        }

        // This block is independent of the one above: when m_7639_ is a player, that player's own
        // effects scale the damage dealt. If one drunk player hurts another, both scalings apply
        // in turn; for example, amp 6 on both sides with a weapon gives 10.0 × 1.4 × 0.4 = 5.6.
        if (event.getSource().m_7639_() instanceof Player player) {
            if (player.m_21023_(ModEffects.DRUNKENNESS.get())) {
                int amp = player.m_21124_(ModEffects.DRUNKENNESS.get()).m_19564_();
                // hasWeapon is only the negation of m_41619_ on the m_21205_ stack, with no check
                // of what the item is.
                boolean hasWeapon = !player.m_21205_().m_41619_();

                // At amp 9 or more, an attack without a weapon is cancelled outright. An attack
                // with one is set to 1.0 whatever its base amount.
                if (amp >= 9) {
                    if (!hasWeapon) event.setCanceled(true);
                    else event.setAmount(1.0F);
                    return;
                }

                // Both tables are indexed by amp from 0 to 8. For example, unarmed at amp 1 turns
                // 2.0 into 7.0, and armed at amp 5 turns 10.0 into 6.0.
                double[] unarmedMults = {3.0, 3.5, 4.0, 2.5, 0.7, 0.6, 0.4, 0.3, 0.3};
                double[] armedMults = {1.1, 1.25, 1.35, 1.075, 0.8, 0.6, 0.4, 0.2, 0.2};

                if (amp < unarmedMults.length) {
                    double mult = hasWeapon ? armedMults[amp] : unarmedMults[amp];
                    event.setAmount(event.getAmount() * (float) mult);
                }
            } else if (player.m_21023_(ModEffects.HANGOVER.get())) {
                boolean hasWeapon = !player.m_21205_().m_41619_();
                // A hangover weakens only weapon hits, by 10%, and leaves empty-handed damage
                // unchanged.
                if (hasWeapon) event.setAmount(event.getAmount() * 0.90F);
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerRightClick(PlayerInteractEvent.RightClickItem event) {
        Player player = event.getEntity();
        Level level = event.getLevel();
        ItemStack itemInHand = event.getItemStack();

        if (itemInHand.m_41720_() == ModItems.EMPTY_CHEKUSHKA.get()) {
            // This casts a pick with reach 5.0, and only a BLOCK result continues, which is what
            // makes the cast to BlockHitResult below valid.
            HitResult hitResult = player.m_19907_(5.0D, 0.0F, true);

            if (hitResult.m_6662_() == HitResult.Type.BLOCK) {
                BlockHitResult blockHitResult = (BlockHitResult) hitResult;
                BlockPos blockPos = blockHitResult.m_82425_();
                FluidState fluidState = level.m_6425_(blockPos);

                // The bottle fills only when the fluid state matches Fluids.f_76193_ and m_76170_
                // holds, and the fluid itself is left in place.
                if (fluidState.m_192917_(Fluids.f_76193_) && fluidState.m_76170_()) {
                    level.m_6263_(player, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11770_, SoundSource.NEUTRAL, 1.0F, 1.0F);

                    if (!level.m_5776_()) {
                        // The stack is shrunk first, so the emptiness check below sees when the
                        // last bottle has been used up. Players with f_35937_ set keep their
                        // bottle.
                        if (!player.m_150110_().f_35937_) itemInHand.m_41774_(1);
                        ItemStack filledChekushka = new ItemStack(ModItems.CHEKUSHKA_WATER.get());
                        // If the hand is now empty, the filled bottle goes straight into it.
                        // Otherwise it goes to the inventory, and when m_36054_ returns false it
                        // is handed to m_36176_ instead.
                        if (itemInHand.m_41619_()) player.m_21008_(event.getHand(), filledChekushka);
                        else if (!player.m_150109_().m_36054_(filledChekushka)) player.m_36176_(filledChekushka, false);
                    }
                    // The event is cancelled on both sides, which keeps the item's normal use from
                    // running.
                    event.setCanceled(true);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // The handler runs once per tick in the END phase and returns when m_5776_ is true.
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().m_5776_()) return;
        Player player = event.player;

        MobEffectInstance drunkEffect = player.m_21124_(ModEffects.DRUNKENNESS.get());
        // This is the natural-expiry path: once the remaining duration is 2 or less, the hangover
        // is granted using the same table as onEffectRemoved. The check can pass on several
        // consecutive ticks, and each pass adds the same hangover again.
        if (drunkEffect != null && drunkEffect.m_19557_() <= 2) {
            int amp = drunkEffect.m_19564_();
            if (amp >= 9) player.m_7292_(new MobEffectInstance(ModEffects.HANGOVER.get(), 20 * 60 * 15, 1));
            else if (amp >= 4) player.m_7292_(new MobEffectInstance(ModEffects.HANGOVER.get(), 20 * 60 * 10, 0));
        }

        MobEffectInstance hangover = player.m_21124_(ModEffects.HANGOVER.get());
        if (hangover != null) {
            int hAmp = hangover.m_19564_();
            // m_36399_(0.002F) is called on every tick for any hangover level.
            player.m_36399_(0.002F);

            // A strong hangover flares up every three minutes
            if (hAmp >= 1) {
                int duration = hangover.m_19557_();
                // The duration counts down each tick, so from 18000 this fires at multiples of
                // 3600 such as 10800, 7200 and 3600. The > 0 test stops it firing at zero.
                if (duration > 0 && duration % 3600 == 0) {
                    // Each flare adds MobEffects.f_19610_ for 200 ticks at amplifier 0 and
                    // f_19597_ for 200 ticks at amplifier 2.
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 200, 0));
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 200, 2));
                }
            }
        }

        AttributeInstance speedAttr = player.m_21051_(Attributes.f_22279_);
        if (speedAttr != null) {
            // Both modifiers are removed on every tick before anything is added back, so they
            // never stack and they disappear on the tick after their effect ends.
            speedAttr.m_22120_(DRUNK_SPEED_UUID);
            speedAttr.m_22120_(HANGOVER_SPEED_UUID);

            if (drunkEffect != null) {
                int amp = drunkEffect.m_19564_();
                double[] speedMults = {1.10, 1.125, 1.125, 1.05, 0.90, 0.80, 0.60, 0.40, 0.40};
                // mult is a total speed factor, and amp 9 or more uses 0.20 in place of the table.
                // MULTIPLY_TOTAL receives mult - 1.0, so amp 6 gives -0.40, which makes speed ×
                // 0.6, and amp 0 gives +0.10.
                double mult = amp >= 9 ? 0.20 : speedMults[amp];

                if (mult != 1.0D) {
                    speedAttr.m_22118_(new AttributeModifier(DRUNK_SPEED_UUID, "DrunkSpeed", mult - 1.0D, AttributeModifier.Operation.MULTIPLY_TOTAL));
                }
            } else if (hangover != null && hangover.m_19564_() >= 1) {
                speedAttr.m_22118_(new AttributeModifier(HANGOVER_SPEED_UUID, "HangoverSpeed", -0.10D, AttributeModifier.Operation.MULTIPLY_TOTAL));
            }
        }

        if (drunkEffect != null) {
            int amp = drunkEffect.m_19564_();
            // Amp 4 to 8 uses a radius of 100.0, and any other amp uses 40.0.
            double radius = (amp >= 4 && amp < 9) ? 100.0D : 40.0D;
            AABB auraBox = player.m_20191_().m_82400_(radius);

            for (Mob mob : player.m_9236_().m_45976_(Mob.class, auraBox)) {
                // Below amp 9, zombies and wardens are made to target the player. At 9 or more,
                // zombies already targeting the player have their target cleared with null, while
                // wardens are left as they are.
                if (mob instanceof Zombie || mob instanceof Warden) {
                    if (amp >= 9) {
                        if (mob.m_5448_() == player && mob instanceof Zombie) {
                            mob.m_6710_(null);
                        }
                    } else {
                        if (mob.m_5448_() != player) mob.m_6710_(player);
                    }
                } else if (amp >= 9 && mob instanceof Villager villager) {
                    Vec3 playerPos = player.m_20182_();
                    Vec3 mobPos = villager.m_20182_();
                    Vec3 pushDirection = mobPos.m_82546_(playerPos).m_82541_();
                    villager.m_20256_(villager.m_20184_().m_82520_(pushDirection.f_82479_ * 0.15D, 0, pushDirection.f_82481_ * 0.15D));

                    if (villager.m_9236_().f_46441_.m_188503_(100) == 0) {
                        List<IronGolem> golemsAround = villager.m_9236_().m_45976_(IronGolem.class, villager.m_20191_().m_82400_(15.0D));
                        if (golemsAround.size() < 2) {
                            IronGolem golem = EntityType.f_20460_.m_20615_(villager.m_9236_());
                            if (golem != null) {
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
