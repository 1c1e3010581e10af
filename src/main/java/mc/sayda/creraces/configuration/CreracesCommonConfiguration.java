/*
 * Declares the mod's common config spec: a switch for race-friendly mobs and one boolean per race,
 * all defaulting to true and grouped under a "Races" section. The static block defines every value
 * on the shared BUILDER and then builds SPEC from it, so SPEC describes exactly the entries
 * defined before build runs. Other code reads a setting through its ConfigValue, which yields the
 * value loaded from the config file, or the default when the entry is absent.
 */
package mc.sayda.creraces.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class CreracesCommonConfiguration {
	/**
	 * Declared above the static block so it is already set when that block runs, since Java runs
	 * static initialisers in textual order.
	 */
	public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
	public static final ForgeConfigSpec SPEC;
	/**
	 * Each ConfigValue is a handle to a loaded entry, not a snapshot; ELF and ELVES are separate
	 * keys with separate values.
	 */
	public static final ForgeConfigSpec.ConfigValue<Boolean> RACEFRIENDLY;
	public static final ForgeConfigSpec.ConfigValue<Boolean> AURAI;
	public static final ForgeConfigSpec.ConfigValue<Boolean> BEASTMEN;
	public static final ForgeConfigSpec.ConfigValue<Boolean> DRAGONBORN;
	public static final ForgeConfigSpec.ConfigValue<Boolean> DRYAD;
	public static final ForgeConfigSpec.ConfigValue<Boolean> DWARF;
	public static final ForgeConfigSpec.ConfigValue<Boolean> ELEMENTALIST;
	public static final ForgeConfigSpec.ConfigValue<Boolean> ELF;
	public static final ForgeConfigSpec.ConfigValue<Boolean> ELVES;
	public static final ForgeConfigSpec.ConfigValue<Boolean> FAIRIES;
	public static final ForgeConfigSpec.ConfigValue<Boolean> GIANT;
	public static final ForgeConfigSpec.ConfigValue<Boolean> GOBLIN;
	public static final ForgeConfigSpec.ConfigValue<Boolean> GOLEM;
	public static final ForgeConfigSpec.ConfigValue<Boolean> HARPY;
	public static final ForgeConfigSpec.ConfigValue<Boolean> HUMAN;
	public static final ForgeConfigSpec.ConfigValue<Boolean> IXIES;
	public static final ForgeConfigSpec.ConfigValue<Boolean> KITSUNE;
	public static final ForgeConfigSpec.ConfigValue<Boolean> MERMAID;
	public static final ForgeConfigSpec.ConfigValue<Boolean> NAIAD;
	public static final ForgeConfigSpec.ConfigValue<Boolean> NYMPHS;
	public static final ForgeConfigSpec.ConfigValue<Boolean> OREAD;
	public static final ForgeConfigSpec.ConfigValue<Boolean> ORC;
	public static final ForgeConfigSpec.ConfigValue<Boolean> PIXIE;
	public static final ForgeConfigSpec.ConfigValue<Boolean> RATKIN;
	public static final ForgeConfigSpec.ConfigValue<Boolean> SLIME;
	public static final ForgeConfigSpec.ConfigValue<Boolean> TROLL;
	public static final ForgeConfigSpec.ConfigValue<Boolean> UNDEAD;
	public static final ForgeConfigSpec.ConfigValue<Boolean> VELOX;
	static {
		// Entries defined between push and pop land inside the "Races" section of the file.
		BUILDER.push("Races");
		// The string is the key in the config file, so renaming it means an existing file's entry
		// under the old name no longer maps to this value.
		RACEFRIENDLY = BUILDER.define("Race Friendly Mobs", true);
		AURAI = BUILDER.define("Enable Aurai", true);
		BEASTMEN = BUILDER.define("Enable Beastmen", true);
		DRAGONBORN = BUILDER.define("Enable Dragonborn", true);
		DRYAD = BUILDER.define("Enable Dryad", true);
		DWARF = BUILDER.define("Enable Dwarf", true);
		ELEMENTALIST = BUILDER.define("Enable Elementalist", true);
		ELF = BUILDER.define("Enable Elf", true);
		ELVES = BUILDER.define("Enable Elves", true);
		FAIRIES = BUILDER.define("Enable Fairies", true);
		GIANT = BUILDER.define("Enable Giant", true);
		GOBLIN = BUILDER.define("Enable Goblin", true);
		GOLEM = BUILDER.define("Enable Golem", true);
		HARPY = BUILDER.define("Enable Harpy", true);
		HUMAN = BUILDER.define("Enable Human", true);
		IXIES = BUILDER.define("Enable Ixies", true);
		KITSUNE = BUILDER.define("Enable Kitsune", true);
		MERMAID = BUILDER.define("Enable Mermaid", true);
		NAIAD = BUILDER.define("Enable Naiad", true);
		NYMPHS = BUILDER.define("Enable Nymphs", true);
		OREAD = BUILDER.define("Enable Oread", true);
		ORC = BUILDER.define("Enable Orc", true);
		PIXIE = BUILDER.define("Enable Pixie", true);
		RATKIN = BUILDER.define("Enable Ratkin", true);
		SLIME = BUILDER.define("Enable Slime", true);
		TROLL = BUILDER.define("Enable Troll", true);
		UNDEAD = BUILDER.define("Enable Undead", true);
		VELOX = BUILDER.define("Enable Velox", true);
		BUILDER.pop();

		// Must run after pop and after every define, because anything defined on BUILDER later is
		// not part of SPEC.
		SPEC = BUILDER.build();
	}
}
