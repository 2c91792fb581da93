// Stand-in for Minecraft's registry holder.
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
    record Reference<T>(Optional<ResourceKey<T>> unwrapKey) implements Holder<T> {
    }
}
