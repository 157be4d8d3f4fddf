// Stand-in for Minecraft's ItemEntity.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private final ItemStack stack;

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) { super(level); this.stack = stack; m_7678_(x, y, z, 0, 0); }
    public ItemStack m_32055_() { return stack; }
    /**
     * Only the item hook runs; the stub has no movement, pickup delay or despawn.
     */
    @Override public void m_8119_() { if (!stack.m_41619_()) stack.m_41720_().onEntityItemUpdate(stack, this); }
}
