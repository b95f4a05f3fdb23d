/*
 * Writes formatted trace messages to the Android log.
 */
package shared.MobileVoip;

import android.util.Log;

public class Debug
{
	/**
	 * Formats the message and writes it at debug level, tagged with the source's class name.
	 */
	public static void Trace(Object iSource, String sFormat, Object... iArgs)
	{
		// A null iSource throws NullPointerException, and a format that does not match iArgs
		// throws IllegalFormatException.
		Log.d(iSource.getClass().getSimpleName(), String.format(sFormat, iArgs));
	}
}
