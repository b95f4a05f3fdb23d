package shared.MobileVoip;

/**
 * Returned by CommunicationControl.SendSms.
 */
public class VCCBError
{
}
