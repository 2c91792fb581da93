// Stand-in for Fabric Loader's client start.
package net.fabricmc.loader.impl.launch.knot;

import com.google.gson.*;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.*;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.*;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.*;
import net.spell_engine.api.spell.container.*;
import net.spell_engine.internals.container.SpellAssignments;
import org.spongepowered.asm.mixin.injection.Inject;

public final class KnotClient {
    public static final Map<String, List<Method>> INJECTIONS = new HashMap<>();

    public static void main(String[] args) throws Exception {
        launch();
        for (String id : args) {
            Identifier item = Identifier.parse(id);
            SpellAssignments.containers.put(item, new SpellContainer());
            System.out.println(id + " container: " + SpellContainerHelper.containerFromItemStack(new ItemStack(new Item(item), 1)));
        }
        join();
        tick();
        System.out.println("Sent to server: " + ClientPlayNetworking.TO_SERVER);
        System.out.println("Assignments left: " + SpellAssignments.containers.keySet());
    }

    public static void launch() throws Exception {
        JsonObject mod = read("fabric.mod.json");
        for (var config : mod.getAsJsonArray("mixins")) {
            JsonObject mixins = read(config.getAsString());
            for (var name : mixins.getAsJsonArray("client")) {
                for (Method method : Class.forName(mixins.get("package").getAsString() + "." + name.getAsString()).getDeclaredMethods()) {
                    Inject inject = method.getAnnotation(Inject.class);
                    if (inject == null) continue;
                    method.setAccessible(true);
                    for (String target : inject.method()) INJECTIONS.computeIfAbsent(target, key -> new ArrayList<>()).add(method);
                }
            }
        }
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (var name : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(name.getAsString())).onInitialize();
        for (var name : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(name.getAsString())).onInitializeClient();
    }

    public static void join() {
        // Listeners get a null handler, sender and client here, where Fabric API passes live
        // objects.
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
