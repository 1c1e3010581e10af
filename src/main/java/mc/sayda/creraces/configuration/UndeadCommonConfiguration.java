package mc.sayda.creraces.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class UndeadCommonConfiguration {
	public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
	public static final ForgeConfigSpec SPEC;
	public static final ForgeConfigSpec.ConfigValue<Double> REMAINSCAP;
	static {
		// The default is stored as a double, so the file holds 5.0 rather than 5, and reads return
		// a Double.
		BUILDER.push("Undead");
		// remains an undead player may raise; below 1 there is no cap
		REMAINSCAP = BUILDER.define("Remains Cap", (double) 5);
		BUILDER.pop();

		SPEC = BUILDER.build();
	}
}
