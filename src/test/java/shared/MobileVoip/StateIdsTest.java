/*
 * Checks the state enums that broadcast receivers decode, and the order of the provider list. For
 * every constant of each enum, parse applied to its getId must give that same constant back. An id
 * that parse does not know throws InvalidParameterException, except for PhoneVerificationState,
 * whose parse gives null instead. CProvider sorts by sDescription without regard to case, and the
 * list's printed form shows only the descriptions.
 */
package shared.MobileVoip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.IntFunction;
import java.util.function.ToIntFunction;

import org.junit.Test;

import shared.MobileVoip.CommunicationControl.ECallState;
import shared.MobileVoip.CommunicationControl.ECallType;
import shared.MobileVoip.CommunicationControl.EP2PState;
import shared.MobileVoip.UserControl.CProvider;
import shared.MobileVoip.UserControl.ECreationState;
import shared.MobileVoip.UserControl.EProviderListState;
import shared.MobileVoip.UserControl.PhoneVerificationState;
import shared.MobileVoip.VCCBControl.EVCCBState;

/**
 * The ids that broadcast receivers decode, and the provider list's order.
 */
public class StateIdsTest
{
	/**
	 * Checks each constant c with assertSame(c, parse(getId(c))), so two constants sharing one id
	 * would fail here: parse could give back only one of them.
	 */
	private static <E> void assertParseGivesBack(List<E> iStates, ToIntFunction<E> iGetId, IntFunction<E> iParse)
	{
		for (E eState : iStates)
		{
			assertSame(eState, iParse.apply(iGetId.applyAsInt(eState)));
		}
	}

	@Test
	public void parseGivesEachStateBackFromItsId()
	{
		assertParseGivesBack(Arrays.asList(EVCCBState.values()), EVCCBState::getId, EVCCBState::parse);
		assertParseGivesBack(Arrays.asList(EP2PState.values()), EP2PState::getId, EP2PState::parse);
		assertParseGivesBack(Arrays.asList(ECallState.values()), ECallState::getId, ECallState::parse);
		assertParseGivesBack(Arrays.asList(ECallType.values()), ECallType::getId, ECallType::parse);
		assertParseGivesBack(Arrays.asList(EProviderListState.values()), EProviderListState::getId,
				EProviderListState::parse);
		assertParseGivesBack(Arrays.asList(ECreationState.values()), ECreationState::getId, ECreationState::parse);
		assertParseGivesBack(Arrays.asList(PhoneVerificationState.values()), PhoneVerificationState::getId,
				PhoneVerificationState::parse);
	}

	@Test
	public void unknownIdIsRefused()
	{
		// InvalidParameterException comes from java.security and extends IllegalArgumentException,
		// so a catch of IllegalArgumentException also takes these refusals.
		assertThrows(InvalidParameterException.class, () -> EVCCBState.parse(5));
		assertThrows(InvalidParameterException.class, () -> EP2PState.parse(-1));
		assertThrows(InvalidParameterException.class, () -> ECallState.parse(5));
		assertThrows(InvalidParameterException.class, () -> ECallType.parse(4));
		assertThrows(InvalidParameterException.class, () -> EProviderListState.parse(3));
		assertThrows(InvalidParameterException.class, () -> ECreationState.parse(6));
		// Unlike the other enums, PhoneVerificationState's parse gives null for an unknown id
		// instead of throwing, so its callers must check for null.
		assertNull(PhoneVerificationState.parse(5));
	}

	/**
	 * Only sDescription is set; the provider's other fields keep their defaults.
	 */
	private static CProvider provider(String sDescription)
	{
		CProvider iProvider = new CProvider();
		iProvider.sDescription = sDescription;
		return iProvider;
	}

	@Test
	public void providersSortByDescriptionIgnoringCase()
	{
		List<CProvider> iProviders = new ArrayList<CProvider>(
				Arrays.asList(provider("charlie"), provider("Bravo"), provider("alpha")));
		// Uses CProvider's natural order. Without case folding, String.compareTo would put "Bravo"
		// first, because uppercase letters sort before lowercase ones; ignoring case gives alpha,
		// Bravo, charlie.
		Collections.sort(iProviders);
		// This expected string holds only while CProvider's toString gives its description.
		assertEquals("[alpha, Bravo, charlie]", iProviders.toString());
	}
}
