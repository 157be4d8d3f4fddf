/*
 * Tests the three chekushka bottle items and their blocks: drinking, filling from water, placing
 * by a sneaking click and shattering on landing. Drinking goes through the drink helper, which
 * starts the use in the main hand and then calls ticks for the count m_8105_ gives, so the
 * finishing step runs inside those ticks. Item and block clicks are posted on
 * MinecraftForge.EVENT_BUS as PlayerInteractEvent instances and judged by whether they end
 * canceled and by what they leave in the level or the hand. Each test starts from the fresh
 * server, level and player that ModTest provides.
 */
package net.obmeto.mellstrongmod;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.obmeto.mellstrongmod.block.ModBlocks;
import net.obmeto.mellstrongmod.item.ModItems;
import net.obmeto.mellstrongmod.item.effect.ModEffects;
import org.junit.jupiter.api.Test;

class BottleTest extends ModTest {
    /**
     * An 18-block cube centred on the origin, wide enough to find entities dropped or left by the
     * drop point at (0.5, 0, 0.5).
     */
    private static final AABB AROUND = new AABB(-9, -9, -9, 9, 9, 9);

    /**
     * Puts count of item in the main hand, checks it uses the drink animation, starts the use and
     * only then ticks through it; the result is captured before the ticks, so it reflects the
     * click and not the finish.
     */
    private InteractionResult drink(Item item, int count) {
        hold(item, count);
        ItemStack stack = player.m_21205_();
        assertEquals(UseAnim.DRINK, item.m_6164_(stack));
        InteractionResult result = item.m_7203_(level, player, InteractionHand.MAIN_HAND).m_19089_();
        ticks(item.m_8105_(stack));
        return result;
    }

    /**
     * Null when the player has no drunkenness, which the water test relies on.
     */
    private MobEffectInstance drunkenness() { return player.m_21124_(ModEffects.DRUNKENNESS.get()); }

    @Test
    void fullBottleMakesDrunkThenOneLevelMoreWithTimeAddedAndKillsAtNine() {
        // The first full bottle gives amplifier 0 for 1200 ticks and leaves an empty bottle in the
        // hand.
        assertEquals(InteractionResult.CONSUME, drink(ModItems.FULL_CHEKUSHKA.get(), 1));
        assertEquals(0, drunkenness().m_19564_());
        assertEquals(1200, drunkenness().m_19557_());
        assertSame(ModItems.EMPTY_CHEKUSHKA.get(), player.m_21205_().m_41720_());

        drink(ModItems.FULL_CHEKUSHKA.get(), 1);
        assertEquals(1, drunkenness().m_19564_());
        // 1200 - 32 + 500 = 1668: the first effect counts down 32 ticks while the second bottle is
        // drunk, and finishing it adds one level and 500 ticks.
        assertEquals(1200 - 32 + 500, drunkenness().m_19557_());

        // Finishing a full bottle while already at amplifier 9 must bring health to 0.
        drunk(player, 9);
        drink(ModItems.FULL_CHEKUSHKA.get(), 1);
        assertEquals(0, player.m_21223_());
    }

    @Test
    void creativePlayerKeepsTheBottleAndTheEmptyOnePasses() {
        // With f_35937_ set, drinking must leave the single full bottle in place rather than
        // swapping it for an empty one.
        player.m_150110_().f_35937_ = true;
        drink(ModItems.FULL_CHEKUSHKA.get(), 1);
        assertEquals(1, player.m_21205_().m_41613_());
        assertSame(ModItems.FULL_CHEKUSHKA.get(), player.m_21205_().m_41720_());
        hold(ModItems.EMPTY_CHEKUSHKA.get(), 1);
        assertEquals(InteractionResult.PASS, ModItems.EMPTY_CHEKUSHKA.get().m_7203_(level, player, InteractionHand.MAIN_HAND).m_19089_());
    }

    @Test
    void waterLeavesAnEmptyBottleInTheInventoryOrDropsIt() {
        // Three water bottles: drinking one adds no drunkenness, leaves two in hand and puts the
        // empty bottle in the first entry of f_35974_.
        drink(ModItems.CHEKUSHKA_WATER.get(), 3);
        assertNull(drunkenness());
        assertEquals(2, player.m_21205_().m_41613_());
        assertSame(ModItems.EMPTY_CHEKUSHKA.get(), player.m_150109_().f_35974_.get(0).m_41720_());

        // m_36054_ is called until it returns false, so the inventory has no room and the next
        // empty bottle must land in the level as an ItemEntity near the origin.
        while (player.m_150109_().m_36054_(new ItemStack(ModItems.DOG_BURMALDA.get()))) {}
        drink(ModItems.CHEKUSHKA_WATER.get(), 2);
        assertSame(ModItems.EMPTY_CHEKUSHKA.get(), level.m_45976_(ItemEntity.class, AROUND).get(0).m_32055_().m_41720_());
    }

    @Test
    void emptyBottleFillsFromAWaterSourceOnly() {
        hold(ModItems.EMPTY_CHEKUSHKA.get(), 1);
        // The player is moved by m_7678_ next to the water block at (0, 0, 1); with f_54688_ at 1
        // the click must not fill the bottle or cancel the event, while the default water state
        // fills it and cancels.
        player.m_7678_(0.5, 0, 0.5, 0, 60);
        BlockPos water = new BlockPos(0, 0, 1);
        level.m_7731_(water, Blocks.f_49990_.m_49966_().m_61124_(LiquidBlock.f_54688_, 1), 3);
        assertFalse(MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, InteractionHand.MAIN_HAND)));
        assertSame(ModItems.EMPTY_CHEKUSHKA.get(), player.m_21205_().m_41720_());

        level.m_7731_(water, Blocks.f_49990_.m_49966_(), 3);
        assertTrue(MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, InteractionHand.MAIN_HAND)));
        assertSame(ModItems.CHEKUSHKA_WATER.get(), player.m_21205_().m_41720_());
    }

    @Test
    void sneakingClickPlacesEachBottleAsItsBlockOnAFreeNeighbour() {
        player.m_20260_(true);
        Item[] items = {ModItems.EMPTY_CHEKUSHKA.get(), ModItems.CHEKUSHKA_WATER.get(), ModItems.FULL_CHEKUSHKA.get()};
        Block[] blocks = {ModBlocks.EMPTY_CHEKUSHKA_BLOCK.get(), ModBlocks.CHEKUSHKA_WATER_BLOCK.get(), ModBlocks.FULL_CHEKUSHKA_BLOCK.get()};
        for (int i = 0; i < 3; i++) {
            hold(items[i], 2);
            PlayerInteractEvent.RightClickBlock click = click(new BlockPos(i, 0, 0));
            assertTrue(click.isCanceled());
            assertEquals(InteractionResult.SUCCESS, click.getCancellationResult());
            assertSame(blocks[i], level.m_8055_(new BlockPos(i, 1, 0)).m_60734_());
            assertEquals(1, player.m_21205_().m_41613_());
        }
        // (2, 1, 0) already holds a block from the loop, so this click must go through uncanceled
        // and use nothing.
        assertFalse(click(new BlockPos(2, 0, 0)).isCanceled());
        // One bottle is left; with f_35937_ set the placement at x 4 still cancels the event but
        // the count stays at 1 instead of 0.
        player.m_150110_().f_35937_ = true;
        assertTrue(click(new BlockPos(4, 0, 0)).isCanceled());
        assertEquals(1, player.m_21205_().m_41613_());

        // Without sneaking the click is not taken and the spot above stays f_50016_.
        player.m_20260_(false);
        assertFalse(click(new BlockPos(5, 0, 0)).isCanceled());
        assertSame(Blocks.f_50016_, level.m_8055_(new BlockPos(5, 1, 0)).m_60734_());
    }

    /**
     * Returns the posted event so callers can read its canceled flag and cancellation result.
     */
    private PlayerInteractEvent.RightClickBlock click(BlockPos pos) {
        PlayerInteractEvent.RightClickBlock click = new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, pos, Direction.UP);
        MinecraftForge.EVENT_BUS.post(click);
        return click;
    }

    @Test
    void landedBottleShattersHurtingAroundAndLeavingWaterOrACloud() {
        Zombie zombie = spawn(new Zombie(level), 3, 0);
        ItemEntity water = drop(level, ModItems.CHEKUSHKA_WATER.get(), true);
        assertTrue(water.m_213877_());
        assertEquals(19, zombie.m_21223_());
        assertEquals(2, level.m_8055_(new BlockPos(0, 0, 0)).m_61143_(LiquidBlock.f_54688_));

        // A landed full bottle leaves an AreaEffectCloud with m_19743_ 2.5 and m_19748_ 200.
        drop(level, ModItems.FULL_CHEKUSHKA.get(), true);
        AreaEffectCloud cloud = level.m_45976_(AreaEffectCloud.class, AROUND).get(0);
        assertEquals(2.5F, cloud.m_19743_());
        assertEquals(200, cloud.m_19748_());

        // A bottle not on the ground, and one in a plain Level built with true instead of the
        // ServerLevel's false, both stay in place; after these three drops the zombie is at 18.
        assertFalse(drop(level, ModItems.FULL_CHEKUSHKA.get(), false).m_213877_());
        assertFalse(drop(new Level(true), ModItems.FULL_CHEKUSHKA.get(), true).m_213877_());
        assertEquals(18, zombie.m_21223_());
    }

    /**
     * Sets m_6853_ to onGround and calls m_8119_ once, so whatever happens on landing must happen
     * in that single call.
     */
    private static ItemEntity drop(Level level, Item item, boolean onGround) {
        ItemEntity entity = new ItemEntity(level, 0.5, 0, 0.5, new ItemStack(item));
        level.m_7967_(entity);
        entity.m_6853_(onGround);
        entity.m_8119_();
        return entity;
    }
}
