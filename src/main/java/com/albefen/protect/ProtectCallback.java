/*
 * Result contract for each request: success receives the parsed response, and failed receives an
 * error object.
 */
package com.albefen.protect;

import org.json.JSONException;

public abstract interface ProtectCallback
{
  public abstract void success(Object obj) throws JSONException;

  public abstract void failed(Object obj) ;
}
