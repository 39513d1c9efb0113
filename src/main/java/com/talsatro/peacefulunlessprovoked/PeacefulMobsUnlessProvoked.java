/*
 * Keeps hostile mobs from targeting players unless a player has recently damaged them. Each mob
 * carries a countdown in its persistent data. The two damage handlers raise it to PROVOKE_TICKS.
 * The tick handler lowers it by one each tick. The target-change and tick handlers read it to
 * decide whether a player may stay or become a target. Boss exclusions and non-Enemy entities
 * return early from every handler.
 */
package com.talsatro.peacefulunlessprovoked;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.entity.living.LivingChangeTargetEvent;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

@Mod(PeacefulMobsUnlessProvoked.MODID)
public class PeacefulMobsUnlessProvoked {
    public static final String MODID = "peacefulunlessprovoked";

    // --- TUNING ---
    private static final String NBT_KEY = "pul_provoked_ticks";
    /**
     * At the standard 20 ticks per second this is 400 ticks, and each damage handler raises the
     * timer to this value.
     */
    private static final int PROVOKE_TICKS = 20 * 20; // 20 seconds

    // --- HELPERS ---
    private static boolean isExcluded(LivingEntity e) {
        return e instanceof EnderDragon || e instanceof WitherBoss || e instanceof Warden;
    }

    private static boolean isHostile(LivingEntity e) {
        return e instanceof Enemy;
    }

    private static boolean isProvoked(LivingEntity e) {
        // A missing key reads as 0, so a mob that was never hit counts as unprovoked.
        return e.getPersistentData().getInt(NBT_KEY) > 0;
    }

    private static void provoke(LivingEntity e, int ticks) {
        CompoundTag tag = e.getPersistentData();
        int cur = tag.getInt(NBT_KEY);
        // Taking the max means a shorter value never cuts an existing timer short. For example,
        // with cur 150 and ticks 400 the result is 400, and a second call with 400 changes
        // nothing.
        tag.putInt(NBT_KEY, Math.max(cur, ticks));
    }

    private static void tickDown(LivingEntity e) {
        CompoundTag tag = e.getPersistentData();
        int t = tag.getInt(NBT_KEY);
        // The timer stops at zero instead of going negative.
        if (t > 0) tag.putInt(NBT_KEY, t - 1);
    }

    // --- EVENT CLASS ---
    @EventBusSubscriber(modid = MODID, bus = EventBusSubscriber.Bus.GAME)
    public static class Events {

        /** 1) Provoke when a player hits this mob (pre-damage) */
        @SubscribeEvent
        public static void onIncomingDamage(LivingIncomingDamageEvent evt) {
            LivingEntity victim = evt.getEntity();
            if (!isHostile(victim) || isExcluded(victim)) return;

            // The source's responsible entity is the shooter rather than the projectile, so a
            // player's arrow also provokes the mob.
            Entity src = evt.getSource().getEntity(); // entity responsible for the damage
            if (src instanceof Player) {
                // This provokes the mob before damage is applied, and the post-damage handler
                // writes the same value again, which the max keeps at 400.
                provoke(victim, PROVOKE_TICKS);
            }
        }

        /** 2) Provoke when the mob actually takes damage from a player (post-damage) */
        @SubscribeEvent
        public static void onDamagePost(LivingDamageEvent.Post evt) {
            LivingEntity victim = evt.getEntity();
            if (!isHostile(victim) || isExcluded(victim)) return;

            Entity src = evt.getSource().getEntity();
            if (src instanceof Player) {
                provoke(victim, PROVOKE_TICKS);
            }
        }

        /** 3) Block target changes to players, unless provoked */
        @SubscribeEvent
        public static void onChangeTarget(LivingChangeTargetEvent evt) {
            LivingEntity mob = evt.getEntity();
            if (!isHostile(mob) || isExcluded(mob)) return;

            LivingEntity newTarget = evt.getNewAboutToBeSetTarget();
            if (newTarget instanceof Player && !isProvoked(mob)) {
                // Cancelling only stops the new target from being set, so a player target held
                // from earlier is cleared separately.
                evt.setCanceled(true);

                // If it already had a player target from prior state, clear it
                if (mob instanceof Mob m && m.getTarget() instanceof Player) {
                    m.setTarget(null);
                }
            }
        }

        /** 4) Tick down the provoke timer; clear any residual player target when not provoked */
        @SubscribeEvent
        public static void onEntityTick(EntityTickEvent.Post evt) {
            Entity ent = evt.getEntity();
            if (!(ent instanceof LivingEntity e)) return;
            if (!isHostile(e) || isExcluded(e)) return;

            // Counting down before the check means a mob set to 400 becomes unprovoked on the
            // 400th tick afterward.
            tickDown(e);

            // If not provoked, make sure we’re not stuck on a player target
            if (!isProvoked(e)) {
                if (e instanceof Mob m && m.getTarget() instanceof Player) {
                    m.setTarget(null);
                }
                if (e instanceof NeutralMob neutral) {
                    // Clearing the neutral-mob anger time and anger target keeps its own anger
                    // logic from picking the player back up.
                    neutral.setRemainingPersistentAngerTime(0);
                    neutral.setPersistentAngerTarget(null);
                }
            }
        }
    }
}
