/*
 * Keeps two sets of mod state and mirrors them to clients: world-wide values in MapVariables,
 * stored as saved data, and per-player values in PlayerVariables, attached to each Player as a
 * capability. Both serialize to a CompoundTag keyed by field name, and the sync messages send that
 * tag. Server code changes a value, then calls syncData or syncPlayerVariables, and the client
 * handler overwrites MapVariables.clientSide or the local player's capability. Logging in pushes
 * both sets to the joining player, and cloning a player copies the per-player values to the new
 * entity.
 */
package mc.sayda.creraces.network;

import java.util.function.Supplier;

import mc.sayda.creraces.CreracesMod;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CreracesModVariables {
	/**
	 * Runs on the mod bus at common setup and hands both sync messages, each with its encoder,
	 * decoder and handler, to CreracesMod.addNetworkMessage.
	 */
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		CreracesMod.addNetworkMessage(SavedDataSyncMessage.class, SavedDataSyncMessage::buffer, SavedDataSyncMessage::new, SavedDataSyncMessage::handler);
		CreracesMod.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler);
	}

	@SubscribeEvent
	public static void init(RegisterCapabilitiesEvent event) {
		// Registers PlayerVariables as a capability type, the type that
		// PLAYER_VARIABLES_CAPABILITY refers to.
		event.register(PlayerVariables.class);
	}

	/**
	 * Without a bus argument this nested class listens on the Forge event bus, where player events
	 * are posted, unlike the outer class, which is on the mod bus.
	 */
	@Mod.EventBusSubscriber
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
			// Acts only when m_5776_ of the player's level is false; the player is then cast to
			// ServerPlayer so the map-data message is addressed to that player alone.
			if (!event.getEntity().m_9236_().m_5776_()) {
				((PlayerVariables) event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables())).syncPlayerVariables(event.getEntity());
				// MapVariables.get on this level returns the saved data, which is sent along with
				// the player's own values.
				MapVariables mapdata = MapVariables.get(event.getEntity().m_9236_());
				CreracesMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()), new SavedDataSyncMessage(mapdata));
			}
		}

		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event) {
			// If a player has no capability, orElse supplies a fresh PlayerVariables that belongs
			// to no entity, so values read into it are not kept.
			PlayerVariables original = ((PlayerVariables) event.getOriginal().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()));
			PlayerVariables clone = ((PlayerVariables) event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()));
			// Copies by an NBT round trip rather than sharing the object: every field is written
			// from the old entity's values and read into the new one.
			clone.readNBT(original.writeNBT());
		}
	}

	/**
	 * Wraps a MapVariables for sending; on the wire it is just the tag produced by m_7176_.
	 */
	public static class SavedDataSyncMessage {
		private final MapVariables data;

		public SavedDataSyncMessage(FriendlyByteBuf buffer) {
			// Decoding builds a new MapVariables from the tag read off the buffer, separate from
			// the sender's instance.
			this.data = MapVariables.load(buffer.m_130260_());
		}

		public SavedDataSyncMessage(MapVariables data) {
			this.data = data;
		}

		public static void buffer(SavedDataSyncMessage message, FriendlyByteBuf buffer) {
			buffer.m_130079_(message.data.m_7176_(new CompoundTag()));
		}

		public static void handler(SavedDataSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				// Only the receiving client stores the data, replacing clientSide with the decoded
				// object as a whole.
				if (!context.getDirection().getReceptionSide().isServer())
					MapVariables.clientSide = message.data;
			});
			context.setPacketHandled(true);
		}
	}

	/**
	 * World-wide values kept as SavedData under DATA_NAME; the field defaults apply until a stored
	 * tag is read.
	 */
	public static class MapVariables extends SavedData {
		public static final String DATA_NAME = "creraces_mapvars";
		public String RatKing = "None";
		public double TotalPockets = 0;
		public double TotalGates = 0;
		public boolean AllowA1 = true;
		public boolean AllowA2 = true;
		public double WorldState = 0;
		public boolean UseCustomRaces = false;

		/**
		 * Factory used both when stored data is loaded and when a sync message is decoded.
		 */
		public static MapVariables load(CompoundTag tag) {
			MapVariables data = new MapVariables();
			data.read(tag);
			return data;
		}

		/**
		 * Keys and value types must match m_7176_ one for one; a field added to only one of the
		 * two is lost on save or sync.
		 */
		public void read(CompoundTag nbt) {
			RatKing = nbt.m_128461_("RatKing");
			TotalPockets = nbt.m_128459_("TotalPockets");
			TotalGates = nbt.m_128459_("TotalGates");
			AllowA1 = nbt.m_128471_("AllowA1");
			AllowA2 = nbt.m_128471_("AllowA2");
			WorldState = nbt.m_128459_("WorldState");
			UseCustomRaces = nbt.m_128471_("UseCustomRaces");
		}

		@Override
		public CompoundTag m_7176_(CompoundTag nbt) {
			nbt.m_128359_("RatKing", RatKing);
			nbt.m_128347_("TotalPockets", TotalPockets);
			nbt.m_128347_("TotalGates", TotalGates);
			nbt.m_128379_("AllowA1", AllowA1);
			nbt.m_128379_("AllowA2", AllowA2);
			nbt.m_128347_("WorldState", WorldState);
			nbt.m_128379_("UseCustomRaces", UseCustomRaces);
			return nbt;
		}

		/**
		 * Call this after changing any field. m_77762_ runs first on this object; then, only when
		 * world is a Level and its m_5776_ is false, the whole object is sent to all players.
		 */
		public void syncData(LevelAccessor world) {
			this.m_77762_();
			if (world instanceof Level && !world.m_5776_())
				CreracesMod.PACKET_HANDLER.send(PacketDistributor.ALL.noArg(), new SavedDataSyncMessage(this));
		}

		/**
		 * The copy that clients read; it starts at the defaults and is replaced by each
		 * SavedDataSyncMessage received.
		 */
		static MapVariables clientSide = new MapVariables();

		/**
		 * On a server-side accessor, the data is looked up by DATA_NAME in the storage of the
		 * level given by Level.f_46428_, not in world itself. load and the no-argument constructor
		 * are passed as the two ways to produce it. Any other accessor gets clientSide.
		 */
		public static MapVariables get(LevelAccessor world) {
			if (world instanceof ServerLevelAccessor serverLevelAcc) {
				return serverLevelAcc.m_6018_().m_7654_().m_129880_(Level.f_46428_).m_8895_().m_164861_(e -> MapVariables.load(e), MapVariables::new, DATA_NAME);
			} else {
				return clientSide;
			}
		}
	}

	/**
	 * Handle for the per-player capability, used by every getCapability call in this file.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	/**
	 * Owns one PlayerVariables per entity and exposes it as a capability; as an
	 * ICapabilitySerializable it also saves and loads that object with the entity.
	 */
	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilitySerializable<Tag> {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// Attached only to Player entities, under the id creraces:player_variables.
			if (event.getObject() instanceof Player)
				event.addCapability(new ResourceLocation("creraces", "player_variables"), new PlayerVariablesProvider());
		}

		private final PlayerVariables playerVariables = new PlayerVariables();
		/**
		 * The LazyOptional wraps the same playerVariables object, so every lookup on this entity
		 * sees one shared instance.
		 */
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// Ignores side; any other capability gets an empty optional, which is what makes
			// callers fall back to orElse.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}

		@Override
		public Tag serializeNBT() {
			// Saving and loading delegate to the same writeNBT and readNBT pair used for network
			// sync.
			return playerVariables.writeNBT();
		}

		@Override
		public void deserializeNBT(Tag nbt) {
			playerVariables.readNBT(nbt);
		}
	}

	/**
	 * Per-player values, each defaulting to zero, false or an empty string until read from a tag.
	 */
	public static class PlayerVariables {
		public double IsRace = 0;
		public double ResourceBar = 0;
		public double Grit = 0;
		public double Rage = 0;
		public double Energy = 0;
		public double Mana = 0;
		public double AP = 0;
		public boolean ShowCDOverlay = false;
		public double PassiveCooldown = 0;
		public double PCD = 0;
		public double dx = 0;
		public double dy = 0;
		public double dz = 0;
		public double AD = 0;
		public double AH = 0;
		public double AT = 0;
		public double CR = 0;
		public double HP = 0;
		public double Coins = 0;
		public double Dim = 0;
		public boolean HasRace = false;
		public boolean HasSubRace = false;
		public double px = 0;
		public double py = 0;
		public double pz = 0;
		public boolean RaceAToggle = false;
		public double RaceRanking = 0;
		public double Faction = 0;
		public double Karma = 0;
		public double ItemStacks = 0;
		public String RaceString = "";
		public double SkillPoints = 0;
		public boolean RaceOverlays = false;
		public double PassiveStacks = 0;
		public boolean RaceAKeep = false;
		public double A1CD = 0;
		public double A2CD = 0;
		public double SkillLevel = 0;
		public double RaceStyle = 0;
		public boolean HasPocket = false;
		public double Soul = 0;
		public double SkillSelect = 0;
		public double PocketSize = 0;
		public double TrailState = 0;
		public double Trail = 0;
		public double ButtonPos = 0;
		public boolean UseHints = false;
		public String HumanCheck = "";
		public boolean RaceUpdate = false;
		public boolean AbilitySwitching = false;
		public double FullSkillPoints = 0;
		public double Skill1Level = 0;
		public double Skill2Level = 0;
		public double Skill3Level = 0;
		public double Skill4Level = 0;
		public boolean SecretNumpad = false;

		/**
		 * Sends only to the owning ServerPlayer; for any other entity, such as a client-side
		 * player, nothing is sent.
		 */
		public void syncPlayerVariables(Entity entity) {
			if (entity instanceof ServerPlayer serverPlayer)
				CreracesMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}

		/**
		 * Each field goes under a key equal to its own name, and readNBT must use the same keys
		 * and types.
		 */
		public Tag writeNBT() {
			CompoundTag nbt = new CompoundTag();
			nbt.m_128347_("IsRace", IsRace);
			nbt.m_128347_("ResourceBar", ResourceBar);
			nbt.m_128347_("Grit", Grit);
			nbt.m_128347_("Rage", Rage);
			nbt.m_128347_("Energy", Energy);
			nbt.m_128347_("Mana", Mana);
			nbt.m_128347_("AP", AP);
			nbt.m_128379_("ShowCDOverlay", ShowCDOverlay);
			nbt.m_128347_("PassiveCooldown", PassiveCooldown);
			nbt.m_128347_("PCD", PCD);
			nbt.m_128347_("dx", dx);
			nbt.m_128347_("dy", dy);
			nbt.m_128347_("dz", dz);
			nbt.m_128347_("AD", AD);
			nbt.m_128347_("AH", AH);
			nbt.m_128347_("AT", AT);
			nbt.m_128347_("CR", CR);
			nbt.m_128347_("HP", HP);
			nbt.m_128347_("Coins", Coins);
			nbt.m_128347_("Dim", Dim);
			nbt.m_128379_("HasRace", HasRace);
			nbt.m_128379_("HasSubRace", HasSubRace);
			nbt.m_128347_("px", px);
			nbt.m_128347_("py", py);
			nbt.m_128347_("pz", pz);
			nbt.m_128379_("RaceAToggle", RaceAToggle);
			nbt.m_128347_("RaceRanking", RaceRanking);
			nbt.m_128347_("Faction", Faction);
			nbt.m_128347_("Karma", Karma);
			nbt.m_128347_("ItemStacks", ItemStacks);
			nbt.m_128359_("RaceString", RaceString);
			nbt.m_128347_("SkillPoints", SkillPoints);
			nbt.m_128379_("RaceOverlays", RaceOverlays);
			nbt.m_128347_("PassiveStacks", PassiveStacks);
			nbt.m_128379_("RaceAKeep", RaceAKeep);
			nbt.m_128347_("A1CD", A1CD);
			nbt.m_128347_("A2CD", A2CD);
			nbt.m_128347_("SkillLevel", SkillLevel);
			nbt.m_128347_("RaceStyle", RaceStyle);
			nbt.m_128379_("HasPocket", HasPocket);
			nbt.m_128347_("Soul", Soul);
			nbt.m_128347_("SkillSelect", SkillSelect);
			nbt.m_128347_("PocketSize", PocketSize);
			nbt.m_128347_("TrailState", TrailState);
			nbt.m_128347_("Trail", Trail);
			nbt.m_128347_("ButtonPos", ButtonPos);
			nbt.m_128379_("UseHints", UseHints);
			nbt.m_128359_("HumanCheck", HumanCheck);
			nbt.m_128379_("RaceUpdate", RaceUpdate);
			nbt.m_128379_("AbilitySwitching", AbilitySwitching);
			nbt.m_128347_("FullSkillPoints", FullSkillPoints);
			nbt.m_128347_("Skill1Level", Skill1Level);
			nbt.m_128347_("Skill2Level", Skill2Level);
			nbt.m_128347_("Skill3Level", Skill3Level);
			nbt.m_128347_("Skill4Level", Skill4Level);
			nbt.m_128379_("SecretNumpad", SecretNumpad);
			return nbt;
		}

		/**
		 * Casts without a check, so any Tag that is not a CompoundTag throws ClassCastException.
		 */
		public void readNBT(Tag Tag) {
			CompoundTag nbt = (CompoundTag) Tag;
			IsRace = nbt.m_128459_("IsRace");
			ResourceBar = nbt.m_128459_("ResourceBar");
			Grit = nbt.m_128459_("Grit");
			Rage = nbt.m_128459_("Rage");
			Energy = nbt.m_128459_("Energy");
			Mana = nbt.m_128459_("Mana");
			AP = nbt.m_128459_("AP");
			ShowCDOverlay = nbt.m_128471_("ShowCDOverlay");
			PassiveCooldown = nbt.m_128459_("PassiveCooldown");
			PCD = nbt.m_128459_("PCD");
			dx = nbt.m_128459_("dx");
			dy = nbt.m_128459_("dy");
			dz = nbt.m_128459_("dz");
			AD = nbt.m_128459_("AD");
			AH = nbt.m_128459_("AH");
			AT = nbt.m_128459_("AT");
			CR = nbt.m_128459_("CR");
			HP = nbt.m_128459_("HP");
			Coins = nbt.m_128459_("Coins");
			Dim = nbt.m_128459_("Dim");
			HasRace = nbt.m_128471_("HasRace");
			HasSubRace = nbt.m_128471_("HasSubRace");
			px = nbt.m_128459_("px");
			py = nbt.m_128459_("py");
			pz = nbt.m_128459_("pz");
			RaceAToggle = nbt.m_128471_("RaceAToggle");
			RaceRanking = nbt.m_128459_("RaceRanking");
			Faction = nbt.m_128459_("Faction");
			Karma = nbt.m_128459_("Karma");
			ItemStacks = nbt.m_128459_("ItemStacks");
			RaceString = nbt.m_128461_("RaceString");
			SkillPoints = nbt.m_128459_("SkillPoints");
			RaceOverlays = nbt.m_128471_("RaceOverlays");
			PassiveStacks = nbt.m_128459_("PassiveStacks");
			RaceAKeep = nbt.m_128471_("RaceAKeep");
			A1CD = nbt.m_128459_("A1CD");
			A2CD = nbt.m_128459_("A2CD");
			SkillLevel = nbt.m_128459_("SkillLevel");
			RaceStyle = nbt.m_128459_("RaceStyle");
			HasPocket = nbt.m_128471_("HasPocket");
			Soul = nbt.m_128459_("Soul");
			SkillSelect = nbt.m_128459_("SkillSelect");
			PocketSize = nbt.m_128459_("PocketSize");
			TrailState = nbt.m_128459_("TrailState");
			Trail = nbt.m_128459_("Trail");
			ButtonPos = nbt.m_128459_("ButtonPos");
			UseHints = nbt.m_128471_("UseHints");
			HumanCheck = nbt.m_128461_("HumanCheck");
			RaceUpdate = nbt.m_128471_("RaceUpdate");
			AbilitySwitching = nbt.m_128471_("AbilitySwitching");
			FullSkillPoints = nbt.m_128459_("FullSkillPoints");
			Skill1Level = nbt.m_128459_("Skill1Level");
			Skill2Level = nbt.m_128459_("Skill2Level");
			Skill3Level = nbt.m_128459_("Skill3Level");
			Skill4Level = nbt.m_128459_("Skill4Level");
			SecretNumpad = nbt.m_128471_("SecretNumpad");
		}
	}

	public static class PlayerVariablesSyncMessage {
		private final PlayerVariables data;

		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			// Decoding fills a fresh PlayerVariables, which the handler later copies from.
			this.data = new PlayerVariables();
			this.data.readNBT(buffer.m_130260_());
		}

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.data = data;
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			// The cast holds because writeNBT always builds a CompoundTag.
			buffer.m_130079_((CompoundTag) message.data.writeNBT());
		}

		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				// On the client, the decoded values are copied field by field into the capability
				// of Minecraft.m_91087_().f_91074_ through another NBT round trip, so the
				// capability object itself stays the same.
				if (!context.getDirection().getReceptionSide().isServer())
					((PlayerVariables) Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables())).readNBT(message.data.writeNBT());
			});
			context.setPacketHandled(true);
		}
	}
}
