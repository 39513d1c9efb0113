// Stand-in for Minecraft's NeutralMob.
package net.minecraft.world.entity;

import java.util.UUID;

/**
 * Declares only two methods, unlike Minecraft's NeutralMob.
 */
public interface NeutralMob {
    void setRemainingPersistentAngerTime(int ticks);

    void setPersistentAngerTarget(UUID target);
}
