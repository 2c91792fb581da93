// Stand-in for Spell Engine's container look-up.
package net.spell_engine.api.spell.container;

import net.minecraft.world.item.ItemStack;
import net.spell_engine.internals.container.SpellAssignments;

public class SpellContainerHelper {
    public static SpellContainer containerFromItemStack(ItemStack stack) {
        return SpellAssignments.containers.get(stack.getItem().builtInRegistryHolder().unwrapKey().get().identifier());
    }
}
