// Stand-in for Minecraft's Entity (its UUID drawn from the level's random), with Forge's persistent data and capabilities (gathered from
// AttachCapabilitiesEvent when the entity is made).
package net.minecraft.world.entity;

import java.util.Map;
import java.util.UUID;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class Entity implements ICapabilityProvider {
	private final EntityType<?> type;
	private Level level;
	private UUID uuid;
	private double x, y, z;
	private float yRot, xRot;
	private boolean invulnerable;
	private Component customName;
	private final CompoundTag persistentData = new CompoundTag();
	private final Map<ResourceLocation, ICapabilityProvider> capabilities;

	protected Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		// drawn from the level's seeded random, so a replayed session names its entities the same
		this.uuid = new UUID(level.m_213780_().m_188505_(), level.m_213780_().m_188505_());
		AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(this);
		MinecraftForge.EVENT_BUS.post(event);
		this.capabilities = event.capabilities;
	}

	public Level m_9236_() {
		return level;
	}

	public EntityType<?> m_6095_() {
		return type;
	}

	public UUID m_20148_() {
		return uuid;
	}

	public void m_20084_(UUID uuid) {
		this.uuid = uuid;
	}

	public String m_20149_() {
		return uuid.toString();
	}

	public double m_20185_() {
		return x;
	}

	public double m_20186_() {
		return y;
	}

	public double m_20189_() {
		return z;
	}

	public Vec3 m_20182_() {
		return new Vec3(x, y, z);
	}

	public void m_6034_(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void m_6021_(double x, double y, double z) {
		m_6034_(x, y, z);
	}

	public float m_146908_() {
		return yRot;
	}

	public void m_146922_(float yRot) {
		this.yRot = yRot;
	}

	public float m_146909_() {
		return xRot;
	}

	public void m_146926_(float xRot) {
		this.xRot = xRot;
	}

	public void m_20331_(boolean invulnerable) {
		this.invulnerable = invulnerable;
	}

	public void m_6593_(Component name) {
		this.customName = name;
	}

	public Component m_7755_() {
		return customName != null ? customName : Component.m_237115_("entity." + type.getId().m_135827_() + "." + type.getId().m_135815_());
	}

	public Component m_5446_() {
		// The plain name is used here; the real display name adds team formatting and hover text.
		return m_7755_();
	}

	public CompoundTag getPersistentData() {
		return persistentData;
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		for (ICapabilityProvider provider : capabilities.values()) {
			LazyOptional<T> found = provider.getCapability(cap, side);
			if (found.isPresent())
				return found;
		}
		return LazyOptional.empty();
	}

	/** The saved form of the entity's capabilities, merged into one tag. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public CompoundTag serializeCaps() {
		CompoundTag all = new CompoundTag();
		// All providers' keys are merged flat here; the real dispatcher nests each provider's tag
		// under its capability id.
		for (ICapabilityProvider provider : capabilities.values())
			if (provider instanceof ICapabilitySerializable s && s.serializeNBT() instanceof CompoundTag tag)
				for (String key : tag.m_128431_())
					all.putRaw(key, tag.getRaw(key));
		return all;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public void deserializeCaps(CompoundTag tag) {
		// Every provider gets the whole tag here, not its own nested part as in the real
		// dispatcher.
		for (ICapabilityProvider provider : capabilities.values())
			if (provider instanceof ICapabilitySerializable s)
				s.deserializeNBT(tag);
	}

	@Override
	public String toString() {
		return m_7755_().getString();
	}
}
