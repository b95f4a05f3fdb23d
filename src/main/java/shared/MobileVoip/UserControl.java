package shared.MobileVoip;

import JavaVoipCommonCodebaseItf.ConfigurationStorage.IConfigurationStorage;
import JavaVoipCommonCodebaseItf.UserAccount.IUserAccount;
import JavaVoipCommonCodebaseItf.UserAccount.UserAccount;
import JavaVoipCommonCodebaseItf.UserAlert.IUserAlert;

import android.content.DialogInterface;

import java.security.InvalidParameterException;
import java.util.ArrayList;

/**
 * Broadcast and value identifiers are compared as exact strings, so the mixed prefixes must stay
 * as they are; renaming one separates its senders from its receivers.
 */
public interface UserControl extends IUserAccount, IUserAlert {

	// BROADCAST ID
	public static final String BROADCASTID_CURRENT_USER_STATE = "com.cvoip.BroadCastId.CURRENT_USER_STATE";
	/**
	 * The BROADCASTID_* strings name events and the VALUE_* strings below name the data carried
	 * with them; one event may share a prefix with another group, so copy each string whole rather
	 * than rebuilding it.
	 */
	public static final String BROADCASTID_VERIFICATION_STATE = "finarea.Scydo.BroadCastId.VERIFICATION";
	public static final String BROADCASTID_REGISTRATION_STATE = "finarea.Scydo.BroadCastId.REGISTRATION";
	public static final String BROADCASTID_CREATION_STATE = "com.cvoip.BroadCastId.CREATION";
	public static final String BROADCASTID_PROVIDER_LIST_STATE = "com.cvoip.BroadCastId.PROVIDER_LIST_STATE";
	public static final String BROADCASTID_USERBALANCE_INFORMATION = "finarea.Scydo.BroadCastId.USERBALANCE_INFORMATION";
	public static final String BROADCASTID_SIP_PROVIDERS_UPDATE = "com.cvoip.BroadCastId.SIP_PROVIDERS_UPDATE";
	public static final String BROADCASTID_PHONE_VERIFICATION_UPDATE = "com.cvoip.BroadCastId.PHONE_VERIFICATION_UPDATE";
	public static final String BROADCASTID_PHONE_VERIFICATION_ERROR = "com.cvoip.BroadCastId.PHONE_VERIFICATION_ERROR";
	public static final String BROADCASTID_PHONE_VERIFICATION_CODE = "com.cvoip.BroadCastId.PHONE_VERIFICATION_CODE";
	public static final String BROADCASTID_PHONE_VERIFICATION_CODE_RESULT = "com.cvoip.BroadCastId.PHONE_VERIFICATION_CODE_RESULT";
	public static final String BROADCASTID_CURRENT_ACCOUNT_INFO = "com.cvoip.BroadCastId.CURRENT_ACCOUNT_INFO";
	public static final String BROADCASTID_POPUP_TOAST = "finarea.MobileApplication.Value.POPUP_TOAST";
	public static final String BROADCASTID_BUY_CREDIT_UPDATE = "com.cvoip.BroadCastId.BUY_CREDIT_UPDATE";
	public static final String BROADCASTID_UI_STATE = "com.cvoip.BroadCastId.UI_STATE";
	public static final String BROADCASTID_SUBMIT_FEEDBACK_UPDATE = "com.cvoip.BroadCastId.SUBMIT_FEEDBACK_UPDATE";
	public static final String BROADCASTID_ALERTDIALOG = "finarea.MobileApplication.Value.ALERTDIALOG";

	// VALUE ID
	public static final String VALUE_CURRENT_USER_STATE = "com.cvoip.Value.CURRENT_USER_STATE";
	public static final String VALUE_CURRENT_ACCOUNT_INFO_USERNAME = "com.cvoip.Value.CURRENT_ACCOUNT_INFO_USERNAME";
	public static final String VALUE_CURRENT_ACCOUNT_INFO_PASSWORD = "com.cvoip.Value.CURRENT_ACCOUNT_INFO_PASSWORD";
	public static final String VALUE_VERIFICATION_STATE = "finarea.Scydo.Value.VERIFICATION_STATE";
	public static final String VALUE_REGISTRATION_STATE = "finarea.Scydo.Value.REGISTRATION_STATE";
	public static final String VALUE_REGISTRATION_RESULT = "finarea.Scydo.Value.REGISTRATION_RESULT";
	public static final String VALUE_REGISTRATION_ERROR = "finarea.Scydo.Value.REGISTRATION_ERROR";
	public static final String VALUE_VERIFICATION_RESULT = "finarea.Scydo.Value.VERIFICATION_RESULT";
	public static final String VALUE_CREATION_FROM_STATE = "com.cvoip.Value.CREATION_FROM_STATE";
	public static final String VALUE_CREATION_TO_STATE = "com.cvoip.Value.CREATION_TO_STATE";
	public static final String VALUE_USERBALANCE_INFORMATION = "finarea.Scydo.Value.USERBALANCE_INFORMATION";
	public static final String VALUE_PROVIDER_LIST_STATE = "com.cvoip.Value.PROVIDER_LIST_STATE";
	public static final String VALUE_NEW_VALIDATE_CODE_REQUEST_RESULT = "com.cvoip.Value.VALUE_NEW_VALIDATE_CODE_REQUEST_RESULT";
	public static final String VALUE_PHONE_VERIFICATION_PHONENR = "com.cvoip.Value.PHONE_VERIFICATION_PHONENR";
	public static final String VALUE_PHONE_VERIFICATION_PHONETYPE = "com.cvoip.Value.PHONE_VERIFICATION_PHONETYPE";
	public static final String VALUE_PHONE_VERIFICATION_ERROR = "com.cvoip.Value.PHONE_VERIFICATION_ERROR";
	public static final String VALUE_PHONE_VERIFICATION_TYPE = "com.cvoip.Value.PHONE_VERIFICATION_TYPE";
	public static final String VALUE_PHONE_VERIFICATION_RESULT = "com.cvoip.Value.PHONE_VERIFICATION_RESULT";
	public static final String VALUE_VALIDATION_TYPE = "com.cvoip.Value.VALIDATION_TYPE";
	public static final String VALUE_PHONE_VERIFICATION_ERROR_DESCRIPTION = "com.cvoip.Value.PHONE_VERIFICATION_ERROR_DESCRIPTION";
	public static final String VALUE_POPUP_TOAST_TEXT = "finarea.MobileApplication.Value.POPUP_TOAST_TEXT";
	public static final String VALUE_POPUP_TOAST_DURATION = "finarea.MobileApplication.Value.POPUP_TOAST_DURATION";
	public static final String VALUE_ALERTDIALOG_ID = "finarea.MobileApplication.Value.ALERTDIALOG_ID";

	/**
	 * Ordering and display rely only on sDescription; the three int fields take no part in
	 * compareTo or toString.
	 */
	public static class CProvider implements Comparable<CProvider> {
		public int iProduct;
		public int iBrand;
		public int iWxxProduct;
		public String sDescription;

		@Override
		public int compareTo(CProvider another) {
			// A null argument always compares as smaller. Comparison ignores case, so "Abc" and
			// "ABC" give 0 even when their products differ. A null sDescription on this object
			// throws NullPointerException.
			return another == null ? 1 : this.sDescription.compareToIgnoreCase(another.sDescription);
		}

		@Override
		public String toString() {
			// Returns sDescription unchanged, null included.
			return this.sDescription;
		}
	}

	/**
	 * Ids are set explicitly rather than taken from ordinal(), so reordering constants keeps
	 * stored ids stable; parse(s.getId()) always returns s.
	 */
	public static enum EProviderListState {
		Idle(0), Receiving(1), Received(2);

		private final int id;

		EProviderListState(int id) {
			this.id = id;
		}

		public int getId() {
			return id;
		}

		/**
		 * Accepts only 0 to 2; any other id throws InvalidParameterException instead of returning
		 * null.
		 */
		public static EProviderListState parse(int id) {
			EProviderListState state = null;
			switch (id) {
			case 0:
				state = Idle;
				break;

			case 1:
				state = Receiving;
				break;

			case 2:
				state = Received;
				break;

			default:
				throw new InvalidParameterException();
			}

			return state;
		}
	}

	/**
	 * Ids run 0 to 5 in declaration order; a new state needs both a constructor id and a matching
	 * case in parse.
	 */
	public static enum ECreationState {
		Idle(0), Creating(1), Asking_Validate_Code(2), Wait_Request_New_Validate_Code_Result(3), Validating(4), Created(
				5);

		private final int id;

		ECreationState(int id) {
			this.id = id;
		}

		public int getId() {
			return id;
		}

		/**
		 * Accepts only 0 to 5; any other id throws InvalidParameterException.
		 */
		public static ECreationState parse(int id) {
			ECreationState state = null;
			switch (id) {
			case 0:
				state = Idle;
				break;

			case 1:
				state = Creating;
				break;

			case 2:
				state = Asking_Validate_Code;
				break;

			case 3:
				state = Wait_Request_New_Validate_Code_Result;
				break;

			case 4:
				state = Validating;
				break;

			case 5:
				state = Created;
				break;

			default:
				throw new InvalidParameterException();
			}

			return state;
		}
	}

	public static class Alert {
		/**
		 * Title and Listener have package access, so only code in shared.MobileVoip can read them
		 * back.
		 */
		public static class Button {
			public Button(String Title, DialogInterface.OnClickListener onClickListener) {
				this.Title = Title;
				this.Listener = onClickListener;
			}
			
			String Title;
			DialogInterface.OnClickListener Listener;
		}

		/**
		 * Either button may be passed as null; the constructor stores both without checking.
		 */
		public Alert(String Title, String Message, Button positiveButton, Button negativeButton) {
			this.Title = Title;
			this.Message = Message;
			this.PositiveButton = positiveButton;
			this.NegativeButton = negativeButton;
		}

		public String Title;
		public String Message;

		public Button PositiveButton;
		public Button NegativeButton;
	}

	public static enum PhoneVerificationState {
		Unspecified(0), VerificationRequested(1), PromptingForCode(2), VerifyingCode(3), Finished(4);

		private final int id;

		PhoneVerificationState(int id) {
			this.id = id;
		}

		public int getId() {
			return id;
		}

		/**
		 * Returns null for an unknown id.
		 */
		public static PhoneVerificationState parse(int id) {
			PhoneVerificationState state = null;
			switch (id) {

			case 0:
				state = Unspecified;
				break;

			case 1:
				state = VerificationRequested;
				break;

			case 2:
				state = PromptingForCode;
				break;

			case 3:
				state = VerifyingCode;
				break;

			case 4:
				state = Finished;
				break;

			// Unknown ids give null here, unlike the other parse methods, which throw; callers
			// must check for null.
			default:
				state = null;
				break;
			}

			return state;
		}
	}

	/**
	 * Values passed to IsUserPermittedTo and authorisedAction to name the action being checked.
	 */
	public static enum EPermission {
		LogIn, LogOut, ManageCallerId, BuyCredit, ForgotPassword, CreateUser, SendMessage, CallVoip, CallBack, LocalAccess, ViewVOIPContacts, SendInvitations
	}

	public static class Denial {
		public String YouCannotDoThatBecauseReason;
		public String PleaseSuggestion;
		public String WeAreTryingToAction;
		
		/**
		 * Leaves all three fields null so that IsUserPermittedTo(permission, denial) can fill them
		 * in.
		 */
		public Denial() {};

		/**
		 * Arguments come as action, reason, suggestion; this order differs from the order of the
		 * fields, so keep it straight at call sites.
		 */
		public Denial(String appAction, String reason, String suggestion) {
			YouCannotDoThatBecauseReason = reason;
			PleaseSuggestion = suggestion;
			WeAreTryingToAction = appAction;
		}

	}

	/**
	 * Amounts are whole cents in an int, e.g. 499 for 4.99.
	 */
	public static interface InAppProduct {
		String GetId();

		int GetAmountInCents();
	}

	public static class PhoneNumber {
		/**
		 * Arguments are Type, Number, Verified, in that order; both strings are stored without
		 * checks.
		 */
		public PhoneNumber(String Type, String Nr, boolean Verified) {
			this.Number = Nr;
			this.Type = Type;
			this.Verified = Verified;
		}

		public String Type;
		public String Number;
		public boolean Verified;
	}

	public static interface PhoneVerification {
		/**
		 * State of the phone verification
		 */
		PhoneVerificationState GetState();

		/**
		 * Contains phone nr, type and iso country.
		 */
		UserAccount.PhoneInfo GetPhoneInfo();

		/**
		 * Only relevant if 'State' is 'VerifyingCode'. Contains the number of
		 * incorrect codes the user has provided so far.
		 */
		int GetTotalInvalidCodesProvided();

		/**
		 * Only relevant if 'State' is 'VerifyingCode'. This is where the code the
		 * user has entered is stored.
		 */
		String GetProvidedCode();

		/**
		 * Only relevant if 'State' is 'Finished'. 0 if phone number was verified
		 * successfully, 1 if user declined to verify a phone number, 2 if user failed
		 * to verify phone number after 5 attempts, 3 is some other error occurred
		 * (details of error can be found in Log).
		 */
		int GetVerificationType();
	}

	/**
	 * Progress is read by polling GetState() after StartBuyCredit(); IsBusy, IsCancelled and
	 * IsFinished summarise that state.
	 */
	public static interface BuyCreditRequest {
		enum State {
			Idle, ResolvingBillingSupported, RequestingProductsList, SelectProduct, InAppBillingNotPossible, CheckingProductAllowed, RequestingPurchase, PurchaseOk, PurchaseFailed, Error, Cancelled
		};

		State GetState();

		String GetReason();

		boolean IsBusy();

		boolean IsCancelled();

		boolean IsFinished();

		boolean CanBuyInApp();

		boolean ShouldOpenWebsite();

		boolean ShouldSelectInAppProduct();

		InAppProduct[] AllowedProducts();

		void SelectProduct(int index);

		void SetUserNotified();

		boolean WasUserNotified();

		void Cancel();
	}

	/**
	 * WasUserNotified and SetUserNotified let the UI record that the current outcome has been
	 * shown, so it is shown only once.
	 */
	public static interface SubmitFeedbackRequest {
		enum State {
			Idle, WaitResponse, Submitted, Error
		};

		State GetState();

		boolean WasUserNotified();

		void SetUserNotified();

		void Cancel();
	}

	/**
	 * Snapshot of what the UI should show; allowedToRedraw() reports whether the UI may draw it
	 * now.
	 */
	public static interface UserInterfaceState {

		enum UIState {
			LoginScreen,
			FullApp,
			NotifyingInFullApp
		}

		UIState getUIState();

		boolean isLoginButtonEnabled();

		String getUsername();
		String getPassword();
		String getSipServer();
		String getProxy();
		int getPort();
		String getProvider();

		String getNotificationBar();
		String getBlockingNotification();
		boolean allowedToRedraw();
	}

	/**
	 * Returns the current state of the user interface.
	 */
	UserControl.UserInterfaceState getUIState();

	/**
	 * Returns true if the user (and account) is permitted to execute this action
	 */
	boolean IsUserPermittedTo(EPermission permission);

	/**
	 * Checks the permission for the given action.
	 * 
	 * @param permission
	 * @param runnable
	 * @return true if allowed
	 */
	boolean authorisedAction(EPermission permission, Runnable runnable);

	/**
	 * Returns true if the user (and account) is permitted to execute this action.
	 * If user is denied any permissions, 'denial' is filled with explanation.
	 */
	boolean IsUserPermittedTo(EPermission permission, Denial denial);

	/**
	 * Sends the code the user typed for the phone passed to VerifyPhoneNr; progress is read
	 * through GetPhoneVerification().
	 */
	void VerifyPhoneNrCode(String givenCode);

	void VerifyPhoneNr(UserAccount.PhoneInfo selectedPhoneInfo);

	void ValidationCancelled();

	void OpenWebsite();

	/***
	 * Returns the current state of the top-up process.
	 */
	BuyCreditRequest GetBuyCredit();

	/***
	 * Returns information about user's balance for a particular provider
	 * 
	 * @return +number.
	 */
	String GetUserBalanceInformation();

	/***
	 * Returns the currency symbol of the user's balance.
	 */
	String GetCurrencySymbol();

	/**
	 * StartsBuyCredit funds process. Poll GetBuyCredit().GetState() value to know
	 * the progress.
	 */
	void StartBuyCredit();

	/**
	 * Cancels the current verification.
	 */
	void CancelVerification();

	/**
	 * Call when using local access to connect to API server. This is only allowed
	 * for the login screen - otherwise the user must log-in normally to enable the
	 * application features.
	 */
	void SIPUserLogin(String sPhoneNumber, String sCallerID, String sPassword,
					  String sSipServer, String sProxy, int iPort);

    /**
	 * To be called by the UI interface to log off the SIP user (by invoking the API login service).
	 */
	void SipUserLogoff();


	/**
	 * List of working remote access phone numbers. Must invoke the login
	 * service before using this service.
	 *
	 * @return +number.
	 */
	public ArrayList<String> GetLocalAccessPhoneNumbers();

	/**
	 * Returns the next available CallerID for the current user.
	 * 
	 * @return +number.
	 */
	public String GetCallerId();

	/**
	 * Sets a CallerId that can be used to simulate a connection to a destination
	 * number.
	 * 
	 * @return 0 for successful operation.
	 */
	int SetCallerId(String sCallerId, boolean bAsync);

	/**
	 * Informs the ui of a valid message from the API server.
	 * 
	 * @param title
	 * @param message
	 * @param buttonPositive
	 * @param buttonNegative
	 */
	void ShowAlertDialog(String title, String message, Alert.Button buttonPositive, Alert.Button buttonNegative);

	/**
	 * Stops the full application
	 */
	void RequestExit();

	/**
	 * Returns the information of an available call back number for the given
	 * phone number.
	 * 
	 * @return A list of phone numbers
	 */
	ArrayList<String> GetCallBackPhoneNumbers(String sPhoneNumber);

	/**
	 * Sets a list of user phone numbers.
	 * 
	 * @param iPhoneTypes
	 * @return New phone number created?
	 */
	public int SetPhoneNumbers(UserAccount.PhoneInfo[] iPhoneTypes);

	/**
	 * The result follows ECreationState, whose ids are 0 to 5.
	 */
	public ECreationState GetCreationState();

	/**
	 * Invite to create an account by a friend.
	 * 
	 * @param sPhoneNumber
	 *            The number of the friend.
	 */

	boolean SendInvitationSMS(String sPhoneNumber);

	/**
	 * Checks a validation code.
	 * 
	 * @param code
	 *            The validation code the user received trough SMS.
	 * @return 0 in case of valid code.
	 */
	int CheckVerificationCode(final String code);

	/**
	 * Asks for a new validation code to be sent.
	 * 
	 * @return 0 in case of successful request of new code.
	 */
	int RequestNewVerificationCode();

	/**
	 * Invite to create an account by a friend.
	 * 
	 * @param sPhoneNumber
	 *            The number of the friend.
	 */
	boolean SendInvitationEMail(String sPhoneNumber);

	/**
	 * Returns information about the current user state
	 * 
	 * @Observer CURRENT_USER_STATE
	 */
	public IUserAccount.UserState GetCurrentUserState();

	/**
	 * List of currently available VOIP providers.
	 * 
	 * Observe these whenever the services may be available (inside the login
	 * screen). They will be updated when received.
	 * 
	 * Values:
	 * 
	 * <ul>
	 * <li>1 (int): -1 = login failed, 0 = done (may then send any provider ID to
	 * login), 1 = processing, 2 = error
	 * <li>2 (string[]): providers that be used for login
	 * </ul>
	 */
	public String[] GetSIPProviders();

	/**
	 * User's account information. May be changed.
	 *
	 * Only last user information set (or loaded from configuration) will be
	 * returned.
	 *
	 * See function SetChangedUserAccount().
	 */
	public IUserAccount.UserAccountInfo GetCurrentAccountInfo();

	/**
	 * Sets the account info that GetCurrentAccountInfo returns afterwards.
	 */
	public void SetCurrentAccountInfo(IUserAccount.UserAccountInfo accountInfo);

	public void PopupToast(String text, int duration);

	/**
	 * Signs out the user.
	 */
	public void SignOut();

	public IConfigurationStorage.ApplicationType GetApplicationType();

	/**
	 * Signs must be first ... UserShouldProvideCredentials()!
	 *
	 * @return 0 or user verification needed exception type id (see value in
	 *         ExceptionTypeId)
	 */
	public int StartSignIn(String provider);

	/**
	 * Gets if the signing process needs user input data (credentials)
	 */
	boolean GetVerifyingState();

	/**
	 * Gets the phone verification process owned by the user
	 */
	PhoneVerification GetPhoneVerification();

	/**
	 * Sets the account changes done by the user. After this, an observer with ID
	 * AccountChangeResult will be notified with the result.
	 *
	 * Email, first name and last name may be NULL, as they can't be changed at this
	 * time. After users account is actually changed, those parameters should be
	 * again verified against the login service, which then should reply with proper
	 * values.
	 */
	public boolean SetChangedUserAccount(String username, String password, String firstName, String lastName,
			int country /* Enum ISO 3166 */, String language /* Enum ISO 639 */, int planType /* WxxProduct */);

	/**
	 * Result of the last registration attempt, read from IUserAccount.
	 */
	public IUserAccount.RegistrationResult GetRegistrationState();

	public boolean UserShouldProvideCredentials();

	public boolean ShowBuyCreditDialog();

	/**
	 * Progress of the submission is read through GetFeedback().
	 */
	public void SubmitFeedback(final String subject, final UserAccount.EIssueType issueType, final String description);

	public SubmitFeedbackRequest GetFeedback();

	/**
	 * Returns the information of an available call back number selected by the user
	 * 
	 * @return This user call back phone number
	 */
	public UserAccount.PhoneNumberInfo GetPhoneNumberInfo();

	/**
	 * Gets the user alert pending to be managed
	 */
	Alert GetAlert(int index);
}
