// Stand-in for Forge's NetworkRegistry: makes channels, and holds the one connection's queue of messages in
// flight between the integrated server and the client; the host delivers it after each command.
package net.minecraftforge.network;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
	private static final Deque<Runnable> IN_FLIGHT = new ArrayDeque<>();

	public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> networkProtocolVersion, Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
		// Version arguments are ignored; Forge refuses clients whose protocol version fails them.
		return new SimpleChannel(name);
	}

	/** Puts a delivery on the wire. */
	public static synchronized void queue(Runnable delivery) {
		IN_FLIGHT.add(delivery);
	}

	/** Delivers everything in flight, including what the deliveries themselves send; as in the game, a failing
	 * handler is reported and the next message is delivered. */
	public static void deliverAll() {
		Runnable next;
		while ((next = poll()) != null) {
			try {
				next.run();
			} catch (RuntimeException e) {
				System.out.println("Error executing task: " + e);
			}
		}
	}

	private static synchronized Runnable poll() {
		return IN_FLIGHT.poll();
	}

	public static synchronized void clear() {
		IN_FLIGHT.clear();
	}
}
