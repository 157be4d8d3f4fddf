/*
 * Base for the mod's tests: each test gets a fresh stubbed server and ServerLevel, loads the mod
 * for the client side, and spawns a player at the origin. The helpers place entities, apply long
 * effects, fill the main hand, tick only the player and read movement input through the Forge
 * event bus. Because only the player is ticked, other mobs change only through what the player's
 * tick and the mod's handlers do to them.
 */
package net.obmeto.mellstrongmod;

import java.util.List;
import java.util.Map;

import net.minecraft.client.player.Input;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.javafmlmod.ModLoader;
import net.obmeto.mellstrongmod.item.effect.ModEffects;
import org.junit.jupiter.api.BeforeEach;

abstract class ModTest {
    /**
     * Creative tab contents from the latest ModLoader.load, keyed by tab id.
     */
    Map<ResourceLocation, List<ItemStack>> tabs;
    MinecraftServer server = new MinecraftServer();
    ServerLevel level = new ServerLevel(server);
    Player player;

    @BeforeEach
    void load() throws Exception {
        // Loading comes first so registries and event subscriptions exist before the player
        // spawns.
        tabs = ModLoader.load(Dist.CLIENT);
        player = spawn(new Player(level), 0, 0);
    }

    <T extends Entity> T spawn(T entity, double x, double z) {
        entity.m_7678_(x, 0, z, 0, 0);
        level.m_7967_(entity);
        return entity;
    }

    /**
     * Duration 100000 keeps the effect on through every tick loop here, the longest being 3000.
     */
    static void effect(LivingEntity entity, MobEffect effect, int amplifier) { entity.m_7292_(new MobEffectInstance(effect, 100000, amplifier)); }
    static void drunk(LivingEntity entity, int amplifier) { effect(entity, ModEffects.DRUNKENNESS.get(), amplifier); }
    void hold(Item item, int count) { player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item, count)); }
    /**
     * Only the player is ticked; other entities never get their own tick.
     */
    void ticks(int count) { for (int tick = 0; tick < count; tick++) player.m_8119_(); }

    /**
     * Both fields start at 1 so a handler's change shows as another value, such as -1 when
     * controls are inverted.
     */
    Input input() {
        Input input = new Input();
        input.f_108567_ = input.f_108566_ = 1;
        MinecraftForge.EVENT_BUS.post(new MovementInputUpdateEvent(player, input));
        return input;
    }
}
