// Stand-in for Minecraft's Mob.
package net.minecraft.world.entity;

public abstract class Mob extends LivingEntity {
    private LivingEntity target;

    public LivingEntity getTarget() {
        return target;
    }

    /**
     * Posts no target event, unlike NeoForge's patched Mob.setTarget.
     */
    public void setTarget(LivingEntity target) {
        this.target = target;
    }
}
