/*
 * Empty base type for result objects; ProtectErrorResult extends it.
 */
package com.albefen.protect;

public class BaseResult {
}
