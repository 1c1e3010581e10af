/*
 * Puts six equipment stacks of a target entity into slots 0 to 5 of the player's open menu. The
 * target is found by reading a "target" string from the tag of the player's m_21205_ stack and
 * looking it up as a UUID on the server level. If that lookup yields nothing, no slot is touched.
 * Each slot write repeats the same lookup and resolves one stack from the target. It then applies
 * m_41764_(1), places the stack through the slot's m_5852_ and calls m_38946_ on the menu.
 */
package mc.sayda.creraces.procedures;

import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

/**
 * Holds no state: all work is in the static execute, and slots are only written when the entity
 * passed in is a Player.
 */
public class UndeadSummonGUIOpenSyncProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns before any lookup.
		if (entity == null)
			return;
		// Mirror the targeted entity's armour and held items into the open menu's slots
		if (new Object() {
			// Returns null on any non-server level. A string that UUID.fromString rejects throws,
			// and the catch also turns that into null, so parsing never propagates an exception.
			public Entity getEntity(LevelAccessor levelAccessor, String uuid) {
				try {
					if (levelAccessor instanceof ServerLevel serverLevel)
						return serverLevel.m_8791_(UUID.fromString(uuid));
					return null;
				} catch (Exception e) {
					return null;
				}
			}
		}.getEntity(world, (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target")) != null) {
			// Runs only when the player's f_36096_ is a Supplier whose get() returns a Map. The
			// map is read with Integer keys, and the armour slots run downward: 3 HEAD, 2 CHEST, 1
			// LEGS, 0 FEET.
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current) {
				if (_current.get() instanceof Map _slots) {
					// Re-resolves the same target. If it is not a LivingEntity, ItemStack.f_41583_
					// is used in place of its HEAD stack.
					ItemStack _setstack = (new Object() {
						public Entity getEntity(LevelAccessor levelAccessor, String uuid) {
							try {
								if (levelAccessor instanceof ServerLevel serverLevel)
									return serverLevel.m_8791_(UUID.fromString(uuid));
								return null;
							} catch (Exception e) {
								return null;
							}
						}
					}.getEntity(world, (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target")) instanceof LivingEntity _entity
							? _entity.m_6844_(EquipmentSlot.HEAD)
							: ItemStack.f_41583_).m_41777_();
					// m_41764_(1) is applied to the stack before placement, whatever the target's
					// own stack held.
					_setstack.m_41764_(1);
					((Slot) _slots.get(3)).m_5852_(_setstack);
					// m_38946_ runs after every single slot write, so six times per successful
					// run.
					_player.f_36096_.m_38946_();
				}
			}
			// Slot 2 takes the CHEST stack through the same lookup.
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current) {
				if (_current.get() instanceof Map _slots) {
					ItemStack _setstack = (new Object() {
						public Entity getEntity(LevelAccessor levelAccessor, String uuid) {
							try {
								if (levelAccessor instanceof ServerLevel serverLevel)
									return serverLevel.m_8791_(UUID.fromString(uuid));
								return null;
							} catch (Exception e) {
								return null;
							}
						}
					}.getEntity(world, (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target")) instanceof LivingEntity _entity
							? _entity.m_6844_(EquipmentSlot.CHEST)
							: ItemStack.f_41583_).m_41777_();
					_setstack.m_41764_(1);
					((Slot) _slots.get(2)).m_5852_(_setstack);
					_player.f_36096_.m_38946_();
				}
			}
			// Slot 1 takes the LEGS stack.
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current) {
				if (_current.get() instanceof Map _slots) {
					ItemStack _setstack = (new Object() {
						public Entity getEntity(LevelAccessor levelAccessor, String uuid) {
							try {
								if (levelAccessor instanceof ServerLevel serverLevel)
									return serverLevel.m_8791_(UUID.fromString(uuid));
								return null;
							} catch (Exception e) {
								return null;
							}
						}
					}.getEntity(world, (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target")) instanceof LivingEntity _entity
							? _entity.m_6844_(EquipmentSlot.LEGS)
							: ItemStack.f_41583_).m_41777_();
					_setstack.m_41764_(1);
					((Slot) _slots.get(1)).m_5852_(_setstack);
					_player.f_36096_.m_38946_();
				}
			}
			// Slot 0 takes the FEET stack.
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current) {
				if (_current.get() instanceof Map _slots) {
					ItemStack _setstack = (new Object() {
						public Entity getEntity(LevelAccessor levelAccessor, String uuid) {
							try {
								if (levelAccessor instanceof ServerLevel serverLevel)
									return serverLevel.m_8791_(UUID.fromString(uuid));
								return null;
							} catch (Exception e) {
								return null;
							}
						}
					}.getEntity(world, (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target")) instanceof LivingEntity _entity
							? _entity.m_6844_(EquipmentSlot.FEET)
							: ItemStack.f_41583_).m_41777_();
					_setstack.m_41764_(1);
					((Slot) _slots.get(0)).m_5852_(_setstack);
					_player.f_36096_.m_38946_();
				}
			}
			// Slot 4 takes the target's m_21206_ stack. Slot 5 below takes its m_21205_ stack, the
			// same member used on the player to find the target tag.
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current) {
				if (_current.get() instanceof Map _slots) {
					ItemStack _setstack = (new Object() {
						public Entity getEntity(LevelAccessor levelAccessor, String uuid) {
							try {
								if (levelAccessor instanceof ServerLevel serverLevel)
									return serverLevel.m_8791_(UUID.fromString(uuid));
								return null;
							} catch (Exception e) {
								return null;
							}
						}
					}.getEntity(world, (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target")) instanceof LivingEntity _entity ? _entity.m_21206_()
							: ItemStack.f_41583_).m_41777_();
					_setstack.m_41764_(1);
					((Slot) _slots.get(4)).m_5852_(_setstack);
					_player.f_36096_.m_38946_();
				}
			}
			// Last write. Counting the guard, the target is looked up here for the seventh time,
			// and each lookup can resolve independently.
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current) {
				if (_current.get() instanceof Map _slots) {
					ItemStack _setstack = (new Object() {
						public Entity getEntity(LevelAccessor levelAccessor, String uuid) {
							try {
								if (levelAccessor instanceof ServerLevel serverLevel)
									return serverLevel.m_8791_(UUID.fromString(uuid));
								return null;
							} catch (Exception e) {
								return null;
							}
						}
					}.getEntity(world, (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target")) instanceof LivingEntity _entity ? _entity.m_21205_()
							: ItemStack.f_41583_).m_41777_();
					_setstack.m_41764_(1);
					((Slot) _slots.get(5)).m_5852_(_setstack);
					_player.f_36096_.m_38946_();
				}
			}
		}
	}
}
