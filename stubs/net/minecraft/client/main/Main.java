// Stand-in for the game: loads the mod as NeoForge does and fires what a world fires.
package net.minecraft.client.main;

import com.talsatro.peacefulunlessprovoked.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.event.entity.living.*;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public class Main {
    private final IEventBus bus = BusBuilder.builder().build();
    public final ModContainer container = new ModContainer();

    public Main() {
        new PeacefulMobsUnlessProvoked();
        new PeacefulMobsUnlessProvokedClient(container);
        bus.register(PeacefulMobsUnlessProvoked.Events.class);
        bus.register(PeacefulMobsUnlessProvokedClient.class);
        bus.post(new FMLClientSetupEvent());
    }

    public boolean target(Mob mob, LivingEntity target) {
        if (bus.post(new LivingChangeTargetEvent(mob, target)).isCanceled()) return false;
        mob.setTarget(target);
        return true;
    }

    public void hurt(LivingEntity victim, Entity attacker) {
        DamageSource source = new DamageSource(attacker);
        bus.post(new LivingIncomingDamageEvent(victim, source));
        bus.post(new LivingDamageEvent.Post(victim, source));
    }

    public void tick(Entity entity) {
        bus.post(new EntityTickEvent.Post(entity));
    }

    /**
     * Unlike Minecraft's Main, which launches the game client, this runs a fixed scripted sequence
     * and prints each result.
     */
    public static void main(String[] args) {
        Main game = new Main();
        Player player = new Player();
        Zombie zombie = new Zombie();
        System.out.println("Zombie may target player: " + game.target(zombie, player));
        game.hurt(zombie, player);
        System.out.println("Hit, it may: " + game.target(zombie, player));
        for (int i = 0; i < 400; i++) game.tick(zombie);
        System.out.println("400 ticks on, its target: " + zombie.getTarget());
        IConfigScreenFactory factory = game.container.getExtensionPoint(IConfigScreenFactory.class);
        System.out.println("Config screen: " + factory.createScreen(game.container, null).getClass().getSimpleName());
    }
}
