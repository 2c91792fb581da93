// Stand-in for Fabric API's client networking; TO_SERVER stands for the connection to the server.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.*;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public final class ClientPlayNetworking {
    public static final Map<Object, Object> RECEIVERS = new HashMap<>();
    public static final List<CustomPacketPayload> TO_SERVER = new ArrayList<>();

    public interface PlayPayloadHandler<T> {
        void receive(T payload, Object context);
    }

    /**
     * A second handler for the same type replaces the first here; Fabric API keeps the first and
     * returns false.
     */
    public static <T extends CustomPacketPayload> void registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {
        RECEIVERS.put(type, handler);
    }

    @SuppressWarnings("unchecked")
    public static void send(CustomPacketPayload payload) {
        StreamCodec<Object> codec = (StreamCodec<Object>) PayloadTypeRegistry.serverboundPlay().codecs.get(payload.type());
        if (codec == null) throw new IllegalArgumentException("Unregistered payload type " + payload.type());
        codec.encode(payload);
        TO_SERVER.add(payload);
    }
}
