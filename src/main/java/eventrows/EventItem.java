package eventrows;

/**
 * Base for interaction history rows. getType is 0 for a day header, 1 for an event and 2 for the
 * day's last event.
 */
public abstract class EventItem {
	abstract public int getType();
}
