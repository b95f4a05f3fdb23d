/*
 * Stand-in for the common VoIP codebase (JavaVoipCommonCodebaseItf), outside code that is not
 * here: only what this module uses. It runs no VoIP engine; it keeps what Init hands it.
 */
package JavaVoipCommonCodebaseItf;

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

public class CJavaVoipCommonCodebaseItf
{
	private static CJavaVoipCommonCodebaseItf	sInstance		= null;

	/**
	 * The collaborators handed to Init; null while not running.
	 */
	private Object[]							mCollaborators	= null;

	public static synchronized CJavaVoipCommonCodebaseItf getInstance()
	{
		if (sInstance == null)
		{
			sInstance = new CJavaVoipCommonCodebaseItf();
		}
		return sInstance;
	}

	public synchronized void Init(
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
		mCollaborators = new Object[] { iCallControl, iConnections, iUserAlert, iConfigurationStorage, iMedia,
				iUserAccount, iP2P, iChat, iStorage, iCharge, iPhone2PhoneControl, iSms, iLocalAccess, iTest };
	}

	public synchronized void Exit()
	{
		mCollaborators = null;
	}
}
