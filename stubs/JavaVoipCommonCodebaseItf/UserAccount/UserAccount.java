/*
 * Stand-in for the common VoIP codebase (JavaVoipCommonCodebaseItf), outside code that is not
 * here: only what this module uses.
 */
package JavaVoipCommonCodebaseItf.UserAccount;

public class UserAccount
{
	public static class PhoneInfo
	{
	}

	public static enum EIssueType
	{
	}

	public static class PhoneNumberInfo
	{
	}
}
