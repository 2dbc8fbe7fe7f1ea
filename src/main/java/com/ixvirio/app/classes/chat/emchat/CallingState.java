/*
 * Fixed set of named call states; ordinals follow declaration order.
 */
package com.ixvirio.app.classes.chat.emchat;

public enum CallingState
{
  CANCED, NORMAL, REFUESD, BEREFUESD, UNANSWERED, OFFLINE, NORESPONSE, BUSY,
  CONNECT_ERRPR
}
