package shared.MobileVoip;

import android.app.Activity;

/**
 * The app's activity that CommunicationControl.StartCall and StartSMS are given.
 */
public class MobileApplicationActivity extends Activity
{
}
