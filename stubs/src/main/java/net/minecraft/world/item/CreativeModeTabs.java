// Stand-in for Minecraft's CreativeModeTabs.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;

/**
 * Keys are ResourceLocations here, not Minecraft's ResourceKeys.
 */
public class CreativeModeTabs {
    public static final ResourceLocation f_256797_ = new ResourceLocation("combat");
    public static final ResourceLocation f_256839_ = new ResourceLocation("food_and_drinks");
    public static final ResourceLocation f_256968_ = new ResourceLocation("ingredients");
}
