/*
 * Declares a start/stop contract for a component that takes every subsystem interface at once and
 * reports its lifecycle as an EVCCBState. Each state carries a numeric id from 0 to 4, and parse
 * turns an id back into its state. The two string constants name a broadcast id and a value key
 * for that state.
 */
package shared.MobileVoip;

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

import java.security.InvalidParameterException;

public interface VCCBControl {

	public static final String BROADCASTID_VCCB_STATE = "com.cvoip.Value.VCCB_STATE";
	public static final String VALUE_CURRENT_VCCB_STATE = "com.cvoip.Value.CURRENT_STATE";

	// Current VCCB State
	public static enum EVCCBState {
		/**
		 * Each id is fixed, and parse depends on it, so getId and parse must change together or
		 * round trips break.
		 */
		Unstarted(0), Starting(1), Started(2), Stopping(3), Stopped(4);

		private final int id;

		EVCCBState(int id) {
			this.id = id;
		}

		public int getId() {
			return id;
		}

		/**
		 * Unlike PhoneVerificationState.parse, which returns null, this throws
		 * InvalidParameterException for any id outside 0 to 4: parse(2) gives Started, while
		 * parse(5) or parse(-1) throws.
		 */
		public static EVCCBState parse(int id) {
			EVCCBState state = null;
			switch (id) {
			case 0:
				state = Unstarted;
				break;

			case 1:
				state = Starting;
				break;

			case 2:
				state = Started;
				break;

			case 3:
				state = Stopping;
				break;

			case 4:
				state = Stopped;
				break;

			default:
				throw new InvalidParameterException();
			}

			return state;
		}
	}

	/**
	 * Returns the current state of the VCCB
	 */
	public EVCCBState GetVCCBState();

	/**
	 * Every collaborator is passed in one call, so no separate setter must run before Start.
	 */
	public boolean Start(ICallControl callControl, IConnections iConnections, IUserAlert iUserAlert, IConfigurationStorage iConfigurationStorage, IMedia iMedia, IUserAccount iUserAccount, IP2P ip2p, IChat chat, IStorage chatStorage, ICharge iCharge, IPhone2PhoneControl iPhone2PhoneControl, ISms iSms, ILocalAccess iLocalAccess, ITest iTest);

	public boolean Stop();

}
