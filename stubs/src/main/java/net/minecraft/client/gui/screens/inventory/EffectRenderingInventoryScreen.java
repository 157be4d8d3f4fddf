// Stand-in for Minecraft's EffectRenderingInventoryScreen.
package net.minecraft.client.gui.screens.inventory;

public class EffectRenderingInventoryScreen<T> {}
