/*
 * Tests the drunkenness and hangover effects on the player: hidden nausea, digging speed, damage
 * taken and dealt, the hangover that follows, and movement speed. Values are read back by posting
 * PlayerEvent.BreakSpeed, by dealing damage through m_6469_ and measuring lost health, and by
 * reading the f_22279_ attribute. The hangover tests depend on order: removing drunkenness shows
 * its hangover only after server.m_5705_ runs the queued tasks, while drunkenness that runs out
 * gives it within ticks.
 */
package net.obmeto.mellstrongmod;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.obmeto.mellstrongmod.item.ModItems;
import net.obmeto.mellstrongmod.item.effect.ModEffects;
import org.junit.jupiter.api.Test;

class DrunkTest extends ModTest {
    @Test
    void fromSixDrunkennessKeepsHiddenNauseaOn() {
        drunk(player, 5);
        ticks(1);
        assertNull(player.m_21124_(MobEffects.f_19604_));
        drunk(player, 6);
        ticks(1000);
        assertNotEquals(0, player.m_20184_().f_82479_);
        assertEquals(2, player.m_21124_(MobEffects.f_19604_).m_19564_());
        assertEquals(199, player.m_21124_(MobEffects.f_19604_).m_19557_());
    }

    /**
     * Posts a BreakSpeed event with original speed 10; -1 marks a canceled event, otherwise the
     * new speed is returned.
     */
    private float dig() {
        PlayerEvent.BreakSpeed event = new PlayerEvent.BreakSpeed(player, 10);
        return MinecraftForge.EVENT_BUS.post(event) ? -1 : event.getNewSpeed();
    }

    @Test
    void diggingFollowsTheTableStopsAtNineAndSlowsInAHangover() {
        assertEquals(10, dig());
        effect(player, ModEffects.HANGOVER.get(), 0);
        assertEquals(9, dig(), 1e-4);
        drunk(player, 0);
        assertEquals(11, dig(), 1e-4);
        drunk(player, 8);
        assertEquals(2, dig(), 1e-4);
        drunk(player, 9);
        assertEquals(-1, dig());
    }

    /**
     * Returns the health the victim lost from one hit of amount with attacker as the source's
     * entity.
     */
    private static float hurt(LivingEntity victim, Entity attacker, float amount) {
        float health = victim.m_21223_();
        victim.m_6469_(new DamageSource(attacker), amount);
        return health - victim.m_21223_();
    }

    @Test
    void damageTakenGrowsFromFourAndDealtFollowsTheArmedOrUnarmedTable() {
        Zombie zombie = spawn(new Zombie(level), 1, 0);
        // Damage taken: a hit of 1 stays 1 at level 3 and becomes 1.1 at 4.
        drunk(player, 3);
        assertEquals(1, hurt(player, zombie, 1), 1e-4);
        drunk(player, 4);
        assertEquals(1.1, hurt(player, zombie, 1), 1e-4);

        // Damage dealt by a fresh player: at level 1 an unarmed hit of 1 does 3.5 and one holding
        // dog burmalda does 1.25; at 9 an armed hit of 5 does 1 and an unarmed one does nothing.
        Player attacker = new Player(level);
        drunk(attacker, 1);
        assertEquals(3.5, hurt(zombie, attacker, 1), 1e-4);
        attacker.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.DOG_BURMALDA.get()));
        assertEquals(1.25, hurt(zombie, attacker, 1), 1e-4);
        drunk(attacker, 9);
        assertEquals(1, hurt(zombie, attacker, 5), 1e-4);
        attacker.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        assertEquals(0, hurt(zombie, attacker, 5));

        // Hungover, a hit of 1 stays 1 unarmed and drops to 0.9 armed.
        Player hungover = new Player(level);
        effect(hungover, ModEffects.HANGOVER.get(), 0);
        assertEquals(1, hurt(zombie, hungover, 1), 1e-4);
        hungover.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.DOG_BURMALDA.get()));
        assertEquals(0.9, hurt(zombie, hungover, 1), 1e-4);
    }

    private static MobEffectInstance hangover(Player player) { return player.m_21124_(ModEffects.HANGOVER.get()); }

    @Test
    void removedDrunkennessFromFourGivesAHangoverOnTheNextServerTick() {
        for (int amplifier : new int[] {3, 4, 9}) {
            Player drinker = new Player(level);
            drunk(drinker, amplifier);
            drinker.m_21195_(ModEffects.DRUNKENNESS.get());
            assertNull(hangover(drinker));
            server.m_5705_(() -> true);
            if (amplifier < 4) assertNull(hangover(drinker));
            else {
                assertEquals(amplifier == 9 ? 1 : 0, hangover(drinker).m_19564_());
                assertEquals(amplifier == 9 ? 18000 : 12000, hangover(drinker).m_19557_());
            }
        }
    }

    @Test
    void drunkennessRunningOutGivesTheHangoverToo() {
        player.m_7292_(new MobEffectInstance(ModEffects.DRUNKENNESS.get(), 3, 5));
        ticks(3);
        assertNull(player.m_21124_(ModEffects.DRUNKENNESS.get()));
        assertEquals(0, hangover(player).m_19564_());
    }

    /**
     * The f_22279_ attribute's value read through m_22135_, with whatever modifiers the effects
     * added.
     */
    private double speed() { return player.m_21051_(Attributes.f_22279_).m_22135_(); }

    @Test
    void hangoverTiresAndFlaresUpAndSpeedFollowsTheEffectsWithoutStacking() {
        // A hangover of amplifier 1: one tick adds 0.002 exhaustion, applies f_19610_ at 0 and
        // f_19597_ at 2, and brings speed to 0.09.
        player.m_7292_(new MobEffectInstance(ModEffects.HANGOVER.get(), 3601, 1));
        ticks(1);
        assertEquals(0.002F, player.exhaustion, 1e-6);
        assertEquals(0, player.m_21124_(MobEffects.f_19610_).m_19564_());
        assertEquals(2, player.m_21124_(MobEffects.f_19597_).m_19564_());
        assertEquals(0.09, speed(), 1e-6);

        // With the hangover still on, drunkenness 0 gives 0.11 rather than 0.099, 9 gives 0.02,
        // and removing both restores 0.1, so only one speed change applies at a time.
        drunk(player, 0);
        ticks(2);
        assertEquals(0.11, speed(), 1e-6);
        drunk(player, 9);
        ticks(1);
        assertEquals(0.02, speed(), 1e-6);
        player.m_21195_(ModEffects.DRUNKENNESS.get());
        player.m_21195_(ModEffects.HANGOVER.get());
        ticks(1);
        assertEquals(0.1, speed(), 1e-6);
    }
}
