/*
 * Drinkable bottle item whose behaviour is set by a fixed liquid type. Types 1 and 2 start a use
 * through ItemUtils with the drink animation, while type 0 only hands back the held stack.
 * Finishing a type 2 drink on the server stacks the drunkenness effect from ModEffects, adding
 * time and one level per drink, and calls m_6074_ on the player once the level has already reached
 * 9. Any finished drink outside creative swaps one bottle for the empty variant from ModItems. A
 * dropped bottle that passes the entity check on the server breaks with sound, particles, area
 * damage and then water or a cloud, and is removed.
 */
package net.obmeto.mellstrongmod.item;

import net.obmeto.mellstrongmod.item.effect.ModEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.phys.AABB;

public class ChekushkaItem extends Item {
    // 0 — пустая, 1 — вода, 2 — полная (алкоголь)
    private final int liquidType;

    public ChekushkaItem(Properties pProperties, int liquidType) {
        super(pProperties);
        this.liquidType = liquidType;
    }

    @Override
    public int m_8105_(ItemStack pStack) {
        // Same value for every stack and every liquid type.
        return 32;
    }

    @Override
    public UseAnim m_6164_(ItemStack pStack) {
        return UseAnim.DRINK;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        // Only water and alcohol bottles start a use; the empty bottle returns the held stack in a
        // result holder unchanged.
        if (this.liquidType == 1 || this.liquidType == 2) {
            return ItemUtils.m_150959_(pLevel, pPlayer, pUsedHand);
        } else {
            return InteractionResultHolder.m_19098_(pPlayer.m_21120_(pUsedHand));
        }
    }

    @Override
    public ItemStack m_5922_(ItemStack pStack, Level pLevel, LivingEntity pEntityLiving) {
        // Effect and stack changes run only off the client side and only for players; any other
        // case returns the stack untouched.
        if (!pLevel.f_46443_ && pEntityLiving instanceof Player player) {

            if (this.liquidType == 2) {
                int finalDuration = 1200; // Базовая длительность 60 секунд
                int currentAmplifier = -1;  // Базовый уровень -1 (то есть станет 0 после +1)
                if (player.m_21023_(ModEffects.DRUNKENNESS.get())) {
                    MobEffectInstance activeEffect = player.m_21124_(ModEffects.DRUNKENNESS.get());
                    if (activeEffect != null) {
                        // Remaining time plus 500, so 900 ticks left becomes 1400; the base 1200
                        // applies only when no effect is active.
                        finalDuration = activeEffect.m_19557_() + 500;
                        currentAmplifier = activeEffect.m_19564_(); // Запоминаем старый уровень
                    }
                }
                // The level climbs by one per drink, so the tenth drink in a row reaches 9 and the
                // eleventh lands here, skipping the effect update.
                if (currentAmplifier >= 9) {
                    player.m_6074_();
                    // Creative players keep the bottle; otherwise one is consumed and an empty
                    // bottle returned in its place, or put in the inventory when others are left.
                    if (!player.m_150110_().f_35937_) {
                        pStack.m_41774_(1);
                        ItemStack emptyStack = new ItemStack(ModItems.EMPTY_CHEKUSHKA.get());
                        if (pStack.m_41619_()) {
                            return emptyStack;
                        }
                        if (!player.m_150109_().m_36054_(emptyStack)) {
                            player.m_36176_(emptyStack, false);
                        }
                    }
                    // Returned after the swap, so the fatal drink still costs a bottle.
                    return pStack;
                }
                int nextAmplifier = currentAmplifier + 1;
                if (nextAmplifier > 9) {
                    nextAmplifier = 9;
                }
                // Example: the first drink gives 1200 at level 0, and a second drink with 900 left
                // gives 1400 at level 1.
                player.m_7292_(new MobEffectInstance(ModEffects.DRUNKENNESS.get(), finalDuration, nextAmplifier));
            }

            // This is the same swap as in the fatal branch, and it is the only step water bottles
            // reach.
            if (!player.m_150110_().f_35937_) {
                pStack.m_41774_(1);
                ItemStack emptyStack = new ItemStack(ModItems.EMPTY_CHEKUSHKA.get());
                if (pStack.m_41619_()) {
                    return emptyStack;
                } else {
                    if (!player.m_150109_().m_36054_(emptyStack)) {
                        player.m_36176_(emptyStack, false);
                    }
                }
            }
        }
        // On the client side, for non-players and for creative players this is the original stack;
        // otherwise it is the stack after shrinking.
        return pStack;
    }

    @Override
    public boolean onEntityItemUpdate(ItemStack stack, ItemEntity entity) {
        Level level = entity.m_9236_();

        // Breaking runs only when the entity passes m_20096_ and the level is not client side;
        // otherwise the default item-entity update continues.
        if (entity.m_20096_() && !level.m_5776_()) {
            level.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_11983_, SoundSource.NEUTRAL, 1.0F, 1.0F);
            if (level instanceof ServerLevel serverLevel) {
                // Fifteen break particles at 0.2 above the entity, with spread 0.2 on each axis
                // and speed 0.05.
                serverLevel.m_8767_(new ItemParticleOption(ParticleTypes.f_123752_, new ItemStack(this)),
                        entity.m_20185_(), entity.m_20186_() + 0.2D, entity.m_20189_(),
                        15, 0.2D, 0.2D, 0.2D, 0.05D);
            }

            // The box is the entity bounds grown by 3 on each side, and every living entity in it,
            // players included, takes 1 damage from the level's m_269264_ source.
            AABB damageBox = entity.m_20191_().m_82400_(3.0D);
            for (LivingEntity livingentity : level.m_45976_(LivingEntity.class, damageBox)) {
                livingentity.m_6469_(level.m_269111_().m_269264_(), 1.0F);
            }

            // Twenty more particles, each with motion on every axis scaled by 0.02.
            for (int i = 0; i < 20; i++) {
                double motionX = level.f_46441_.m_188583_() * 0.02D;
                double motionY = level.f_46441_.m_188583_() * 0.02D;
                double motionZ = level.f_46441_.m_188583_() * 0.02D;
                level.m_7106_(new ItemParticleOption(ParticleTypes.f_123752_, stack),
                        entity.m_20185_(), entity.m_20186_() + 0.5D, entity.m_20189_(),
                        motionX, motionY, motionZ);
            }

            if (this.liquidType == 1) {
                BlockPos pos = entity.m_20183_();
                // Water at level value 2 is placed only where the current block state passes
                // m_247087_, so the bottle does not overwrite other blocks.
                if (level.m_8055_(pos).m_247087_()) {
                    level.m_7731_(pos, Blocks.f_49990_.m_49966_().m_61124_(LiquidBlock.f_54688_, 2), 3);
                }
            } else if (this.liquidType == 2) {
                // An alcohol bottle leaves a white cloud of radius 2.5 lasting 200, with no effect
                // added here; an empty bottle spawns neither water nor a cloud.
                AreaEffectCloud areaeffectcloud = new AreaEffectCloud(level, entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
                areaeffectcloud.m_19712_(2.5F);
                areaeffectcloud.m_19734_(200);
                areaeffectcloud.m_19724_(ParticleTypes.f_123811_);
                areaeffectcloud.m_19714_(0xFFFFFF);
                level.m_7967_(areaeffectcloud);
            }

            // The entity is removed right after breaking, so each dropped bottle breaks once, and
            // true reports the update as handled.
            entity.m_146870_();
            return true;
        }

        return super.onEntityItemUpdate(stack, entity);
    }
}
