/*
 * Defines the contract for the app's communication layer. It joins six codebase interfaces (call
 * control, P2P, charge, phone-to-phone, SMS and local access) with app-level operations for calls,
 * sessions, SMS and local access numbers. Its string constants are grouped as an intent action
 * name followed by the extra keys used with it. Each nested enum pairs its constants with int ids
 * and has a parse method that maps an id back. Small holder classes carry SMS measurements,
 * contact numbers and requested SMS data.
 */
package shared.MobileVoip;

import JavaVoipCommonCodebaseItf.CallControl.ICallControl;
import JavaVoipCommonCodebaseItf.Charge.ICharge;
import JavaVoipCommonCodebaseItf.LocalAccess.ILocalAccess;
import JavaVoipCommonCodebaseItf.P2P.IP2P;
import JavaVoipCommonCodebaseItf.Phone2PhoneControl.IPhone2PhoneControl;
import JavaVoipCommonCodebaseItf.Sms.ISms;

import android.content.Context;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Date;

public interface CommunicationControl extends
		ICallControl,
		IP2P,
		ICharge,
		IPhone2PhoneControl,
		ISms,
		ILocalAccess
{

	/**
	 * Receivers must match these action and key strings exactly, since intents are matched by
	 * string equality.
	 */
	String	BROADCASTID_CURRENT_CALLSTATE		= "com.cvoip.BroadCastId.CURRENT_CALLSTATE";
	String	VALUE_CURRENT_CALLSTATE				= "com.cvoip.Value.CURRENT_CALLSTATE";

	String	BROADCASTID_SELECTED_PHONENUMBER	= "com.cvoip.BroadCastId.SELECTED_PHONENUMBER";
	String	VALUE_SELECTED_PHONENUMBER			= "com.cvoip.Value.SELECTED_PHONENUMBER";

	// TODO: maybe combine VALUE_CURRENT_PHONENUMBER and VALUE_CURRENT_CALLTYPE -> VALUE_CURRENT_PHONENUMBERANDTYPE
	String	VALUE_CURRENT_PHONENUMBER			= "com.cvoip.Value.CURRENT_PHONENUMBER";
	String	VALUE_CURRENT_CALLTYPE				= "com.cvoip.Value.CURRENT_CALLTYPE";
	String	VALUE_CURRENT_END_CAUSE				= "com.cvoip.Value.CURRENT_END_CAUSE";
	/**
	 * The value -1 marks the absence of an end cause, kept apart from real codes such as
	 * END_CAUSE_NO_CREDIT = 7.
	 */
	int		VALUE_NO_END_CAUSE					= -1;

	String	BROADCASTID_P2P_STATE				= "com.cvoip.BroadCastId.P2P";
	String	VALUE_P2P_FROM_STATE				= "com.cvoip.Value.P2P_FROM_STATE";
	String	VALUE_P2P_TO_STATE					= "com.cvoip.Value.P2P_TO_STATE";
	String	VALUE_P2P_EVENT_TYPE				= "com.cvoip.Value.P2P_EVENT_TYPE";
	String	VALUE_P2P_EVENT_INFO				= "com.cvoip.Value.P2P_EVENT_INFO";
	String	VALUE_P2P_EVENT_BNR					= "com.cvoip.Value.P2P_EVENT_BNR";
	String	VALUE_P2P_EVENT_OTHER_PARTY_NAME	= "com.cvoip.Value.P2P_OTHER_PARTY_NAME";
	String	VALUE_P2P_EVENT_OTHER_PARTY_NR		= "com.cvoip.Value.P2P_OTHER_PARTY_NR";
	String	VALUE_P2P_EVENT_SESSION_TYPE		= "com.cvoip.Value.P2P_SESSION_TYPE";
	int		END_CAUSE_NO_CREDIT					= 7;

	/**
	 * Its value does not share the com.cvoip prefix of the names around it, so receivers must
	 * register this exact string.
	 */
	String	BROADCASTID_CHARGE					= "examplevoip.MobileVoip.BroadcastId.CHARGE";
	String	VALUE_CHARGE						= "com.cvoip.Value.CHARGE";
	String	VALUE_SETUP_CHARGE					= "com.cvoip.Value.SETUP_CHARGE";

	/**
	 * The A and B keys come in pairs, one set for each of the two numbers that
	 * StartPhone2PhoneCall(iANumber, iBNumber) takes.
	 */
	String	BROADCAST_PHONE2PHONE_END			= "com.cvoip.Phone2Phone.END";
	String	BROADCAST_PHONE2PHONE_UPDATE		= "com.cvoip.Phone2Phone.UPDATE";
	String	VALUE_PHONE2PHONE_ACHARGEVALID		= "com.cvoip.Phone2Phone.ACHARGEVALID";
	String	VALUE_PHONE2PHONE_ACONNECTEDSECS	= "com.cvoip.Phone2Phone.ACONNECTEDSECS";
	String	VALUE_PHONE2PHONE_AINTERVAL			= "com.cvoip.Phone2Phone.AINTERVAL";
	String	VALUE_PHONE2PHONE_ANR				= "com.cvoip.Phone2Phone.ANR";
	String	VALUE_PHONE2PHONE_ASETUP			= "com.cvoip.Phone2Phone.ASETUP";
	String	VALUE_PHONE2PHONE_ASTATE			= "com.cvoip.Phone2Phone.ASTATE";
	String	VALUE_PHONE2PHONE_ATARIF			= "com.cvoip.Phone2Phone.ATARIF";
	String	VALUE_PHONE2PHONE_BCHARGEVALID		= "com.cvoip.Phone2Phone.BCHARGEVALID";
	String	VALUE_PHONE2PHONE_BCONNECTEDSECS	= "com.cvoip.Phone2Phone.BCONNECTEDSECS";
	String	VALUE_PHONE2PHONE_BINTERVAL			= "com.cvoip.Phone2Phone.BINTERVAL";
	String	VALUE_PHONE2PHONE_BNR				= "com.cvoip.Phone2Phone.BNR";
	String	VALUE_PHONE2PHONE_BSETUP			= "com.cvoip.Phone2Phone.BSETUP";
	String	VALUE_PHONE2PHONE_BSTATE			= "com.cvoip.Phone2Phone.BSTATE";
	String	VALUE_PHONE2PHONE_BTARIF			= "com.cvoip.Phone2Phone.BTARIF";
	String	VALUE_PHONE2PHONE_ENDCAUSE			= "com.cvoip.Phone2Phone.ENDCAUSE";
	String	VALUE_PHONE2PHONE_ENDLOCATION		= "com.cvoip.Phone2Phone.ENDLOCATION";

	/**
	 * The action name and the extra key are the same string.
	 */
	String	BROADCASTID_PHONE_BUSY				= "com.cvoip.Value.PHONE_BUSY";
	String	VALUE_PHONE_BUSY					= "com.cvoip.Value.PHONE_BUSY";

	String	BROADCAST_START_CALL_REQUESTED		= "com.cvoip.BroadcastId.CALL_REQUESTED";

	String	BROADCAST_SMS_REQUESTED				= "com.cvoip.BroadcastId.SMS_REQUESTED";
	String	VALUE_SMS_BNR						= "com.cvoip.Sms.BNR";
	String	VALUE_SMS_FULLNAME					= "com.cvoip.Sms.FULLNAME";

	/**
	 * The ids 0 to 5 follow declaration order. Parse uses its own switch, so reordering constants
	 * or changing ids means updating the cases too.
	 */
	public enum EP2PState
	{
		idle(0),
		incomming(1),
		connected(2),
		dialing(3),
		wakingupdevice(4),
		ringing(5);

		private final int	id;

		private EP2PState(final int id)
		{
			this.id = id;
		}

		public int getId()
		{
			return id;
		}

		public static EP2PState parse(int id)
		{
			// Every case either assigns a value or throws, so parse never returns null.
			EP2PState eRet = null;

			switch (id)
			{
				case 0:
					eRet = EP2PState.idle;
					break;
				case 1:
					eRet = incomming;
					break;
				case 2:
					eRet = connected;
					break;
				case 3:
					eRet = dialing;
					break;
				case 4:
					eRet = wakingupdevice;
					break;
				case 5:
					eRet = ringing;
					break;
				default:
					// For example, parse(6) or parse(-1) throws InvalidParameterException, an
					// unchecked IllegalArgumentException subclass, instead of returning a value.
					throw new InvalidParameterException();
			}

			return eRet;
		}
	}

	/**
	 * None has id 3, not 0, so an int that defaults to 0 parses to P2PIncoming.
	 */
	public enum ECallType
	{
		P2PIncoming(0),
		P2POutgoing(1),
		VoIPOut(2),
		None(3);

		private final int	id;

		private ECallType(final int id)
		{
			this.id = id;
		}

		public int getId()
		{
			return id;
		}

		/**
		 * Accepts ids 0 to 3. Any other id throws InvalidParameterException.
		 */
		public static ECallType parse(int id)
		{
			ECallType eRet;
			switch (id)
			{
				case 0:
					eRet = P2PIncoming;
					break;
				case 1:
					eRet = P2POutgoing;
					break;
				case 2:
					eRet = VoIPOut;
					break;
				case 3:
					eRet = None;
					break;
				default:
					throw new InvalidParameterException();
			}
			return eRet;
		}
	}

	/**
	 * Idle is 0 and Ended is 4; parse rejects any other id in the same way as EP2PState.parse.
	 */
	public enum ECallState
	{
		Idle(0),
		Dialing(1),
		Ringing(2),
		Connected(3),
		Ended(4);

		private final int	id;

		private ECallState(final int id)
		{
			this.id = id;
		}

		public int getId()
		{
			return id;
		}

		public static ECallState parse(int id)
		{
			ECallState eRet = null;

			switch (id)
			{
				case 0:
					eRet = Idle;
					break;
				case 1:
					eRet = Dialing;
					break;
				case 2:
					eRet = Ringing;
					break;
				case 3:
					eRet = Connected;
					break;
				case 4:
					eRet = Ended;
					break;
				default:
					throw new InvalidParameterException();
			}

			return eRet;
		}
	}

	/**
	 * Declared without modifiers, but as an interface member it is implicitly public and static,
	 * so it is created without any enclosing instance.
	 */
	class SmsInfo
	{
		public int	CurrentCharacterCount;
		public int	CurrentPartCount;
		public int	MaxCharacterCount;
		public int	VirtualCharacterCountForCurrentPartCount;
	}

	/**
	 * Also implicitly static. SendSms takes a list of these, one per recipient.
	 */
	public class ContactNumber
	{
		public String	Name;
		public String	PhoneNumber;

		public ContactNumber(String iName, String iNr)
		{
			Name = iName;
			PhoneNumber = iNr;
		}
	}

	void StartCall(String iNumber, MobileApplicationActivity iActivity);

	void StopCall();

	EP2PState GetP2PState();

	ECallState GetCallState();

	String GetIncommingName();

	String GetIncommingPhoneNumber();

	CallInformation GetPhone2PhoneInformation();

	ECallType GetCurrentCallType();

	String GetSelectedPhoneNumber();

	void SetSelectedPhoneNumber(String iPhoneNumber);

	boolean IsEndCauseNoBalance();

	boolean CheckRequestCall();

	String GetRequestCallPhoneNumber();

	boolean ShouldCallBeBlocked();

	void SetCallBlock(boolean iValue);

	boolean IsACallInProgress();

	boolean GetPhoneBusy();

	void SendDTMF(String iDtmfKeys);

	void RequestSMS(RequestedSMS iRequest);

	boolean CheckSMSRequested();

	RequestedSMS GetRequestedSMS();

	/**
	 * Reports its outcome as a VCCBError return value rather than as an exception.
	 */
	VCCBError SendSms(ArrayList<ContactNumber> iNumbers, String iPlainTextMessage);

	/**
	 * Shares its name with the SmsInfo class; it takes an instance as its last argument and
	 * returns void.
	 */
	void SmsInfo(String iMessage, int iStartingCharacter, SmsInfo iInfo);

	void StartSMS(String iPhoneNumber, String iFullName, String iMessage, MobileApplicationActivity iActivity);

	String GetOwnNumber();

	void SetOwnNumber(String iOwnNumber);

	String GetSIMCountryName();

	String GetCallIsoCountryName();

	void SetNewCallAndSimCountry();

	String GetDefaultLocalAccessNumber();

	void SetDefaultLocalAccessNumber(String iPhonenumber);

	boolean GetLocalAccessWizardCompleted();

	void SetLocalAccessWizardCompleted();

	/**
	 * The overloads differ only in the Context argument; the same pattern repeats for
	 * StartPhone2PhoneCall below.
	 */
	void StartLocalAccessCall(Context iContext, String iPhoneNumber);

	void StartLocalAccessCall(String iPhoneNumber);

	/**
	 * The session methods return int codes and identify sessions by string id.
	 */
	int StartCallSession(String iPhoneNumber, String iSessionType);

	int EndSession(String sSessionId);

	int AcceptSession(String sSessionId);

	int RejectSession(String sSessionId);

	void ResetCallStates();

	void AbortAllCalls();

	/**
	 * A plain holder passed to RequestSMS and returned by GetRequestedSMS; its fields start as
	 * null.
	 */
	public class RequestedSMS
	{
		public String	phoneNumber;
		public String	fullName;
		public String	message;
	}

	void StartAnyTypeCall(String iNumber);

	void StartPhone2PhoneCall(Context iContext, String iPhoneNumber);

	void StartPhone2PhoneCall(String iANumber, String iBNumber);

	void EndPhone2PhoneCall();

	/**
	 * The public modifier is redundant here, since interface methods are implicitly public.
	 */
	public Date GetCallStartTime();
}
