/*
 * Registers an empty payload type for both play directions, sends it to the server on each join,
 * and repeatedly removes tool-like item ids from Spell Engine's container assignment map. The
 * purge runs at common init, client init, every join and the end of every client tick, so entries
 * added at any later point are gone within one tick. Each registration sits in its own try block,
 * so one failing step does not stop the others.
 */
package com.fenberen.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.spell_engine.internals.container.SpellAssignments;

public class FenbeRenPackMod implements ModInitializer, ClientModInitializer {

    public static final Identifier CHANNEL =
            Identifier.parse("fenberen:version_1_20_0");

    public static final CustomPacketPayload.Type<VersionPayload> TYPE =
            new CustomPacketPayload.Type<>(CHANNEL);

    /**
     * Carries no fields; arriving on the channel is the whole message.
     */
    public record VersionPayload() implements CustomPacketPayload {
        @Override
        public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
            return TYPE;
        }
    }

    // Drops Spell Engine container assignments for tool items
    public static void purgeBlockedToolsFromSpellEngine() {
        // Any Throwable raised while reading or editing the map is swallowed, which can leave it
        // unchanged or only partly purged.
        try {
            if (SpellAssignments.containers == null) return;
            // Edits the map in place through its key set. Null keys are kept. For example,
            // "minecraft:iron_pickaxe" contains "pickaxe" and is dropped, while
            // "minecraft:diamond_sword" matches no test and stays.
            SpellAssignments.containers.keySet().removeIf(id -> {
                if (id == null) return false;
                String ns = id.getNamespace();
                String path = id.getPath();
                
                boolean isBlocked = ns.equals("moretools") || ns.equals("solomining") ||
                    path.endsWith("_hammer") || path.endsWith("_excavator") || path.endsWith("_saw") ||
                    path.contains("hammer") || path.contains("excavator") || path.contains("saw") ||
                    path.contains("pickaxe") || path.contains("shovel") || path.contains("hoe");
                
                return isBlocked && !ns.equals("arsenal") && !ns.equals("worldbosses");
            });
        } catch (Throwable t) {
        }
    }

    @Override
    public void onInitialize() {
        try {
            // StreamCodec.unit writes no bytes and always decodes to the given empty record, so
            // each side can send and read the type.
            PayloadTypeRegistry.serverboundPlay().register(TYPE, StreamCodec.unit(new VersionPayload()));
            PayloadTypeRegistry.clientboundPlay().register(TYPE, StreamCodec.unit(new VersionPayload()));
        } catch (Exception e) {}

        purgeBlockedToolsFromSpellEngine();
    }

    @Override
    public void onInitializeClient() {
        try {
            // The receiver makes the client accept this channel; incoming payloads are ignored.
            ClientPlayNetworking.registerGlobalReceiver(TYPE, (payload, context) -> {
            });
        } catch (Exception e) {}

        try {
            // On every join the client sends the empty payload once, then purges again.
            ClientPlayConnectionEvents.JOIN.register((listener, sender, client) -> {
                try {
                    ClientPlayNetworking.send(new VersionPayload());
                } catch (Exception e) {}
                purgeBlockedToolsFromSpellEngine();
            });
        } catch (Exception e) {}

        try {
            // Runs every client tick, catching assignments that appear after the join.
            ClientTickEvents.END_CLIENT_TICK.register(client -> {
                purgeBlockedToolsFromSpellEngine();
            });
        } catch (Exception e) {}

        purgeBlockedToolsFromSpellEngine();
    }
}
