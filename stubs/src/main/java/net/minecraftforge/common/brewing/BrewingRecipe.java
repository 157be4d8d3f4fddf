// Stand-in for Forge's BrewingRecipe.
package net.minecraftforge.common.brewing;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public class BrewingRecipe {
    private final Ingredient input, ingredient;
    private final ItemStack output;

    public BrewingRecipe(Ingredient input, Ingredient ingredient, ItemStack output) { this.input = input; this.ingredient = ingredient; this.output = output; }
    public ItemStack getOutput(ItemStack input, ItemStack ingredient) { return this.input.test(input) && this.ingredient.test(ingredient) ? output.m_41777_() : ItemStack.f_41583_; }
}
