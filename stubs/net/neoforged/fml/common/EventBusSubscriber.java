// Stand-in for NeoForge's EventBusSubscriber annotation.
package net.neoforged.fml.common;

import net.neoforged.api.distmarker.Dist;

public @interface EventBusSubscriber {
    String modid();

    Bus bus() default Bus.GAME;

    /**
     * Defaults to client only, unlike NeoForge, whose default covers both sides.
     */
    Dist[] value() default Dist.CLIENT;

    enum Bus {
        GAME
    }
}
