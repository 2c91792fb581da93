// Stand-in for Spell Engine's container look-up, running the injections kept by the start.
package net.spell_engine.api.spell.container;

import java.lang.reflect.Method;
import java.util.List;
import net.fabricmc.loader.impl.launch.knot.KnotClient;
import net.minecraft.world.item.ItemStack;
import net.spell_engine.internals.container.SpellAssignments;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class SpellContainerHelper {
    public static SpellContainer containerFromItemStack(ItemStack stack) {
        CallbackInfoReturnable<SpellContainer> callback = new CallbackInfoReturnable<>("containerFromItemStack", true);
        // Spell Engine holds no such loop; here the @Inject handlers kept by KnotClient.launch are
        // called as static methods, in kept order.
        for (Method injection : KnotClient.INJECTIONS.getOrDefault("containerFromItemStack", List.of())) {
            try {
                injection.invoke(null, stack, callback);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            if (callback.isCancelled()) return callback.getReturnValue();
        }
        return SpellAssignments.containers.get(stack.getItem().builtInRegistryHolder().unwrapKey().get().identifier());
    }
}
