// The README's start: loads the mod as a client and has a player drink a full chekushka.
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.fml.javafmlmod.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.obmeto.mellstrongmod.item.ModItems;
import net.obmeto.mellstrongmod.item.effect.ModEffects;

/**
 * Prints what the loaded mod exposes, tries its one brewing pair, then drinks a full bottle in a
 * bare stubbed world and prints the resulting drunkenness level.
 */
public class Start {
    public static void main(String[] args) throws Exception {
        // Loading with Dist.CLIENT returns a map from each creative tab to its stacks, and each
        // stack is printed by the registry key of its item.
        ModLoader.load(Dist.CLIENT).forEach((tab, entries) -> System.out.println("tab " + tab + ": " + entries.stream().map(stack -> ForgeRegistries.ITEMS.getKey(stack.m_41720_())).toList()));
        System.out.println("items: " + ForgeRegistries.ITEMS.getKeys() + "\neffects: " + ForgeRegistries.MOB_EFFECTS.getKeys() + "\nblocks: " + ForgeRegistries.BLOCKS.getKeys());
        // The water bottle is the input and dog burmalda the ingredient; LoadTest expects the full
        // bottle for this pair and an empty stack for swapped or other pairs.
        ItemStack brewed = BrewingRecipeRegistry.getOutput(new ItemStack(ModItems.CHEKUSHKA_WATER.get()), new ItemStack(ModItems.DOG_BURMALDA.get()));
        System.out.println("chekushka_water + dog_burmalda brews " + ForgeRegistries.ITEMS.getKey(brewed.m_41720_()));

        // A fresh server and level hold only this player, so nothing else reacts to the drink.
        Player player = new Player(new ServerLevel(new MinecraftServer()));
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.FULL_CHEKUSHKA.get()));
        ItemStack bottle = player.m_21205_();
        // Starting the use and then ticking the player as many times as m_8105_ gives for the
        // stack finishes the drink, the same way BottleTest's drink helper does.
        bottle.m_41720_().m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND);
        for (int tick = 0; tick < bottle.m_41720_().m_8105_(bottle); tick++) player.m_8119_();
        // BottleTest expects amplifier 0 after the first full bottle from a sober start.
        System.out.println("drunkenness amplifier after one full chekushka: " + player.m_21124_(ModEffects.DRUNKENNESS.get()).m_19564_());
    }
}
