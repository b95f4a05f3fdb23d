/*
 * Stand-in for the common VoIP codebase (JavaVoipCommonCodebaseItf), outside code that is not
 * here: only what this module uses.
 */
package JavaVoipCommonCodebaseItf.Chat;

public interface IChat
{
}
