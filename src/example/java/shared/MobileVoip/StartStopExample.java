/*
 * Starts and stops the codebase through AppVCCBControl inside a Robolectric application and prints
 * what happens, without asserting anything. A receiver registered for
 * VCCBControl.BROADCASTID_VCCB_STATE prints each state id it is sent, together with the EVCCBState
 * that id parses to. The main looper must be idled after Start and after Stop, because only then
 * are the queued broadcasts delivered and the printed state settled. A second Start and a second
 * Stop show what repeated calls return; AppVCCBControlTest asserts both return false and broadcast
 * nothing.
 */
package shared.MobileVoip;

import static org.robolectric.Shadows.shadowOf;

import JavaVoipCommonCodebaseItf.CallControl.ICallControl;
import JavaVoipCommonCodebaseItf.Charge.ICharge;
import JavaVoipCommonCodebaseItf.Chat.IChat;
import JavaVoipCommonCodebaseItf.Chat.IStorage;
import JavaVoipCommonCodebaseItf.ConfigurationStorage.IConfigurationStorage;
import JavaVoipCommonCodebaseItf.Connections.IConnections;
import JavaVoipCommonCodebaseItf.LocalAccess.ILocalAccess;
import JavaVoipCommonCodebaseItf.Media.IMedia;
import JavaVoipCommonCodebaseItf.P2P.IP2P;
import JavaVoipCommonCodebaseItf.Phone2PhoneControl.IPhone2PhoneControl;
import JavaVoipCommonCodebaseItf.Sms.ISms;
import JavaVoipCommonCodebaseItf.Test.ITest;
import JavaVoipCommonCodebaseItf.UserAccount.IUserAccount;
import JavaVoipCommonCodebaseItf.UserAlert.IUserAlert;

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

/**
 * Example: an app's part in starting and stopping the codebase, on Robolectric's Android host.
 * Run it with the README's example command; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartStopExample
{
	/**
	 * The app's collaborators; the stand-in's interfaces have no methods, so one object fills
	 * every role.
	 */
	static class Collaborators implements ICallControl, IConnections, IUserAlert, IConfigurationStorage, IMedia,
			IUserAccount, IP2P, IChat, IStorage, ICharge, IPhone2PhoneControl, ISms, ILocalAccess, ITest
	{
	}

	@Test
	public void run()
	{
		// The same application context both registers the receiver and builds the control.
		Context iContext = RuntimeEnvironment.getApplication();
		// RECEIVER_NOT_EXPORTED lets only this app's own broadcasts reach the receiver.
		iContext.registerReceiver(new BroadcastReceiver()
		{
			@Override
			public void onReceive(Context iReceiverContext, Intent iIntent)
			{
				// -1 comes back when the intent lacks the extra, and parse throws
				// InvalidParameterException for an id it does not know (StateIdsTest shows this
				// for 5), so this line expects every broadcast to carry a known id.
				int iId = iIntent.getIntExtra(VCCBControl.VALUE_CURRENT_VCCB_STATE, -1);
				System.out.println("received VCCB state " + iId + " " + EVCCBState.parse(iId));
			}
		}, new IntentFilter(VCCBControl.BROADCASTID_VCCB_STATE), Context.RECEIVER_NOT_EXPORTED);

		AppVCCBControl iControl = new AppVCCBControl(iContext);
		Collaborators iApp = new Collaborators();
		// One Collaborators object fills all fourteen parameters, since it implements every
		// interface that Start asks for.
		boolean bStarted = iControl.Start(iApp, iApp, iApp, iApp, iApp, iApp, iApp,
				iApp, iApp, iApp, iApp, iApp, iApp, iApp);
		// Robolectric queues broadcasts on the main looper, so without idling here the receiver
		// would not yet have printed the states 1 and 2 that Start sends.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("Start returned " + bStarted + ", state " + iControl.GetVCCBState());
		// Start while already started; the test expects false and no broadcast.
		boolean bStartedAgain = iControl.Start(iApp, iApp, iApp, iApp, iApp, iApp, iApp,
				iApp, iApp, iApp, iApp, iApp, iApp, iApp);
		System.out.println("second Start returned " + bStartedAgain);

		// The first Stop after a Start; the test expects true, followed by broadcasts 3 and 4 once
		// the looper is idled.
		boolean bStopped = iControl.Stop();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("Stop returned " + bStopped + ", state " + iControl.GetVCCBState());
		System.out.println("second Stop returned " + iControl.Stop());
	}
}
