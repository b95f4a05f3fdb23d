package shared.MobileVoip;

/**
 * Returned by CommunicationControl.GetPhone2PhoneInformation.
 */
public class CallInformation
{
}
