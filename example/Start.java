// The README's start: loads the mod as a client through the stand-in loader and has a player drink a full chekushka.
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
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

public class Start {
    public static void main(String[] args) throws Exception {
        Map<ResourceLocation, List<ItemStack>> tabs = ModLoader.load(Dist.CLIENT);
        System.out.println("items: " + ForgeRegistries.ITEMS.getKeys());
        System.out.println("effects: " + ForgeRegistries.MOB_EFFECTS.getKeys());
        System.out.println("blocks: " + ForgeRegistries.BLOCKS.getKeys());
        tabs.forEach((tab, entries) -> System.out.println("tab " + tab + ": " + entries.stream().map(stack -> name(stack)).toList()));
        ItemStack brewed = BrewingRecipeRegistry.getOutput(new ItemStack(ModItems.CHEKUSHKA_WATER.get()), new ItemStack(ModItems.DOG_BURMALDA.get()));
        System.out.println("chekushka_water + dog_burmalda brews " + name(brewed));

        Player player = new Player(new ServerLevel(new MinecraftServer()));
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.FULL_CHEKUSHKA.get()));
        ItemStack bottle = player.m_21205_();
        bottle.m_41720_().m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND);
        for (int tick = 0; tick < bottle.m_41720_().m_8105_(bottle); tick++) player.m_8119_();
        System.out.println("after one full chekushka: drunkenness amplifier " + player.m_21124_(ModEffects.DRUNKENNESS.get()).m_19564_() + ", in hand " + name(player.m_21205_()));
    }

    private static String name(ItemStack stack) {
        return stack.m_41619_() ? "nothing" : ForgeRegistries.ITEMS.getKeys().stream().filter(id -> ForgeRegistries.ITEMS.getValue(id) == stack.m_41720_()).findFirst().orElseThrow().toString();
    }
}
