/*
 * Checks the life cycle of AppVCCBControl under Robolectric through three views: the state ids a
 * receiver collects, the state that GetVCCBState reports, and the newest texts in EventDbs. Stop
 * before any Start, a second Start, and a second Stop each return false and broadcast nothing. The
 * first Start sends ids 1 then 2 and leaves the state Started. The first Stop sends ids 3 then 4
 * and leaves it Stopped.
 */
package shared.MobileVoip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import shared.MobileVoip.VCCBControl.EVCCBState;

@RunWith(RobolectricTestRunner.class)
public class AppVCCBControlTest
{
	/**
	 * The receiver fills this on the main looper, and received() empties it.
	 */
	private final List<Integer>	mReceivedIds	= new ArrayList<Integer>();

	/**
	 * Idles the main looper so that pending broadcasts are delivered, then returns a copy and
	 * clears the list, so each assertion sees only the ids sent since the previous call.
	 */
	private List<Integer> received()
	{
		shadowOf(Looper.getMainLooper()).idle();
		List<Integer> iIds = new ArrayList<Integer>(mReceivedIds);
		mReceivedIds.clear();
		return iIds;
	}

	private static List<String> loggedTexts()
	{
		List<String> iTexts = new ArrayList<String>();
		// Locks the same monitor that Add uses, so the list is not read while an event is being
		// appended.
		synchronized (EventDbs.instance)
		{
			for (EventDbs.Event iEvent : EventDbs.instance.mEvents)
			{
				iTexts.add(iEvent.mText);
			}
		}
		return iTexts;
	}

	@Test
	public void startAndStopBroadcastEachStateOnce()
	{
		Context iContext = RuntimeEnvironment.getApplication();
		iContext.registerReceiver(new BroadcastReceiver()
		{
			@Override
			public void onReceive(Context iReceiverContext, Intent iIntent)
			{
				mReceivedIds.add(iIntent.getIntExtra(VCCBControl.VALUE_CURRENT_VCCB_STATE, -1));
			}
		}, new IntentFilter(VCCBControl.BROADCASTID_VCCB_STATE), Context.RECEIVER_NOT_EXPORTED);

		AppVCCBControl iControl = new AppVCCBControl(iContext);
		assertEquals(EVCCBState.Unstarted, iControl.GetVCCBState());
		assertFalse(iControl.Stop());
		assertEquals(Arrays.asList(), received());

		// Every collaborator is passed as null; this passes only because Start accepts nulls.
		assertTrue(iControl.Start(null, null, null, null, null, null, null, null, null, null, null, null, null, null));
		assertEquals(Arrays.asList(1, 2), received());
		assertEquals(EVCCBState.Started, iControl.GetVCCBState());
		List<String> iTexts = loggedTexts();
		// Only the last two texts are compared, because EventDbs.instance lives for the whole
		// process and may already hold events from earlier tests.
		assertEquals(Arrays.asList("Voip base is Starting", "Voip base is Started"),
				iTexts.subList(iTexts.size() - 2, iTexts.size()));
		assertFalse(iControl.Start(null, null, null, null, null, null, null, null, null, null, null, null, null, null));
		assertEquals(Arrays.asList(), received());

		assertTrue(iControl.Stop());
		assertEquals(Arrays.asList(3, 4), received());
		assertEquals(EVCCBState.Stopped, iControl.GetVCCBState());
		assertFalse(iControl.Stop());
		assertEquals(Arrays.asList(), received());
	}
}
