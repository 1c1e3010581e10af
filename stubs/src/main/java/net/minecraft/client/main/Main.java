// Stand-in for Minecraft's client main: the host example. It loads the mod as Forge does, starts an integrated
// server with one overworld and the player Dev (an operator), logs Dev in, then runs one command a line from a file
// or standard input and prints what each produced (see README.md for the commands).
package net.minecraft.client.main;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import io.netty.buffer.Unpooled;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class Main {
	private static boolean loaded;
	public final MinecraftServer server;
	public final ServerLevel level;
	public final ServerPlayer player;
	private final Map<String, Entity> named = new LinkedHashMap<>();
	private int spawnCount;

	public static void main(String[] args) throws IOException {
		Main game = start();
		// Minecraft's Main reads its arguments as launch options; here the first is only a file of
		// commands.
		InputStream input = args.length > 0 ? new FileInputStream(args[0]) : System.in;
		BufferedReader reader = new BufferedReader(new InputStreamReader(input, StandardCharsets.UTF_8));
		for (String line; (line = reader.readLine()) != null;) {
			if (line.isBlank() || line.startsWith("#"))
				continue;
			System.out.println("> " + line);
			System.out.print(game.exec(line));
		}
	}

	/** Loads the mod once, then makes a new world and logs Dev in. */
	public static Main start() {
		String loading = capture(Main::loadMods);
		Main game = new Main();
		System.out.print(loading);
		return game;
	}

	private Main() {
		NetworkRegistry.clear();
		Minecraft minecraft = Minecraft.m_91087_();
		minecraft.m_91152_(null);
		server = new MinecraftServer(0);
		level = server.m_129880_(Level.f_46428_);
		UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:Dev").getBytes(StandardCharsets.UTF_8));
		player = new ServerPlayer(level, "Dev", uuid);
		player.permissionLevel = 4;
		level.m_7967_(player);
		server.m_6846_().m_11314_().add(player);
		minecraft.singleplayerServer = server;
		minecraft.f_91073_ = new ClientLevel(0);
		minecraft.f_91074_ = new LocalPlayer(minecraft.f_91073_, "Dev", uuid);
		minecraft.f_91074_.permissionLevel = 4;
		named.put("Dev", player);
		logIn();
	}

	private void logIn() {
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		NetworkRegistry.deliverAll();
	}

	/** Runs one command line and returns what it printed. */
	public String exec(String line) {
		return capture(() -> {
			Screen before = Minecraft.m_91087_().f_91080_;
			try {
				run(line.trim().split("\\s+"), line.trim());
				NetworkRegistry.deliverAll();
			} catch (IllegalArgumentException e) {
				System.out.println("Error: " + e.getMessage());
			}
			Screen after = Minecraft.m_91087_().f_91080_;
			if (after != before)
				System.out.println("screen: " + (after == null ? "none" : after.getClass().getSimpleName()));
		});
	}

	private static String capture(Runnable work) {
		PrintStream original = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
		try {
			work.run();
		} finally {
			System.setOut(original);
		}
		return buffer.toString(StandardCharsets.UTF_8);
	}

	private void run(String[] a, String line) {
		Minecraft minecraft = Minecraft.m_91087_();
		Screen screen = minecraft.f_91080_;
		switch (a[0]) {
			case "open" -> open(arg(a, 1), a.length >= 5 ? pos(a, 2) : BlockPos.m_274561_(player.m_20185_(), player.m_20186_(), player.m_20189_()));
			case "render" -> {
				GuiGraphics graphics = new GuiGraphics();
				screenOf(screen).m_88315_(graphics, -1, -1, 0);
				graphics.calls.forEach(System.out::println);
			}
			case "click" -> {
				boolean handled = screenOf(screen).m_6375_(num(a, 1), num(a, 2), 0);
				System.out.println(handled ? "clicked " + a[1] + "," + a[2] : "nothing to click at " + a[1] + "," + a[2]);
			}
			case "key" -> System.out.println(screenOf(screen).m_7933_((int) num(a, 1), 0, 0) ? "key " + a[1] + " handled" : "key " + a[1] + " not handled");
			case "type" -> {
				String text = line.length() > 5 ? line.substring(5) : "";
				int taken = 0;
				for (char c : text.toCharArray())
					taken += screenOf(screen).m_5534_(c, 0) ? 1 : 0;
				System.out.println("typed " + taken + " of " + text.length() + " characters");
			}
			case "close" -> screenOf(screen).m_7379_();
			case "tick" -> {
				int n = a.length > 1 ? (int) num(a, 1) : 1;
				for (int i = 0; i < n; i++) {
					// Only server tick events are posted; no client, level or player tick events
					// fire, unlike the game's own tick.
					MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
					MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
					if (minecraft.f_91080_ != null)
						minecraft.f_91080_.m_86600_();
					NetworkRegistry.deliverAll();
				}
				System.out.println("ticked " + n);
			}
			case "hud" -> {
				GuiGraphics graphics = new GuiGraphics();
				MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Pre(minecraft.m_91268_(), graphics));
				graphics.calls.forEach(System.out::println);
				if (graphics.calls.isEmpty())
					System.out.println("(nothing drawn)");
			}
			case "spawn" -> spawn(a);
			case "target" -> {
				if (!(entity(arg(a, 1)) instanceof Mob mob))
					throw new IllegalArgumentException(a[1] + " is not a mob");
				if (!(entity(arg(a, 2)) instanceof LivingEntity target))
					throw new IllegalArgumentException(a[2] + " is not a living entity");
				mob.m_6710_(target);
				System.out.println(a[1] + " target: " + (mob.m_5448_() == null ? "none" : mob.m_5448_().m_7755_().getString()));
			}
			case "kill" -> kill(a);
			case "setblock" -> setblock(a);
			case "block" -> {
				BlockPos pos = pos(a, 1);
				System.out.println(describe(pos));
			}
			case "randomtick" -> {
				BlockPos pos = pos(a, 1);
				BlockState state = level.m_8055_(pos);
				state.m_222967_(level, pos, level.m_213780_());
				System.out.println("random tick of " + state + " at " + pos);
			}
			case "hold" -> {
				ItemStack stack = item(arg(a, 1), a, 2);
				player.m_8061_(EquipmentSlot.MAINHAND, stack);
				minecraft.f_91074_.m_8061_(EquipmentSlot.MAINHAND, stack.m_41777_());
				System.out.println("Dev holds " + stack);
			}
			case "equip" -> {
				if (!(entity(arg(a, 1)) instanceof LivingEntity living))
					throw new IllegalArgumentException(a[1] + " is not a living entity");
				EquipmentSlot slot;
				try {
					slot = EquipmentSlot.valueOf(arg(a, 2).toUpperCase());
				} catch (IllegalArgumentException e) {
					throw new IllegalArgumentException("Unknown slot: " + a[2]);
				}
				ItemStack stack = item(arg(a, 3), a, 4);
				living.m_8061_(slot, stack);
				System.out.println(a[1] + " " + slot.name().toLowerCase() + ": " + stack);
			}
			case "inv" -> {
				Inventory inventory = player.m_150109_();
				boolean any = false;
				for (int i = 0; i < inventory.f_35974_.size(); i++) {
					if (!inventory.f_35974_.get(i).m_41619_()) {
						System.out.println("slot " + i + ": " + inventory.f_35974_.get(i));
						any = true;
					}
				}
				if (!any)
					System.out.println("(inventory empty)");
			}
			case "load" -> load(Path.of(arg(a, 1)));
			case "save" -> save(Path.of(arg(a, 1)));
			default -> throw new IllegalArgumentException("Unknown command: " + a[0]);
		}
	}

	private void open(String id, BlockPos pos) {
		MenuType<?> type = ForgeRegistries.MENU_TYPES.getValue(new ResourceLocation(id));
		if (type == null)
			throw new IllegalArgumentException("Unknown menu: " + id);
		NetworkHooks.openScreen(player, new MenuProvider() {
			@Override
			public Component m_5446_() {
				return Component.m_237113_(id);
			}

			@Override
			public AbstractContainerMenu m_7208_(int containerId, Inventory inventory, Player player) {
				return type.create(containerId, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos));
			}
		}, pos);
		System.out.println("opened " + id + " at " + pos);
	}

	private void spawn(String[] a) {
		String name = arg(a, 1);
		EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(arg(a, 2)));
		if (type == null || type == EntityType.f_20532_)
			throw new IllegalArgumentException("Unknown entity type: " + a[2]);
		if (named.containsKey(name))
			throw new IllegalArgumentException("There is already an entity named " + name);
		Entity entity = type.m_20615_(level);
		entity.m_6034_(num(a, 3), num(a, 4), num(a, 5));
		entity.m_6593_(Component.m_237113_(name));
		String owned = "";
		if (a.length > 6) {
			if (!a[6].equals("owner") || !(entity(arg(a, 7)) instanceof Player owner))
				throw new IllegalArgumentException("Usage: spawn <name> <entity id> <x> <y> <z> [owner <player>]");
			if (!(entity instanceof TamableAnimal tamable))
				throw new IllegalArgumentException(a[2] + " cannot be tamed");
			tamable.m_21828_(owner);
			owned = " owned by " + a[7];
		}
		level.m_7967_(entity);
		named.put(name, entity);
		System.out.println("spawned " + name + " (" + type.getId() + ") at " + a[3] + " " + a[4] + " " + a[5] + owned + ", uuid " + entity.m_20149_());
	}

	private void kill(String[] a) {
		if (!(entity(arg(a, 1)) instanceof LivingEntity victim))
			throw new IllegalArgumentException(a[1] + " is not a living entity");
		Entity killer = null;
		if (a.length > 2) {
			if (!a[2].equals("by"))
				throw new IllegalArgumentException("Usage: kill <entity> [by <entity>]");
			killer = entity(arg(a, 3));
		}
		List<Entity> before = level.entities();
		// The event is posted directly, so unlike a real death it brings no damage or drops, and
		// cancelling it does not stop the removal below.
		MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(victim, new DamageSource(killer)));
		if (victim != player) {
			level.removeEntity(victim);
			named.values().remove(victim);
		}
		System.out.println(a[1] + " died" + (killer == null ? "" : ", killed by " + a[3]));
		boolean any = false;
		for (Entity e : level.entities()) {
			if (before.contains(e))
				continue;
			String name = e.m_6095_().getId().m_135815_() + (++spawnCount);
			named.put(name, e);
			LivingEntity owner = e instanceof TamableAnimal t ? t.m_269323_() : null;
			System.out.println("spawned " + name + " (" + e.m_6095_().getId() + ")" + (owner == null ? "" : " owned by " + owner.m_7755_().getString()));
			any = true;
		}
		if (!any)
			System.out.println("nothing spawned");
	}

	private void setblock(String[] a) {
		BlockPos pos = pos(a, 1);
		Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(arg(a, 4)));
		if (block == null)
			throw new IllegalArgumentException("Unknown block: " + a[4]);
		level.m_7731_(pos, block.m_49966_(), 3);
		BlockEntity blockEntity = level.m_7702_(pos);
		for (int i = 5; i < a.length; i++) {
			String[] kv = keyValue(a[i]);
			if (blockEntity == null)
				throw new IllegalArgumentException(a[4] + " has no block entity to hold " + kv[0]);
			blockEntity.getPersistentData().m_128359_(kv[0], kv[1]);
		}
		System.out.println("set " + describe(pos));
	}

	private String describe(BlockPos pos) {
		BlockEntity blockEntity = level.m_7702_(pos);
		return pos + " " + level.m_8055_(pos) + (blockEntity == null ? "" : " " + blockEntity.getPersistentData());
	}

	private ItemStack item(String id, String[] a, int from) {
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
		if (item == null || item == Items.f_41852_)
			throw new IllegalArgumentException("Unknown item: " + id);
		ItemStack stack = new ItemStack(item);
		for (int i = from; i < a.length; i++) {
			String[] kv = keyValue(a[i]);
			stack.m_41784_().m_128359_(kv[0], kv[1]);
		}
		return stack;
	}

	private void load(Path file) {
		JsonObject json;
		try {
			json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
		} catch (IOException | RuntimeException e) {
			throw new IllegalArgumentException("Cannot read " + file + ": " + e.getMessage());
		}
		if (json.has("player"))
			player.deserializeCaps(toTag(json.getAsJsonObject("player")));
		if (json.has("world"))
			level.m_8895_().load(toTag(json.getAsJsonObject("world")));
		System.out.println("loaded " + file);
		logIn();
	}

	private void save(Path file) {
		JsonObject json = new JsonObject();
		json.add("player", toJson(player.serializeCaps()));
		json.add("world", toJson(level.m_8895_().save()));
		try {
			Files.writeString(file, new GsonBuilder().setPrettyPrinting().create().toJson(json));
		} catch (IOException e) {
			throw new IllegalArgumentException("Cannot write " + file + ": " + e.getMessage());
		}
		System.out.println("saved " + file);
	}

	private static CompoundTag toTag(JsonObject json) {
		CompoundTag tag = new CompoundTag();
		for (Map.Entry<String, JsonElement> e : json.entrySet()) {
			JsonElement v = e.getValue();
			if (v.isJsonObject())
				tag.m_128365_(e.getKey(), toTag(v.getAsJsonObject()));
			else if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isBoolean())
				tag.m_128379_(e.getKey(), v.getAsBoolean());
			else if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber())
				tag.m_128347_(e.getKey(), v.getAsDouble());
			else if (v.isJsonPrimitive())
				tag.m_128359_(e.getKey(), v.getAsString());
		}
		return tag;
	}

	private static JsonObject toJson(CompoundTag tag) {
		JsonObject json = new JsonObject();
		for (String key : tag.m_128431_()) {
			Object v = tag.getRaw(key);
			if (v instanceof CompoundTag c)
				json.add(key, toJson(c));
			else if (v instanceof Byte b)
				json.addProperty(key, b != 0);
			else if (v instanceof Number n)
				json.addProperty(key, n);
			else
				json.addProperty(key, String.valueOf(v));
		}
		return json;
	}

	private Entity entity(String name) {
		Entity entity = named.get(name);
		if (entity == null)
			throw new IllegalArgumentException("No entity named " + name);
		return entity;
	}

	private static Screen screenOf(Screen screen) {
		if (screen == null)
			throw new IllegalArgumentException("No screen is open");
		return screen;
	}

	private static String arg(String[] a, int i) {
		if (i >= a.length)
			throw new IllegalArgumentException("Missing argument " + i + " of " + a[0]);
		return a[i];
	}

	private static double num(String[] a, int i) {
		try {
			return Double.parseDouble(arg(a, i));
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException("Not a number: " + a[i]);
		}
	}

	private static BlockPos pos(String[] a, int i) {
		return BlockPos.m_274561_(num(a, i), num(a, i + 1), num(a, i + 2));
	}

	private static String[] keyValue(String s) {
		int eq = s.indexOf('=');
		if (eq <= 0)
			throw new IllegalArgumentException("Expected key=value: " + s);
		return new String[]{s.substring(0, eq), s.substring(eq + 1)};
	}

	/** What FML does at start: vanilla first, then the mod's class, its subscribers, registries and setup. */
	private static synchronized void loadMods() {
		if (loaded)
			return;
		loaded = true;
		Stream.of(Blocks.f_50016_, Items.f_41852_, EntityType.f_20532_).count();
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		List<Class<?>> classes = modClasses();
		try {
			for (Class<?> c : classes)
				if (c.isAnnotationPresent(Mod.class)) {
					c.getDeclaredConstructor().newInstance();
					System.out.println("Loaded mod " + c.getAnnotation(Mod.class).value());
				}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		for (Class<?> c : classes) {
			// FML skips subscribers whose side or mod id does not match; this stub registers every
			// annotated class on its bus.
			Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
			if (subscriber != null)
				(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
		}
		// FML posts RegisterEvent for every registry; this stub covers only these five.
		for (var registry : Arrays.asList(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.ENTITY_TYPES, ForgeRegistries.BLOCK_ENTITY_TYPES, ForgeRegistries.MENU_TYPES))
			modBus.post(new RegisterEvent(registry));
		modBus.post(new RegisterCapabilitiesEvent());
		modBus.post(new FMLCommonSetupEvent());
		// FML goes on to post InterModEnqueueEvent, InterModProcessEvent and FMLLoadCompleteEvent;
		// this stub stops here.
		modBus.post(new FMLClientSetupEvent());
	}

	/** The classes beside each META-INF/mods.toml, as FML's scan finds them; the stand-in's own are not the mod's. */
	private static List<Class<?>> modClasses() {
		List<Class<?>> classes = new ArrayList<>();
		try {
			Enumeration<URL> tomls = Main.class.getClassLoader().getResources("META-INF/mods.toml");
			while (tomls.hasMoreElements()) {
				Path root = Path.of(tomls.nextElement().toURI()).getParent().getParent();
				try (Stream<Path> files = Files.walk(root)) {
					for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
						String name = root.relativize(file).toString().replace('\\', '/').replace('/', '.').replaceAll("\\.class$", "");
						if (!name.startsWith("net.minecraft") && !name.startsWith("com.mojang"))
							classes.add(Class.forName(name, false, Main.class.getClassLoader()));
					}
				}
			}
		} catch (IOException | URISyntaxException | ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
		return classes;
	}
}
