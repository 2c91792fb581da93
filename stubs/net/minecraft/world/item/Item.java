// Stand-in for Minecraft's item, registered under its id.
package net.minecraft.world.item;

import java.util.Optional;
import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public record Item(Identifier id) {
    public Holder.Reference<Item> builtInRegistryHolder() {
        return new Holder.Reference<>(Optional.of(new ResourceKey<>(id)));
    }
}
