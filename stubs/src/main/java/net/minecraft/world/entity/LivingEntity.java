// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;

public class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private final AttributeInstance movementSpeed = new AttributeInstance(0.1);
    private float health = 20;
    private InteractionHand usedHand;
    private int useTicks;

    public LivingEntity(Level level) { super(level); }
    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }
    public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }

    /**
     * Always true here, while Minecraft gives false when the effect cannot apply or an update
     * changes nothing.
     */
    public boolean m_7292_(MobEffectInstance instance) {
        MobEffectInstance old = effects.putIfAbsent(instance.m_19544_(), instance);
        if (old != null) old.m_19558_(instance);
        return true;
    }

    public boolean m_21195_(MobEffect effect) {
        // The event's result is ignored, so removal goes ahead even where Forge would cancel it.
        MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Remove(this, effect));
        return effects.remove(effect) != null;
    }

    /**
     * Only the hurt event applies here: no armour, invulnerability time or death, and health can
     * drop below zero.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        health -= event.getAmount();
        return true;
    }

    public float m_21223_() { return health; }
    public void m_6074_() { health = 0; }
    /**
     * Only movement speed exists here; any other attribute gives null.
     */
    public AttributeInstance m_21051_(Attribute attribute) { return attribute == Attributes.f_22279_ ? movementSpeed : null; }
    public ItemStack m_21120_(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.f_41583_); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }
    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }
    public void m_6672_(InteractionHand hand) { usedHand = hand; useTicks = m_21120_(hand).m_41720_().m_8105_(m_21120_(hand)); }

    @Override
    public void m_8119_() {
        for (MobEffectInstance instance : List.copyOf(effects.values())) {
            if (!instance.m_19552_(this)) effects.remove(instance.m_19544_());
        }
        if (usedHand != null && --useTicks <= 0) {
            ItemStack stack = m_21120_(usedHand);
            m_21008_(usedHand, stack.m_41720_().m_5922_(stack, m_9236_(), this));
            usedHand = null;
        }
    }
}
