/*
 * Wraps the shared VoIP codebase singleton in a start/stop lifecycle for an Android app. Start
 * hands fourteen interface implementations to the singleton's Init, and Stop calls Exit. A boolean
 * flag guards both methods, so a repeated Start or Stop returns false and does nothing. Each
 * transition goes through setVCCBState, which logs an event, stores the state and broadcasts it
 * with the context given to the constructor, so other components can follow the Starting, Started,
 * Stopping and Stopped steps.
 */
package shared.MobileVoip;

import JavaVoipCommonCodebaseItf.CJavaVoipCommonCodebaseItf;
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

import android.content.Context;
import android.content.Intent;

public class AppVCCBControl implements VCCBControl
{
	/**
	 * Set only after Init returns and cleared only after Exit returns; if Init throws, it stays
	 * false and the stored state remains Starting.
	 */
	private boolean						mJVCCBItfStarted	= false;
	/**
	 * Holds the last state given to setVCCBState. Unstarted is only the initial value and is never
	 * broadcast.
	 */
	private EVCCBState					mVCCBState			= EVCCBState.Unstarted;
	private Context						mContext			= null;

	public AppVCCBControl(Context iContext)
	{
		// Kept for sendBroadcast in setVCCBState, so it must be non-null before Start or Stop is
		// called.
		mContext = iContext;
		// need to call this so that CJVCCBItf is actually created
		CJavaVoipCommonCodebaseItf.getInstance();
	}

	@Override
	public boolean Start(
			ICallControl iCallControl,
			IConnections iConnections,
			IUserAlert iUserAlert,
			IConfigurationStorage iConfigurationStorage,
			IMedia iMedia,
			IUserAccount iUserAccount,
			IP2P iP2P,
			IChat iChat,
			IStorage iStorage,
			ICharge iCharge,
			IPhone2PhoneControl iPhone2PhoneControl,
			ISms iSms,
			ILocalAccess iLocalAccess,
			ITest iTest)
	{
		// Returns true only when this call ran Init; a second Start before Stop ignores all its
		// arguments and returns false.
		boolean bRet = false;
		if (!mJVCCBItfStarted)
		{
			// Starting is broadcast before Init runs and Started only after it returns, so
			// listeners can see the gap between them.
			setVCCBState(EVCCBState.Starting);
			CJavaVoipCommonCodebaseItf.getInstance().Init(
					iCallControl,
					iConnections,
					iUserAlert,
					iConfigurationStorage,
					iMedia,
					iUserAccount,
					iP2P,
					iChat,
					iStorage,
					iCharge,
					iPhone2PhoneControl,
					iSms,
					iLocalAccess,
					iTest);
			setVCCBState(EVCCBState.Started);
			mJVCCBItfStarted = true;
			bRet = true;
		}
		return bRet;
	}

	@Override
	public boolean Stop()
	{
		boolean bRet = false;
		if (mJVCCBItfStarted)
		{
			// Mirrors Start: Stopping goes out before Exit and Stopped after it.
			setVCCBState(EVCCBState.Stopping);
			CJavaVoipCommonCodebaseItf.getInstance().Exit();
			setVCCBState(EVCCBState.Stopped);
			mJVCCBItfStarted = false;
			bRet = true;
		}
		return bRet;
	}

	/* (non-Javadoc)
	 * @see shared.MobileVoip.VCCBControl#GetVCCBState()
	 */
	@Override
	synchronized public EVCCBState GetVCCBState()
	{
		return mVCCBState;
	}

	/**
	 * Logs, stores and then broadcasts. The extra carries eCurrent.getId() rather than the enum
	 * itself. Synchronized on the same lock as GetVCCBState, so a reader never sees a
	 * half-finished update.
	 */
	private synchronized void setVCCBState(EVCCBState eCurrent)
	{
		EventDbs.instance.Add(EventDbs.EventType.Application, "Voip base is " + eCurrent.toString());

		mVCCBState = eCurrent;
		Intent iIntent = new Intent(BROADCASTID_VCCB_STATE);
		iIntent.putExtra(VALUE_CURRENT_VCCB_STATE, eCurrent.getId());
		Debug.Trace(this, "SENDING VALUE_CURRENT_VCCB_STATE{%s}", eCurrent.toString());
		mContext.sendBroadcast(iIntent);
	}
}
