/*
 * Drives the mod through a Main instance, whose target, hurt and tick calls post events to it,
 * then asserts on each mob's target and anger. AngryMob records the anger calls so the 400-tick
 * provocation window can be checked, and the client test requires a registered factory that builds
 * a ConfigurationScreen.
 */
package com.talsatro.peacefulunlessprovoked;

import static org.junit.Assert.*;

import java.util.UUID;
import net.minecraft.client.main.Main;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.client.gui.*;
import org.junit.Test;

public class PeacefulMobsUnlessProvokedTest {
    /**
     * JUnit 4 makes a new instance per test, so each test gets a fresh Main and Player.
     */
    private final Main game = new Main();
    private final Player player = new Player();

    static class AngryMob extends Mob implements Enemy, NeutralMob {
        int anger = -1;
        UUID angerTarget = UUID.randomUUID();

        public void setRemainingPersistentAngerTime(int ticks) {
            anger = ticks;
        }

        public void setPersistentAngerTarget(UUID target) {
            angerTarget = target;
        }
    }

    @Test
    public void unprovokedHostileLeavesPlayersAlone() {
        Zombie zombie = new Zombie();
        zombie.setTarget(player);
        assertFalse(game.target(zombie, player));
        assertNull(zombie.getTarget());
        assertTrue(game.target(zombie, new Zombie()));
    }

    @Test
    public void playerHitsProvokeFor400Ticks() {
        AngryMob mob = new AngryMob();
        game.hurt(mob, new Zombie());
        assertFalse(game.target(mob, player));
        game.hurt(mob, player);
        game.tick(mob);
        game.hurt(mob, player);
        assertTrue(game.target(mob, player));
        // Counting from the later hit, the one earlier tick plus these 399 leave anger at its
        // initial -1. The next tick is the 400th and must clear all three values. Counting from
        // the first hit, this loop would already reach 400.
        for (int i = 0; i < 399; i++) game.tick(mob);
        assertEquals(-1, mob.anger);
        game.tick(mob);
        assertNull(mob.getTarget());
        assertEquals(0, mob.anger);
        assertNull(mob.angerTarget);
    }

    @Test
    public void bossesAndNonHostileMobsAreLeftAlone() {
        // The anonymous Mob implements neither Enemy nor NeutralMob.
        for (Mob mob : new Mob[] {new Warden(), new Mob() {}}) {
            assertTrue(game.target(mob, player));
            game.tick(mob);
            assertSame(player, mob.getTarget());
        }
    }

    @Test
    public void clientRegistersConfigScreen() {
        Object screen = game.container.getExtensionPoint(IConfigScreenFactory.class).createScreen(null, null);
        assertTrue(screen instanceof ConfigurationScreen);
    }
}
