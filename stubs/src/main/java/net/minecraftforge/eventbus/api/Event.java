// Stand-in for Forge's Event: the base of everything posted on an event bus (nothing here is cancelled).
package net.minecraftforge.eventbus.api;

public class Event {
}
