// Stand-in for Fabric Loader's client start.
package net.fabricmc.loader.impl.launch.knot;

import com.google.gson.*;
import java.io.InputStreamReader;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.resources.Identifier;
import net.spell_engine.api.spell.container.SpellContainer;
import net.spell_engine.internals.container.SpellAssignments;

public final class KnotClient {
    public static void main(String[] args) throws Exception {
        launch();
        for (String id : args) SpellAssignments.containers.put(Identifier.parse(id), new SpellContainer());
        join();
        tick();
        System.out.println("Sent to server: " + ClientPlayNetworking.TO_SERVER);
        System.out.println("Assignments left: " + SpellAssignments.containers.keySet());
    }

    public static void launch() throws Exception {
        JsonObject mod = read("fabric.mod.json");
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (var name : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(name.getAsString())).onInitialize();
        for (var name : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(name.getAsString())).onInitializeClient();
    }

    public static void join() {
        ClientPlayConnectionEvents.JOIN.listeners.forEach(listener -> listener.onPlayReady(null, null, null));
    }

    public static void tick() {
        ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(null));
    }

    private static JsonObject read(String resource) {
        return new JsonParser().parse(new InputStreamReader(KnotClient.class.getResourceAsStream("/" + resource))).getAsJsonObject();
    }

    private static Object create(String name) throws Exception {
        return Class.forName(name).getDeclaredConstructor().newInstance();
    }
}
