/*
 * Collects timestamped, typed text events in one shared instance, which other code in the package
 * reads under that instance's lock.
 */
package shared.MobileVoip;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The module's event log: keeps each event in memory, in the order added.
 */
public class EventDbs
{
	public static final EventDbs	instance	= new EventDbs();

	public static enum EventType
	{
		Application
	}

	static class Event
	{
		final Date		mTime;
		final EventType	mType;
		final String	mText;

		Event(EventType eType, String sText)
		{
			// The time is read inside Add's lock, so events that come later in the list never
			// carry an earlier time unless the clock is set back.
			mTime = new Date();
			mType = eType;
			mText = sText;
		}
	}

	/**
	 * Guarded by this object's monitor; code of the package reads it under the same monitor.
	 */
	final List<Event>				mEvents		= new ArrayList<Event>();

	public synchronized void Add(EventType eType, String sText)
	{
		mEvents.add(new Event(eType, sText));
	}
}
