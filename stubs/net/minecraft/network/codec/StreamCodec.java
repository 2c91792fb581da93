// Stand-in for Minecraft's stream codec, encoding half only.
package net.minecraft.network.codec;

public interface StreamCodec<V> {
    void encode(V value);

    static <V> StreamCodec<V> unit(V expected) {
        return value -> {
            if (!expected.equals(value)) throw new IllegalStateException("Expected " + expected + ", got " + value);
        };
    }
}
