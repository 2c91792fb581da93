/*
 * Runs before Spell Engine's containerFromItemStack and makes it return null for items whose
 * registry id passes the same namespace and path tests as the purge in FenbeRenPackMod. Items
 * from the arsenal and worldbosses namespaces are exempt. An empty stack, a missing registry key
 * or any thrown error lets the original method run unchanged.
 */
package com.fenberen.mixin;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.spell_engine.api.spell.container.SpellContainer;
import net.spell_engine.api.spell.container.SpellContainerHelper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = SpellContainerHelper.class, remap = false)
public class SpellContainerHelperClientMixin {

    // Tool items get no spell container, except those from arsenal and worldbosses
    @Inject(method = "containerFromItemStack", at = @At("HEAD"), cancellable = true)
    private static void fenberen_blockTools(ItemStack stack, CallbackInfoReturnable<SpellContainer> cir) {
        if (stack == null || stack.isEmpty()) return;
        
        try {
            Item item = stack.getItem();
            if (item == null) return;
            
            Holder.Reference<Item> reference = item.builtInRegistryHolder();
            // The key is checked for presence before get is called below.
            if (reference == null || !reference.unwrapKey().isPresent()) return;
            
            Identifier id = reference.unwrapKey().get().identifier();
            if (id == null) return;
            
            String ns = id.getNamespace();
            String path = id.getPath();

            boolean shouldBlock = ns.equals("moretools") || ns.equals("solomining") ||
                path.endsWith("_hammer") || path.endsWith("_excavator") || path.endsWith("_saw") ||
                path.contains("hammer") || path.contains("excavator") || path.contains("saw") ||
                path.contains("pickaxe") || path.contains("shovel") || path.contains("hoe");
                
            if (shouldBlock) {
                // The moretools and solomining matches can never be exempt, so only path matches
                // are exempted. For example, an id "arsenal:x_saw" contains "saw" but is still
                // allowed.
                if (!ns.equals("arsenal") && !ns.equals("worldbosses")) {
                    // Setting a value cancels the original method, so the caller receives null.
                    cir.setReturnValue(null);
                }
            }
        } catch (Throwable t) {
        }
    }
}
