/*
 * Tests how mobs around a drunk or nauseated player react, run against the stubbed world that
 * ModTest builds. Each test places mobs by x and z offsets from the player at the origin, sets an
 * effect amplifier, advances time with ticks, and then reads each mob's m_5448_ or a component of
 * its m_20184_ vector. Effects come from ModTest with a duration of 100000, so they outlast every
 * tick loop here. The last two tests read movement input after MovementInputUpdateEvent is posted,
 * and the icon textures blitted by the drunkenness effect's client extension.
 */
package net.obmeto.mellstrongmod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.npc.Villager;
import net.minecraftforge.client.extensions.common.IClientMobEffectExtensions;
import net.obmeto.mellstrongmod.item.effect.ModEffects;
import org.junit.jupiter.api.Test;

class AuraTest extends ModTest {
    @Test
    void drunkPlayerDrawsZombiesAndWardensFartherAtMiddleLevelsAndZombiesLetGoAtNine() {
        // At amplifier 0 the zombie at x 30 is drawn and the one at x 70 is not; raising the level
        // to 4 reaches the one at 70, so the reach grows with the level.
        Zombie near = spawn(new Zombie(level), 30, 0), far = spawn(new Zombie(level), 70, 0);
        Warden warden = spawn(new Warden(level), 0, 30);
        drunk(player, 0);
        ticks(1);
        assertSame(player, near.m_5448_());
        assertSame(player, warden.m_5448_());
        assertNull(far.m_5448_());
        drunk(player, 4);
        ticks(1);
        assertSame(player, far.m_5448_());
        // At 9 the near zombie drops the player as its m_5448_ while the warden at z 30 keeps it.
        drunk(player, 9);
        ticks(1);
        assertNull(near.m_5448_());
        assertSame(player, warden.m_5448_());
    }

    /**
     * Gathers golems in the villager's bounding box grown by radius; exactly two must be there and
     * each must hold the player as m_5448_, so a third golem in range fails the size check.
     */
    private void assertGolemsGuard(Villager villager, double radius) {
        List<IronGolem> golems = level.m_45976_(IronGolem.class, villager.m_20191_().m_82400_(radius));
        assertEquals(2, golems.size());
        golems.forEach(golem -> assertSame(player, golem.m_5448_()));
    }

    @Test
    void atNineVillagersArePushedAwayAndGetAtMostTwoGolems() {
        Villager villager = spawn(new Villager(level), 5, 0);
        spawn(new IronGolem(level), 25, 0);
        drunk(player, 9);
        ticks(3000);
        assertTrue(villager.m_20184_().f_82479_ > 0);
        assertGolemsGuard(villager, 15);
    }

    @Test
    void nauseaFromFourDrawsEnemiesAndPushesAnimalsAndAtNineTurnsGolemsAndVillagers() {
        Zombie zombie = spawn(new Zombie(level), 5, 0);
        Animal animal = spawn(new Animal(level), -5, 0);
        IronGolem golem = spawn(new IronGolem(level), 0, 8);
        Villager villager = spawn(new Villager(level), 0, -5);
        // Nausea at 3 draws no zombie and leaves the animal's first velocity component at zero; at
        // 4 the zombie targets the player and the animal at x -5 moves away from it, while the
        // golem stays untargeted until 9.
        effect(player, MobEffects.f_19604_, 3);
        ticks(1);
        assertNull(zombie.m_5448_());
        assertEquals(0, animal.m_20184_().f_82479_);
        effect(player, MobEffects.f_19604_, 4);
        ticks(1);
        assertSame(player, zombie.m_5448_());
        assertTrue(animal.m_20184_().f_82479_ < 0);
        assertNull(golem.m_5448_());
        effect(player, MobEffects.f_19604_, 9);
        ticks(3000);
        assertSame(player, golem.m_5448_());
        // The villager sits at z -5, so a negative third component is movement away from the
        // player.
        assertTrue(villager.m_20184_().f_82481_ < 0);
        assertGolemsGuard(villager, 10);
    }

    @Test
    void controlsAreInvertedFromSix() {
        // With no effect f_108567_ comes back unchanged at 1; f_108566_ is still 1 at level 5 and
        // flips to -1 from 6.
        assertEquals(1, input().f_108567_);
        drunk(player, 5);
        assertEquals(1, input().f_108566_);
        drunk(player, 6);
        assertEquals(-1, input().f_108566_);
    }

    @Test
    void iconTierFollowsTheAmplifierInTheInventoryAndTheHud() {
        List<IClientMobEffectExtensions> extensions = new ArrayList<>();
        ModEffects.DRUNKENNESS.get().initializeClient(extensions::add);
        GuiGraphics graphics = new GuiGraphics();
        // Five amplifiers each draw an inventory and a HUD icon, so ten textures are recorded, and
        // the stub GuiGraphics throws if a texture is absent from the classpath assets. The digits
        // in each path give the tier: amplifiers 0 and 3 draw 1, 4 and 8 draw 2, and 9 draws 3,
        // two entries each.
        for (int amplifier : new int[] {0, 3, 4, 8, 9}) {
            MobEffectInstance instance = new MobEffectInstance(ModEffects.DRUNKENNESS.get(), 100, amplifier);
            // Forge takes a true return as the extension having drawn the icon itself.
            assertTrue(extensions.get(0).renderInventoryIcon(instance, null, graphics, 0, 0, 0));
            assertTrue(extensions.get(0).renderGuiIcon(instance, null, graphics, 0, 0, 0, 1));
        }
        assertEquals(List.of("1", "1", "1", "1", "2", "2", "2", "2", "3", "3"), graphics.blitted.stream().map(icon -> icon.m_135815_().replaceAll("\\D", "")).toList());
    }
}
